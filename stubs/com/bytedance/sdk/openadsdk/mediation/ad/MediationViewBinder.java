// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int iconImageId;
    public int mainImageId;
    public int mediaViewId;
    public int callToActionId;
}
