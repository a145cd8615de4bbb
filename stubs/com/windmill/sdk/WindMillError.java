// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
package com.windmill.sdk;

public class WindMillError {
    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
