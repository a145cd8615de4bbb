package net.ralterio.kit.utils.logger

import com.orhanobut.logger.Logger

/** The app's short log calls, written through the app's logger. */
object AppLog {
    private const val TAG = "AppLog"

    fun log(tag: String, msg: String) {
        Logger.t(tag).d(msg)
    }

    fun e(tag: String, msg: String) {
        Logger.t(tag).e(msg)
    }

    fun error(msg: String) {
        Logger.t(TAG).e(msg)
    }
}
