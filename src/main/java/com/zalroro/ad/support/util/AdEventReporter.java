package com.zalroro.ad.support.util;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AdEventReporter {

    @NotNull
    public static final AdEventReporter INSTANCE = new AdEventReporter();

    public final String getAppVersion(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7600, this, context);
    }

    public final void reportEvent(Context context, PageConfig pageConfig, String event, Map<String, String> extraParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7599, this, context, pageConfig, event, extraParams);
    }

    public final String getDeviceUid(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7506, this, context);
    }

    public final int getNetworkType(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7593, this, context);
    }

    public final JSONObject buildReportJson(Context context, PageConfig pageConfig, String event, Map<String, String> extraParams) {
        return (JSONObject) A0e441261900a35f199a5577b926bef834f80ec68.l(-7505, this, context, pageConfig, event, extraParams);
    }

    public final void reportLog(PageConfig pageConfig, String event, Map<String, String> extraParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7507, this, pageConfig, event, extraParams);
    }

    /**
     * Accepts values of any type, while reportLog takes only String values.
     */
    public final void reportLogAny(PageConfig pageConfig, String event, Map<String, ? extends Object> extraParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7594, this, pageConfig, event, extraParams);
    }

    public final void flushReports() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7508, this, null);
    }

    /**
     * Adds the entries of extraParams into the given JSON object.
     */
    public final void mergeParams(JSONObject json, Map<String, String> extraParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7598, this, json, extraParams);
    }

    public final String getSessionId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7597, this, null);
    }
}
