// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
package com.sigmob.windad;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public abstract class WindCustomController {
    public List<PackageInfo> getInstallPackageInfoList() { return null; }
    public Location getLocation() { return null; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public boolean isCanUseOaid() { return true; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAppList() { return true; }
    public String getDevImei() { return null; }
}
