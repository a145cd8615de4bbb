package com.bytedance.speech

/**
 * Why an effect-platform request failed: an error code and, when one was thrown, its exception.
 */
class EffectError(val errorCode: Int, val exception: Throwable? = null) {
    constructor(exception: Throwable) : this(if (exception is NetworkException2) exception.code else -1, exception)

    val msg: String? get() = exception?.message

    override fun toString() = "EffectError(errorCode=$errorCode, msg=$msg)"
}

/** A request that failed before or at the HTTP level; code is the HTTP status or 3 for no client. */
class NetworkException2(val code: Int, message: String?) : Exception(message)

class HttpException2(val code: Int, message: String?) : Exception(message)

class ApiException(val code: Int, message: String?) : Exception(message)

class ConvertException(message: String) : Exception(message)
