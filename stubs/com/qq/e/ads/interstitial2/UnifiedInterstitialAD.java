// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
    protected int ecpm;

    protected final java.util.Map<String, Object> extraInfo = new java.util.HashMap<>();

    public int getECPM() {
        return ecpm;
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
