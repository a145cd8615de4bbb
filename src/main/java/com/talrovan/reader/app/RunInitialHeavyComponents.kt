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
        heavyTask1()
    }

    async {
        heavyTask2()
    }

    async {
        heavyTask3()
    }

    // With an empty cowSn the other chain runs, in which heavyTask6 must finish before heavyTask7
    // and heavyTask8 start.
    if (DeviceIdProvider.cowSn.isNotEmpty()) {
        async {
            heavyTask4()
        }

        async {
            // Awaiting here holds back the track id step until heavyTask5 is done.
            heavyTask5()
        }.await()
    } else {
        async {
            heavyTask6()
        }.await()

        async {
            heavyTask7()
        }

        async {
            heavyTask8()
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
        // Awaited so that heavyTask10 and heavyTask11 start only after this step.
        async {
            heavyTask9()
        }.await()
    }

    async {
        heavyTask10()
    }

    async {
        heavyTask11()
    }

    // The time logged covers the awaited steps only, since un-awaited tasks may still be running.
    Logger.t(LauncherHelper.classTarget).e(
        "InitialHeavyComponents time cost = ${System.currentTimeMillis() - startTime}"
    )
}
