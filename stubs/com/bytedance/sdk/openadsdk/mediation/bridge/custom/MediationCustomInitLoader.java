// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private boolean initialized;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra);

    public abstract String getNetworkSdkVersion();

    public String getBiddingToken(Context context, Map<String, Object> extra) { return null; }

    public String getSdkInfo(Context context, Map<String, Object> extra) { return null; }

    public boolean isInitialized() { return initialized; }

    public void callInitSuccess() { initialized = true; }

    public void callInitFail(int code, String message) { initialized = false; }
}
