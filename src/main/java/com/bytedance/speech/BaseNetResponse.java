/*
 * Base network response that carries a status code and a message, with a success check that
 * subclasses can override.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseNetResponse {
    @Nullable
    public String message;
    public int statusCode;


    /**
     * Returns true here whatever the status code is; subclasses decide success from their own
     * fields.
     */
    public boolean isSuccess() {
        return true;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int value) {
        this.statusCode = value;
    }

    public final void setMessage(@Nullable String value) {
        this.message = value;
    }

    @Override
    @NotNull
    public String toString() {
        // For example, status 0 and message ok give BaseNetResponse{status_code=0, message='ok'}.
        return new StringBuilder("BaseNetResponse{status_code=").append(this.statusCode).append(", message='")
                .append(this.message).append('\'').append('}').toString();
    }
}
