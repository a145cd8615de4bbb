/*
 * Reads the cached "updatetime" JSON string, parses it into a string map and hands it to the
 * callback registered under taskId in localCache. Every outcome runs on the main thread, invokes
 * that callback at most once and then removes it, so a later dispatch for the same id finds
 * nothing. cancel only removes the callback.
 */
package com.bytedance.speech

class EffectConfigTask(
  private val effectConfig: EffectConfig,
  private val taskId: String,
) : EffectTask2(taskId) {

  override fun execute() {
    val cacheHolder = effectConfig.cacheHolder
    val cache = cacheHolder.value
    val updateTimeStamp = cache?.getString("updatetime")
    if (updateTimeStamp == null) {
      // A missing cache and a missing key both end here with code 10009.
      dispatchResult(EffectError(10009))
    } else {
      try {
        // A null jsonParser or jsonConverter also yields null, which is reported as "local file
        // destroy".
        val parseMap =
          effectConfig.jsonParser?.jsonConverter?.fromJson(
            updateTimeStamp,
            HashMap::class.java
          ) as HashMap<String, String>?

        if (parseMap == null) {
          dispatchResult(EffectError(IllegalStateException("local file destroy")))
        } else {
          dispatchUpdate(parseMap)
        }
      } catch (e: Exception) {
        dispatchResult(EffectError(e))
      }
    }
  }

  private fun dispatchUpdate(cacheMap: HashMap<String, String>) {
    runOnMainThread {
      effectConfig.localCache.getCallback<HashMap<String, String>>(taskId)?.onSuccess(cacheMap)
      effectConfig.localCache.remove(taskId)
    }
  }

  private fun dispatchResult(error: EffectError) {
    runOnMainThread {
      effectConfig.localCache.getCallback<HashMap<String, String>>(taskId)?.onFailure(null, error)
      effectConfig.localCache.remove(taskId)
    }
  }

  override fun cancel() {
    runOnMainThread {
      effectConfig.localCache.remove(taskId)
    }
  }
}
