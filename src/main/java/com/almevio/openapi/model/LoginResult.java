/*
 * Represents a login outcome as an int status built only through the static status factory.
 */
package com.almevio.openapi.model;

import java.io.Serializable;

public class LoginResult implements Serializable{
    private static final long serialVersionUID = -3633165410177569712L;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;
    private final int status;

    private LoginResult(int status) {
        this.status = status;
    }

    public static LoginResult status(int status) {
        return new LoginResult(status);
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // True only for STATUS_SUCCESS (1); STATUS_FAIL and any other value count as failure.
        return status == STATUS_SUCCESS;
    }
}
