/*
 * Reports whether the active network is a connected Wi-Fi network; any error, including a missing
 * app context before init, gives false.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valnolix.ads.core.ValnoLixAdSdk;

public final class NetworkStateUtil {
    public static boolean isWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) ValnoLixAdSdk.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Only TYPE_WIFI matches, so Ethernet and mobile networks give false.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
            return false;
        }
    }
}
