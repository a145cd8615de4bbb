package com.almevio.openapi.model;

import java.io.Serializable;

/**
 * Common part of the partner server's replies: a status name ("OK" on success, else an error
 * name as listed in {@link OpenAPIError#parseErrorCode}) and a message.
 */
public class ApiResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return "OK".equals(status);
    }

    public boolean isTokenExpired() {
        return OpenAPIError.parseErrorCode(status) == OpenAPIError.ERR_TOKEN_INVALID;
    }
}
