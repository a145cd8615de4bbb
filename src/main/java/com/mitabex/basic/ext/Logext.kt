/*
 * Debug-gated logging helpers build a message from the caller's simple class name and its
 * parameters, then send it to Logger at debug, info or error level. The global debugEnabled flag
 * is the gate, but error-level calls from logError pass even when it is false.
 */
package com.mitabex.basic.ext

import com.orhanobut.logger.Logger

@JvmField
var debugEnabled: Boolean = false

/**
 * 日志工具
 */
fun Any.logMessage(str: String, vararg param: Any) {
    if (debugEnabled) {
        val builder = StringBuilder()
        builder.append(str)
        // Each parameter follows a separator, so str "x" with params 1 and 2 gives "x | 1 | 2".
        param.forEach {
            builder.append(" | $it")
        }
        Logger.d("className = ${this::class.java.simpleName} , msg = $builder")
    }
}

/**
 * Parameters are joined with " | ", so [a, 1] gives "a | 1", and an empty list gives an empty
 * message.
 */
fun logWithLevel(obj: Any, level: LOG_LEVEL, param: List<Any>) {
    if (!debugEnabled && LOG_LEVEL.ERR != level) return
    val builder = StringBuilder()
    param.forEachIndexed { index, any ->
        if (index == param.size - 1) {
            builder.append("$any")
        } else {
            builder.append("$any | ")
        }
    }
    when (level) {
        LOG_LEVEL.DEBUG -> Logger.d("className = ${obj::class.java.simpleName} , msg = $builder")
        LOG_LEVEL.INFO -> Logger.i("className = ${obj::class.java.simpleName} , msg = $builder")
        LOG_LEVEL.ERR -> Logger.e("className = ${obj::class.java.simpleName} , msg = $builder")
    }
}

fun Any.logDebug(vararg param: Any) {
    logWithLevel(this, LOG_LEVEL.DEBUG, param.asList())
}

fun Any.logError(vararg param: Any) {
    logWithLevel(this, LOG_LEVEL.ERR, param.asList())
}

fun Any.logInfo(vararg param: Any) {
    logWithLevel(this, LOG_LEVEL.INFO, param.asList())
}
