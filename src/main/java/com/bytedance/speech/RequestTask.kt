/*
 * Runs one network request as a queued task and reports the outcome to the callback stored under
 * taskFlag. Each attempt builds a new chain from NetworkRequestExecutor, ParamStringConverter,
 * JsonStringConverter, ResultStep and the step from createIdentityStep, with each stage fed the
 * previous stage's output, starting from the request. A result or a final failure is posted to the
 * main thread, where that callback is invoked and then removed from the shared queue.
 */
package com.bytedance.speech

import kotlin.reflect.KClass

open class RequestTask<T : Any>(
    private val executionContext: BaseFetcher,
    private val maxRetries: Int,
    private val request: NetworkRequest2,
    private val responseModel: KClass<T>,
    private val taskFlag: String,
) : EffectTask2(taskFlag, executionContext.queue) {
    // Runs the request pipeline, retrying on failure up to maxRetries times.
    @Suppress("UNCHECKED_CAST")
    override fun execute() {
        // With maxRetries 3, failures at retryCount 0 and 1 are swallowed and retried, and a
        // failure at 2 is reported.
        for (retryCount in 0 until maxRetries) {
            try {
                // This check runs before each attempt, and a canceled task returns without calling
                // any callback.
                if (isCanceled()) {
                    return
                }
                val requestExecutor =
                    NetworkRequestExecutor(executionContext.callbacks.get())
                val params = ParamStringConverter()
                val paramStep = ChainedStepA(requestExecutor as RequestExecutor<Any, Any>, params as RequestExecutor<Any, Any>)
                val json =
                    JsonStringConverter(executionContext.config, responseModel) as RequestExecutor<Any, Any>
                val jsonStep = ChainedStepB(paramStep, json)

                val result = ResultStep<T>() as RequestExecutor<Any, Any>
                val resultStep = ChainedStepC(jsonStep, result)
                val identity: RequestExecutor<T, T> = createIdentityStep()
                val res = RequestChainStep(resultStep, identity as RequestExecutor<Any, Any>)
                    .execute(request)
                onSuccess(res as T)
                return
            } catch (throwable: Exception) {
                if (retryCount + 1 == maxRetries) {
                    onError(EffectError(throwable))
                    return
                }
            }
        }
        // This line is reached only when maxRetries is zero or negative, because every loop pass
        // otherwise returns or retries.
        onError(EffectError(10005))
    }

    override fun onCancel() {
    }

    open fun onError(exceptionResult: EffectError) {
        runOnMainThread {
            val task = executionContext.queue.getCallback<Any>(taskFlag)
            // A missing callback is skipped, but the entry is still removed from the queue.
            task?.onFailure(null, exceptionResult)
            executionContext.queue.remove(taskFlag)
        }
    }

    open fun onSuccess(result: T) {
        runOnMainThread {
            val task = executionContext.queue.getCallback<Any>(taskFlag)
            task?.onSuccess(result)
            executionContext.queue.remove(taskFlag)
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun createIdentityStep(): RequestExecutor<T, T> {
        return IdentityStep() as RequestExecutor<T, T>
    }
}
