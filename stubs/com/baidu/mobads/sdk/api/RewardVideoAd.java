// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
    protected String ecpmLevel = "";

    protected final java.util.Map<String, Object> adData = new java.util.HashMap<>();

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Object getAdDataForKey(String key) {
        return adData.get(key);
    }
}
