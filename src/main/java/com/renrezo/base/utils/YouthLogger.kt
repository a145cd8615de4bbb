/*
 * Wraps the warn, debug, error, info and verbose levels of android.util.Log in static helpers that
 * Java can call as plain static methods. Each of these five levels has a message overload and a
 * Throwable overload. logError repeats the message form of error. The only state is the default
 * prefix, which is read on every call.
 */
package com.renrezo.base.utils

import android.util.Log
import com.mitabex.basic.net.Config

/**
 * Every method logs only when Config.Develop is true and is a no-op otherwise. The tag passed to
 * Log is prefix + "-" + tag, e.g. "YouthLogger-Reader".
 */
object YouthLogger {

    /**
     * This is the prefix whenever a caller leaves the prefix argument out; nothing in this object
     * assigns it again.
     */
    private var defaultTag: String = "YouthLogger"


    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.w(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, throwable: Throwable, prefix: String = defaultTag) {
        if (Config.Develop) {
            // The message is only a line break, so the entry's content is the stack trace that Log
            // appends for the throwable.
            Log.w(prefix + "-" + tag, "\r\n", throwable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.d(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, throwable: Throwable, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.d(prefix + "-" + tag, "\r\n", throwable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.e(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, throwable: Throwable, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.e(prefix + "-" + tag, "\r\n", throwable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.i(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, throwable: Throwable, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.i(prefix + "-" + tag, "\r\n", throwable)
        }
    }

    /**
     * This logs at error level exactly as error(tag, message) does; it has no Throwable form.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.e(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String, message: String, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.v(prefix + "-" + tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String, throwable: Throwable, prefix: String = defaultTag) {
        if (Config.Develop) {
            Log.v(prefix + "-" + tag, "\r\n", throwable)
        }
    }

}
