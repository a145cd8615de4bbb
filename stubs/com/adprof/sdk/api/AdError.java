// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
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
