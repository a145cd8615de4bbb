/*
 * Checks whether the effect's id is in the configured cache and reports the result to the callback
 * stored in localCache under taskFlag. Success, failure and cancel all post work to the main
 * thread and remove that callback afterwards.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect

class EffectTask(private val effectConfig: EffectConfig, private val effect: Effect?, private val taskFlag: String) : EffectTask2(taskFlag) {
    override fun execute() {
        // A missing effect or cache fails with 10003; the elvis returns below then end execution.
        if (effect == null || effectConfig.cacheHolder.get() == null) {
            notifyResult(EffectError(10003))
        }

        val cache = effectConfig.cacheHolder.get() ?: return
        val e = effect ?: return
        try {
            if (cache.contains(e.id)) {
                runOnMainThread {
                    effectConfig.localCache.getCallback<Effect>(taskFlag)?.onSuccess(e)
                    effectConfig.localCache.remove(taskFlag)
                }
            } else {
                notifyResult(EffectError(10003))
            }
        } catch (error: Exception) {
            notifyResult(EffectError(error))
        }
    }

    private fun notifyResult(error: EffectError) {
        runOnMainThread {
            effectConfig.localCache.getCallback<Effect>(taskFlag)?.onFailure(effect, error)
            effectConfig.localCache.remove(taskFlag)
        }
    }

    override fun cancel() {
        runOnMainThread {
            effectConfig.localCache.remove(taskFlag)
        }
    }
}
