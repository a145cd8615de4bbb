/*
 * Captures the LoginResponse type so Gson can parse login replies.
 */
package com.almevio.openapi.impl;

import com.google.gson.reflect.TypeToken;
import com.almevio.openapi.model.LoginResponse;

class LoginResponseType extends TypeToken<LoginResponse> {

    public LoginResponseType() {
    }
}
