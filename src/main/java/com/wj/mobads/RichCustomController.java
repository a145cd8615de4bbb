package com.wj.mobads;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class RichCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseSerial() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseMeid() {
        return true;
    }

    public boolean isCanUseLocation() {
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

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseWifiSsid() {
        return true;
    }

    public boolean isCanUseIccid() {
        return true;
    }

    @Nullable
    public String getDevImei() {
        return null;
    }

    @Nullable
    public String getDevOaid() {
        return null;
    }

    @Nullable
    public String getMacAddress() {
        return null;
    }

    @Nullable
    public RichLocationProvider getLocation() {
        return null;
    }

    @Nullable
    public List<String> getCustomAppList() {
        return null;
    }

    @Nullable
    public String getImsi() {
        return null;
    }

    @Nullable
    public String getWifiSsid() {
        return null;
    }

    @Nullable
    public String getAndroidId() {
        return null;
    }

    @Nullable
    public String getSerial() {
        return null;
    }
}
