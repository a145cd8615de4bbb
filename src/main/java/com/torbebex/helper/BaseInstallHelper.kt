package com.torbebex.helper

import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.removeCallbacks
import com.orhanobut.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Polls registered package names and fires each callback once its package shows as installed. The
 * first poll runs when a callback is registered, then every 5 s until the map is empty or 10
 * minutes pass after the latest registration.
 */
object BaseInstallHelper {

    private var lastInsertTime: Long = 0L
    private val TAG = BaseInstallHelper::class.java.simpleName

    private val pendingCallbacks: ConcurrentHashMap<String, PackageInstallCallback> by lazy {
        ConcurrentHashMap()
    }

    private val completedPackages: CopyOnWriteArraySet<String> by lazy {
        CopyOnWriteArraySet()
    }

    /**
     * One poll pass. Callbacks fire before the next poll is scheduled, so a callback that
     * registers again starts its own poll.
     */
    private val checkRunnable = Runnable {
        Logger.t(TAG)
            .i("通过应用包名监测应用安装: TaskCount=${pendingCallbacks.size}")
        notifyInstalledPackages()
        if (pendingCallbacks.isNotEmpty()) {
            checkStaleTasks()
        }
    }

    private fun cancelPoll() {
        removeCallbacks(checkRunnable)
    }

    private fun checkStaleTasks() {
        // Polling stops 10 minutes after the last registration, not the first. Each new
        // registration restarts this window for every pending package.
        if (System.currentTimeMillis() - lastInsertTime >= 10 * 60 * 1000L) {
            Logger.t(TAG)
                .i("距离最后一次插入应用包名已过去10分钟: TaskCount=${pendingCallbacks.size}")
        } else {
            postDelayedRunnable(5_000L, checkRunnable)
        }
    }

    private fun notifyInstalledPackages() {
        // Installed names are gathered first and removed after the loop, so the map is not changed
        // while it is being iterated.
        completedPackages.clear()
        if (pendingCallbacks.isNotEmpty()) {
            for ((packageName, callback) in pendingCallbacks) {
                if (packageName.isNotEmpty() && BasePackageHelper.isPackageInstalled(packageName)) {
                    completedPackages.add(packageName)
                    callback.packageInstalled(packageName)
                }
            }
        }
        if (completedPackages.isNotEmpty()) {
            for (packageName in completedPackages) {
                pendingCallbacks.remove(packageName)
            }
        }
    }

    fun registerCallback(
        packageName: String?,
        callback: PackageInstallCallback
    ) {
        if (packageName.isNullOrEmpty()) return
        pendingCallbacks[packageName] = callback
        lastInsertTime = System.currentTimeMillis()
        // Cancelling before restarting keeps only one poll chain pending, however many
        // registrations arrive.
        cancelPoll()
        checkStaleTasks()
    }

    fun unregisterCallback(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        pendingCallbacks.remove(packageName)
    }
}
