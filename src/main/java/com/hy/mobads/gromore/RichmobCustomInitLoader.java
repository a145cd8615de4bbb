package com.hy.mobads.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.AdSdk;

import java.util.Map;

/**
 * The richmob network's init adapter, which the mediation runs for the network's configured app id
 * before its loaders load: it starts the ad SDK (com.wj.mobads) with that app id.
 */
public class RichmobCustomInitLoader extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra) {
        AdSdk.init(context, new AdInitConfig.Builder().setAppId(config.getAppId()).build());
        callInitSuccess();
    }

    @Override
    public String getNetworkSdkVersion() {
        return AdSdk.getSdkVersion();
    }
}
