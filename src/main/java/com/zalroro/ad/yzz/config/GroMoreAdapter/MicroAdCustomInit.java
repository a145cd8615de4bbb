/*
 * Registers a custom ad network with the mediation SDK through its custom-init loader hooks:
 * initialization, SDK version, SDK info and bidding token. Each override passes this instance and
 * its arguments to the dispatcher under a fixed integer key. The String overrides cast the
 * returned Object, so a null result passes through but a non-String result throws
 * ClassCastException in the caller.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public class MicroAdCustomInit extends MediationCustomInitLoader {

    private static final String TAG = "MicroAdCustomInit";

    @Override
    public String getBiddingToken(Context context, Map<String, Object> map) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14428, this, context, map);
    }

    @Override
    public String getNetworkSdkVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14427, this, null);
    }

    @Override
    public String getSdkInfo(Context context, Map<String, Object> map) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14422, this, context, map);
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14421, this, context, mediationCustomInitConfig, map);
    }
}
