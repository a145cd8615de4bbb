// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
package com.sigmob.windad;

public class WindAdError {
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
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
