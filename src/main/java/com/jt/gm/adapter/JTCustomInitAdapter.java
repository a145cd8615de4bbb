package com.jt.gm.adapter;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixInitConfig;

import java.util.Map;

/**
 * The JT network's init adapter, which the mediation runs for the network's configured app id and
 * token before its ad adapters load: it starts the ValnoLix SDK and keeps the app id they log.
 */
public class JTCustomInitAdapter extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra) {
        JTAdSetting.appId = config.getAppId();
        ValnoLixAdSdk.getInstance().init((Application) context.getApplicationContext(),
                new ValnoLixInitConfig.Builder().setAppId(config.getAppId()).setToken(config.getAppKey()).build());
        callInitSuccess();
    }

    @Override
    public String getNetworkSdkVersion() {
        return ValnoLixAdSdk.getVersionName();
    }
}
