/*
 * Keeps one process-wide record of network availability and connection type, and passes each
 * change on to the registered listeners. registerNetworkCallback gives the system
 * ConnectivityManager a single, lazily created NetworkChangeCallback. The notify methods store the
 * new value before they call any listener. release removes all listeners and then unregisters that
 * same callback instance.
 */
package com.media.vortex.basic.helper.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.network3.NetworkChangeCallback
import cn.almenex.vortex.basic.network3.NetworkChangeListener
import com.media.vortex.basic.helper.common.MediaCommonHelper

/**
 * 网络帮助类
 *
 */
@SuppressLint("NewApi")
internal object MediaNetworkConnectionHelper {

    /**
     * This is a set, so adding a listener that is already present does not make it receive each
     * notification twice.
     */
    val listeners = mutableSetOf<NetworkChangeListener>()

    var connected = false

    fun release() {
        // Listeners are cleared before the callback is unregistered, so any notification that
        // arrives after this point reaches nobody.
        listeners.clear()
        unregisterNetworkCallback()
    }

    var connectionType = MediaNetworkConnectionType.TYPE_NONE

    val application: Application
        get() = GlobalConfig.application

    fun notifyConnectedChanged(connected: Boolean) {
        this.connected = connected

        // The loop runs over a copy of the set, so a listener can add or remove listeners inside
        // its callback without causing a ConcurrentModificationException.
        listeners.toList().forEach { it.onNetworkAvailableChanged(connected) }
    }

    fun notifyConnectionTypeChanged(mobMediaNetworkConnectionType: MediaNetworkConnectionType) {
        this.connectionType = mobMediaNetworkConnectionType

        listeners.toList().forEach { it.onNetworkTypeChanged(mobMediaNetworkConnectionType) }
    }

    fun register() {
        registerNetworkCallback()
    }

    /**
     * Because the callback is created lazily and only once, register and unregister both use the
     * same instance, which unregisterNetworkCallback requires.
     */
    val mediaNetworkChangeCallback: NetworkChangeCallback by lazy {
        NetworkChangeCallback()
    }

    /**
     * 监听网络变动
     */
    fun registerNetworkCallback() {
        val connectivityManager: ConnectivityManager? = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            try {
                // The request is built with the builder's default settings. Registering the same
                // callback a second time throws, and the catch below logs that instead of
                // crashing.
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    mediaNetworkChangeCallback
                )
            } catch (e: Throwable) {
                MediaCommonHelper.logException(e)
            }
        }
    }

    /**
     * 取消监听网络变动
     */
    fun unregisterNetworkCallback() {
        val connectivityManager: ConnectivityManager? = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (connectivityManager != null) {
            try {
                // Unregistering a callback that was never registered throws
                // IllegalArgumentException. The catch logs it, so calling release before register
                // is tolerated.
                connectivityManager.unregisterNetworkCallback(mediaNetworkChangeCallback)
            } catch (e: Throwable) {
                MediaCommonHelper.logException(e)
            }
        }
    }

}
