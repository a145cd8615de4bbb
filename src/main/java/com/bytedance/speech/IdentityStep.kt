/*
 * Returns its input unchanged, so it can serve as a no-op stage in a chain.
 */
package com.bytedance.speech

internal class IdentityStep: RequestExecutor<Any, Any> {
    override fun execute(p: Any): Any {
        return p
    }
}
