/*
 * Reports whether a service whose component class name exactly equals serviceName appears among up
 * to 400 running services from ActivityManager. A missing manager, an empty list or any exception
 * yields false.
 */
@file:JvmName("ServiceUtilKt")

package com.renrezo.base.utils

import android.app.ActivityManager
import android.content.Context
import com.torbebex.basic.BasicApplication

fun isServiceRunning(serviceName: String): Boolean {
    try {
        val manager = BasicApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

        if (manager != null) {
            val services = manager.getRunningServices(400)
            if (services.size <= 0) {
                return false
            }
            for (service in services) {
                if (service.service.className.toString() == serviceName) {
                    return true
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
