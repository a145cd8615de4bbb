/*
 * Mirrors the device's connectivity into two values, whether a network is up and which transport
 * it uses, and forwards each change to MediaNetworkConnectionHelper. The system drives
 * onAvailable, onCapabilitiesChanged and onLost. All three read and write the shared connected and
 * connectionType fields and notify only when a value actually differs, so repeated callbacks for
 * the same state stay silent. onLost asks ConnectivityManager for the active network and, if that
 * network has capabilities, hands them to onCapabilitiesChanged instead of reporting offline.
 */
package cn.almenex.vortex.basic.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import cn.almenex.vortex.basic.config.GlobalConfig

import com.media.vortex.basic.helper.network.MediaNetworkConnectionHelper
import com.media.vortex.basic.helper.network.MediaNetworkConnectionType

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Holds the last connected state sent to the helper; it starts false, so the first available
     * or validated callback reports true.
     */
    @JvmField
    var connected = false

    /**
     * Holds the last transport type sent; it stays TYPE_NONE until a validated network is seen and
     * returns to it after going offline.
     */
    @JvmField
    var connectionType = MediaNetworkConnectionType.TYPE_NONE

    /**
     * Marks the device connected as soon as a network appears, before any validation check.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (!connected) {
            connected = true
            MediaNetworkConnectionHelper.notifyConnectedChanged(true)
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Unvalidated capabilities are ignored entirely, so this path never sets connected back to
        // false.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (!connected) {
                connected = true
                MediaNetworkConnectionHelper.notifyConnectedChanged(true)
            }
            when {
                // Transports are tested in the order Wi-Fi, cellular, VPN, Bluetooth, so a network
                // listing both Wi-Fi and VPN transports is reported as TYPE_WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    if (connectionType != MediaNetworkConnectionType.TYPE_WIFI) {
                        connectionType = MediaNetworkConnectionType.TYPE_WIFI
                        MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
                    }
                }

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    if (connectionType != MediaNetworkConnectionType.TYPE_CELLULAR) {
                        connectionType = MediaNetworkConnectionType.TYPE_CELLULAR
                        MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
                    }
                }

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    if (connectionType != MediaNetworkConnectionType.TYPE_VPN) {
                        connectionType = MediaNetworkConnectionType.TYPE_VPN
                        MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
                    }
                }

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                    if (connectionType != MediaNetworkConnectionType.TYPE_BLUETOOTH) {
                        connectionType = MediaNetworkConnectionType.TYPE_BLUETOOTH
                        MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
                    }
                }

                else -> {
                    if (connectionType != MediaNetworkConnectionType.TYPE_OTHER) {
                        connectionType = MediaNetworkConnectionType.TYPE_OTHER
                        MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
                    }
                }
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // A null service or no active network skips straight to the offline reset below.
        val manager =
            GlobalConfig.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val active = manager?.activeNetwork
        // Another network may still be active; report it instead of going offline.
        if (manager != null && active != null) {
            val activeCapabilities = manager.getNetworkCapabilities(active)
            if (activeCapabilities != null) {
                // Reuses the transport mapping for the remaining network; if that network lacks
                // VALIDATED nothing changes, and the method still returns without going offline.
                onCapabilitiesChanged(active, activeCapabilities)
                return
            }
        }
        // Reached only when no other active network with capabilities was found.
        if (connected) {
            connected = false
            MediaNetworkConnectionHelper.notifyConnectedChanged(false)
        }
        if (connectionType != MediaNetworkConnectionType.TYPE_NONE) {
            connectionType = MediaNetworkConnectionType.TYPE_NONE
            MediaNetworkConnectionHelper.notifyConnectionTypeChanged(connectionType)
        }
    }

}
