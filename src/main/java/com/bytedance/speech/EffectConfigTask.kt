package com.bytedance.speech

class EffectConfigTask(
  private val effectConfig: EffectConfig,
  private val taskId: String,
) : EffectTask2(taskId) {

  /**
   * Reads the cached "updatetime" entry as JSON; a missing cache or entry reports error 10009, and
   * a null parse result reports a damaged local file.
   */
  override fun execute() {
    val cacheHolder = effectConfig.cacheHolder
    val cache = cacheHolder.value
    val updateTimeStamp = cache?.getString("updatetime")
    if (updateTimeStamp == null) {
      dispatchResult(EffectError(10009))
    } else {
      try {
        val parseMap =
          effectConfig.jsonParser?.jsonConverter?.fromJsonClass(
            updateTimeStamp,
            HashMap::class.java
          )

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

  /**
   * The callback is removed after it runs so each task id is answered at most once.
   */
  private fun dispatchUpdate(cacheMap: HashMap<String, String>) {
    post {
      effectConfig.localCache.getCallback(taskId)?.onSuccess(cacheMap)
      effectConfig.localCache.removeCallback(taskId)
    }
  }

  private fun dispatchResult(error: EffectError) {
    post {
      effectConfig.localCache.getCallback(taskId)?.onFailure(null, error)
      effectConfig.localCache.removeCallback(taskId)
    }
  }

  /**
   * Drops the callback without calling it, so a cancelled task reports neither success nor
   * failure.
   */
  override fun cancel() {
    post {
      effectConfig.localCache.removeCallback(taskId)
    }
  }
}
