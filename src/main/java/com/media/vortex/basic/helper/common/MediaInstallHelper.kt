/*
 * Watches for apps to become installed by polling. Registering a package name stores its listener,
 * records the time and restarts a check that runs on the main thread 5 seconds later. Each check
 * clears installedPackageNames and asks AppLaunchHelper about every pending name. It calls
 * packageInstalled for each name found, drops those listeners, and re-arms itself while any
 * remain. Rescheduling stops once 10 minutes have passed since the latest registration, so a
 * registration at time 0 gets checks at about 5 s, 10 s and so on, until roughly the ten-minute
 * mark.
 */
package com.media.vortex.basic.helper.common

import cn.almenex.vortex.basic.util.PackageInstallListener

import com.media.vortex.basic.helper.removeMainCallback
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.private_.MediaPrivateLogger

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 *
 * 功能: 聚合广告SDK应用安装帮助类
 *
 */
object MediaInstallHelper {

    /**
     * 安装帮助标识
     */
    private val classTarget = MediaInstallHelper::class.java.simpleName

    /**
     * 存储安装监听器映射表
     */
    val packageInstallInformation: ConcurrentHashMap<String, PackageInstallListener> by lazy {
        // Keyed by package name, so registering the same package again replaces its earlier
        // listener. Entries leave only when the app is found installed or the name is
        // unregistered.
        ConcurrentHashMap()
    }

    /**
     * 存储安装成功的包名
     */
    val installedPackageNames: CopyOnWriteArraySet<String> by lazy {
        // Holds only the hits of the latest checkInstalledPackages pass, which clears the set
        // first. Removal from the listener map happens from this set after the scan loop finishes,
        // not during it.
        CopyOnWriteArraySet()
    }
    
    /**
     * 最后一次任务插入时间
     */
    private var lastInstallTime: Long = 0L

    /**
     * 安装检查任务
     */
    private val installCheckTask = Runnable { onInstallCheck() }

    /**
     * 检查已安装的包名
     */
    fun checkInstalledPackages() {
        //清空安装成功的包名
        installedPackageNames.clear()
        //遍历包名映射表
        if (packageInstallInformation.isEmpty()) return
        //遍历包名映射表
        for ((packageName, callback) in packageInstallInformation) {
            //检查应用是否已安装~
            if (packageName.isNotEmpty() && AppLaunchHelper.isAppInstalled(packageName)) {
                //存储安装成功的包名
                installedPackageNames.add(packageName)
                //回调应用安装监听
                callback.packageInstalled(packageName)
            }
        }
        //清除安装成功的包名
        if (installedPackageNames.isEmpty()) return
        //遍历已安装的包名
        for (packageName in installedPackageNames) {
            //从映射表中移除安装成功的监听器
            packageInstallInformation.remove(packageName)
        }
    }

    /**
     * 注册安装回调
     */
    fun registerInstallCallback(packageName: String?, callback: PackageInstallListener) {
        //检查包名是否为空
        if (packageName.isNullOrEmpty()) return
        //存储任务
        packageInstallInformation[packageName] = callback
        //设置最后一次安装时间
        lastInstallTime = System.currentTimeMillis()
        //更新安装检查任务
        cancelInstallCheck()
        //注册安装检查任务
        scheduleInstallCheck()
    }

    /**
     * 卸载安装回调
     */
    fun unregisterInstallCallback(packageName: String?) {
        //检查包名是否为空
        if (packageName.isNullOrEmpty()) return
        //移除回调
        packageInstallInformation.remove(packageName)
    }

    /**
     * 检查应用是否安装
     */
    private fun onInstallCheck() {
        //显示监测应用安装开始信息
        MediaPrivateLogger.logError(classTarget, "通过应用包名监测应用安装: TaskCount=${packageInstallInformation.size}")
        //检查是否存在安装成功的包名
        checkInstalledPackages()
        //检查是否存在需要监测的任务, 则更新监测任务
        if (packageInstallInformation.isEmpty()) return
        //注册回调任务
        scheduleInstallCheck()
    }

    /**
     * 注册安装检查任务
     */
    fun scheduleInstallCheck() {
        //检查最后一次开始检查距离现在是否超过10分钟
        val interval = System.currentTimeMillis() - lastInstallTime
        //超过10分钟则显示任务检查结束信息
        if (interval >= 10 * 60 * 1000L) {
            // The window counts from the latest registration, not from the first check, so each
            // new registration extends polling by another 10 minutes. Once it ends, pending
            // listeners stay in the map unchecked until a later registration or a direct call to
            // checkInstalledPackages.
            MediaPrivateLogger.logError(classTarget, "距离最后一次插入应用包名已过去10分钟: TaskCount=${packageInstallInformation.size}")
            return
        }
        //注册安装检查任务
        runMainThreadDelay(5000L, installCheckTask)
    }

    /**
     * 取消安装检查任务
     */
    fun cancelInstallCheck() = removeMainCallback(installCheckTask)
}
