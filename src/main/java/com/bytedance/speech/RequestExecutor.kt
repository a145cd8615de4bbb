package com.bytedance.speech

/**
 * One stage of a request pipeline.
 */
interface RequestExecutor<P, R> {
    fun execute(p: P): R
}

/** Fails a parsed response that reports an error status. */
class ResultStep<T : Any> : RequestExecutor<T, T> {
    override fun execute(p: T): T {
        if (p is BaseNetResponse && !p.isSuccess()) throw NetworkException2(p.statusCode, p.message)
        return p
    }
}
