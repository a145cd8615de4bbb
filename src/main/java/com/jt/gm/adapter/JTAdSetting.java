package com.jt.gm.adapter;

/** The JT network's app id as the adapters log it; none is set until the network is configured. */
public final class JTAdSetting {
    private static String appId = "";

    private JTAdSetting() {
    }

    public static String getAppId() {
        return appId;
    }
}
