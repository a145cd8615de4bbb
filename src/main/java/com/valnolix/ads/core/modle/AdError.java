/*
 * Immutable error value handed to the load, render and show callbacks, built through the nested
 * Builder.
 */
package com.valnolix.ads.core.modle;

public final class AdError {
    private final int code;
    private final String message;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A builder left untouched produces code 0 and a null message.
     */
    public static final class Builder {
        private int code;
        private String message;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Copies both the code and the message from the enum constant, overwriting any earlier
         * setCode or setMessage. A later call to either setter overrides it in turn.
         */
        public Builder fromAdErrorCode(AdErrorCode errorCode) {
            this.code = errorCode.code;
            this.message = errorCode.message;
            return this;
        }

        public AdError build() {
            return new AdError(code, message);
        }
    }
}
