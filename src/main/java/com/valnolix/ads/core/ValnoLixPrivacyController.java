package com.valnolix.ads.core;

import java.util.List;

/**
 * What device data the SDK may read; the host overrides what it allows or supplies itself. By
 * default the SDK reads nothing itself and no values are supplied.
 */
public abstract class ValnoLixPrivacyController {
    public String getAndroidId() {
        return null;
    }

    public List<String> getAppList() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevImsi() {
        return null;
    }

    public ValnoLixLocation getLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCanGetAppList() {
        return false;
    }

    public boolean isCanGetMacAddress() {
        return false;
    }

    public boolean isCanGetOaid() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }
}
