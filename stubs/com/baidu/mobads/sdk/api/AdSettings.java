// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() { return "0"; }
}
