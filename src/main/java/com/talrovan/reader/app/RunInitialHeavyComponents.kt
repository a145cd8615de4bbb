package com.talrovan.reader.app

import com.renrezo.base.utils.DeviceIdProvider
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Any exception thrown by the awaited steps is caught into the returned Result instead of being
 * thrown to the caller.
 */
internal suspend fun CoroutineScope.runInitialHeavyComponents() = runCatching {
    val startTime = System.currentTimeMillis()

    async {
        initMmkv()
    }

    async {
        initServices()
    }

    async {
        initServiceUM()
    }

    // With an empty device id the other chain runs, in which deviceInitial must finish before
    // deviceStartAgain and deviceModeAgain start.
    if (DeviceIdProvider.deviceId.isNotEmpty()) {
        async {
            deviceStart()
        }

        async {
            // Awaiting here holds back the track id step until deviceMode is done.
            deviceMode()
        }.await()
    } else {
        async {
            deviceInitial()
        }.await()

        async {
            deviceStartAgain()
        }

        async {
            deviceModeAgain()
        }.await()
    }

    // Once a launch event has been sent, the id is asked for without the one second wait.
    val reported = if (LauncherHelper.convertLaunchReported) {
        async {
            trackResultImmediate()
        }.await()
    } else {
        async {
            trackResultDelayed()
        }.await()
    }

    // Runs only when the device track request did not succeed
    if (!reported) {
        // Awaited so that initServiceSM and collectDevice start only after this step.
        async {
            requestDeviceTrackId()
        }.await()
    }

    async {
        initServiceSM()
    }

    async {
        collectDevice()
    }

    // The time logged covers the awaited steps only, since un-awaited tasks may still be running.
    Logger.t(LauncherHelper.classTarget).e(
        "InitialHeavyComponents time cost = ${System.currentTimeMillis() - startTime}"
    )
}
