// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

public interface KsSplashScreenAd {
    int getECPM();

    java.util.Map<String, Object> getMediaExtraInfo();
}
