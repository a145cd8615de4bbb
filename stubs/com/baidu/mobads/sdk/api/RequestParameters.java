// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    private final int downloadAppConfirmPolicy;

    private RequestParameters(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public int getAPPConfirmPolicy() { return downloadAppConfirmPolicy; }

    public static final class Builder {
        private int policy = 1;

        public Builder downloadAppConfirmPolicy(int policy) { this.policy = policy; return this; }

        public Builder setBidFloor(int bidFloor) { return this; }

        public Builder addExtra(String key, String value) { return this; }
        public RequestParameters build() { return new RequestParameters(policy); }
    }
}
