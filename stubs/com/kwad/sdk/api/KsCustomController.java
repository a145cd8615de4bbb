// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }

    public boolean canReadInstalledPackages() { return true; }

    public boolean canUseMacAddress() { return true; }

    public boolean canUsePhoneState() { return true; }

    public boolean canUseOaid() { return true; }

    public boolean canUseNetworkState() { return true; }

    public boolean canUseStoragePermission() { return true; }

    public String getOaid() { return ""; }

    public List<String> getInstalledPackages() { return null; }

    public String getMacAddress() { return ""; }

    public String getImei() { return ""; }

    public String getAndroidId() { return ""; }

    public String[] getImeis() { return null; }

    public Location getLocation() { return null; }
}
