/*
 * Reports whether JVM system properties name an HTTP proxy host or port, logging both; either
 * non-empty counts as a proxy.
 */
package com.torbebex.reader.helper

import com.orhanobut.logger.Logger

object RiskDevicesChecker {

    fun isUsingProxy(): Boolean {
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        Logger.t("WiFiHelper").i("ProxyHost=$proxyHost, ProxyPort=$proxyPort")
        return !proxyHost.isNullOrEmpty() || !proxyPort.isNullOrEmpty()
    }

}
