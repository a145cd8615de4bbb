// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    private int showLiveStatus;
    private int showLiveStyle;

    public int getShowLiveStatus() { return showLiveStatus; }

    public void setShowLiveStatus(int status) { showLiveStatus = status; }

    public int getShowLiveStyle() { return showLiveStyle; }

    public void setShowLiveStyle(int style) { showLiveStyle = style; }
}
