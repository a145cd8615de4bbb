/*
 * Feeds the input to the first executor and returns what the second makes of that result.
 */
package com.bytedance.speech

internal class ChainedStepC(
    private val first: RequestExecutor<Any, Any>,
    private val second: RequestExecutor<Any, Any>
) : RequestExecutor<Any, Any> {
    override fun execute(p: Any): Any {
        val tmp = first.execute(p)
        return second.execute(tmp)
    }
}
