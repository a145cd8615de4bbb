package com.jt.gm.adapter;

/** The JT network's app id as the adapters log it; set by JTCustomInitAdapter, none until then. */
public final class JTAdSetting {
    static String appId = "";

    private JTAdSetting() {
    }

    public static String getAppId() {
        return appId;
    }
}
