/*
 * Defines overridable hooks through which a host can supply device values or refuse each kind of
 * data collection. Every getter returns null by default and every isCanUse flag returns true, so a
 * subclass overrides only what it needs to change.
 */
package com.wj.mobads.richmob.util;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 设备信息收集配置
 * 用于控制SDK各项数据的收集权限
 */
public abstract class DeviceInfoProvider {

    /**
     * A null return supplies no value, and the same default applies to each getter below.
     */
    @Nullable
    public String getMacAddress() {
        return null;
    }

    @Nullable
    public GeoPoint getLocation() {
        return null;
    }

    @Nullable
    public String getAndroidId() {
        return null;
    }

    @Nullable
    public String getDevImei() {
        return null;
    }

    @Nullable
    public String getImsi() {
        return null;
    }

    @Nullable
    public List<String> getCustomAppList() {
        return null;
    }

    @Nullable
    public String getDevOaid() {
        return null;
    }

    @Nullable
    public String getWifiSsid() {
        return null;
    }

    @Nullable
    public String getSerial() {
        return null;
    }

    /**
     * Each flag defaults to true, allowing that kind of data unless a subclass returns false.
     */
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWifiSsid() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseSerial() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUseSpaceSize() {
        return true;
    }

    public boolean isCanUseSensor() {
        return true;
    }

}
