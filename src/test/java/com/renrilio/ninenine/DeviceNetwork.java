/*
 * Device stand-in for the tests (Robolectric shadow of android.net.ConnectivityManager): a network
 * callback registered with the system hears at once of the network that is up (onAvailable, then
 * its capabilities), as on a device; Robolectric's own shadow only records the callback.
 */
package com.renrilio.ninenine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

@Implements(ConnectivityManager.class)
public class DeviceNetwork extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        super.registerNetworkCallback(request, callback);
        Network network = getActiveNetwork();
        if (network == null) return;
        callback.onAvailable(network);
        NetworkCapabilities capabilities = getNetworkCapabilities(network);
        if (capabilities != null) callback.onCapabilitiesChanged(network, capabilities);
    }
}
