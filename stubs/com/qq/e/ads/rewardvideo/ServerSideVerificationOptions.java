// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), with the members com/wj calls:
// a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public final String customData;
    public final String userId;

    private ServerSideVerificationOptions(Builder b) {
        customData = b.customData;
        userId = b.userId;
    }

    public static class Builder {
        String customData;
        String userId;

        public Builder setCustomData(String v) { customData = v; return this; }
        public Builder setUserId(String v) { userId = v; return this; }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
