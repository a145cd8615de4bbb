// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public interface ExpressResponse {
    String getECPMLevel();

    String getAdDataForKey(String key);
}
