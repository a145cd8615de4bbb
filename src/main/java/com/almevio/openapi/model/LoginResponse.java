/*
 * Carries login data and exposes its token, or an empty string when the data object is absent.
 */
package com.almevio.openapi.model;

public class LoginResponse extends ApiResponse {
    private Data data;

    public String getToken() {
        if (data != null) {
            return data.token;
        }

        return "";
    }

    public static class Data {
        private String token;
    }
}
