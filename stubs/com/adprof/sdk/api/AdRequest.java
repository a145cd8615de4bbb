// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

public class AdRequest {
    public final String codeId;
    public final int width;
    public final int height;
    public final boolean expressAd;

    private AdRequest(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
        expressAd = b.expressAd;
    }

    public static class Builder {
        String codeId;
        int width, height;
        boolean expressAd;

        public Builder setCodeId(String v) { codeId = v; return this; }
        public Builder setWidth(int v) { width = v; return this; }
        public Builder setHeight(int v) { height = v; return this; }
        public Builder setIsExpressAd(boolean v) { expressAd = v; return this; }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
