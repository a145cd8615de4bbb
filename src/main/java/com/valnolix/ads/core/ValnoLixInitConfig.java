/*
 * Immutable startup settings for the SDK, filled through the nested Builder and fixed by build().
 * Each setter stores one value and returns the same builder for chaining, and the private
 * constructor copies every field once. Fields left unset stay null or false, except
 * needPersonalRecommend, which starts true.
 */
package com.valnolix.ads.core;

public final class ValnoLixInitConfig {
    private final boolean enable;
    private final String appId;
    private final String token;
    private final boolean needPersonalRecommend;
    private final ValnoLixPrivacyController privacyController;

    private ValnoLixInitConfig(Builder builder) {
        this.enable = builder.enable;
        this.appId = builder.appId;
        this.token = builder.token;
        this.needPersonalRecommend = builder.needPersonalRecommend;
        // A null controller is replaced by an anonymous subclass that overrides nothing. As a
        // result, getPrivacyController() never returns null, and the base class defaults apply:
        // every permission check is false and every supplied value is null.
        this.privacyController = builder.privacyController != null ? builder.privacyController : new ValnoLixPrivacyController() {
        };
    }

    /** Debug logging on. */
    public boolean isEnable() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public boolean isNeedPersonalRecommend() {
        return needPersonalRecommend;
    }

    public ValnoLixPrivacyController getPrivacyController() {
        return privacyController;
    }

    public static final class Builder {
        private boolean enable;
        private String appId;
        private String token;
        /**
         * Starts true, so personal recommendation stays on unless the host calls
         * setNeedPersonalRecommend(false).
         */
        private boolean needPersonalRecommend = true;
        private ValnoLixPrivacyController privacyController;

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setNeedPersonalRecommend(boolean needPersonalRecommend) {
            this.needPersonalRecommend = needPersonalRecommend;
            return this;
        }

        /**
         * Passing null here, or never calling this setter, leaves the constructor to supply the
         * default controller.
         */
        public Builder setPrivateController(ValnoLixPrivacyController controller) {
            this.privacyController = controller;
            return this;
        }

        public ValnoLixInitConfig build() {
            return new ValnoLixInitConfig(this);
        }
    }
}
