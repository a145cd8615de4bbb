package com.bytedance.speech

/**
 * A request to the effect platform: builds the request, runs it through the network client,
 * parses the body and hands the result to the callback stored under taskId, on the main thread.
 */
abstract class EffectRequestTask<T, R : Any>(
    private val networkClient: RequestHandler?,
    private val jsonParser: JsonParser?,
    private val callbacks: TaskQueue,
    private val taskId: String,
) : EffectTask2(taskId, callbacks) {

    abstract fun buildRequest(): NetworkRequest2

    abstract fun parseResponse(jsonParser: JsonParser, responseString: String): R?

    /** Kind of request, named in failure logs. */
    open fun getType(): Int = 0

    override fun execute() {
        val startTime = System.currentTimeMillis()
        try {
            val response = NetworkRequestExecutor(networkClient).execute(buildRequest())
            val body = response.body().readToString()
            val parser = jsonParser ?: throw ConvertException("json converter is null!")
            val result = parseResponse(parser, body) ?: throw ConvertException("response can not be parsed")
            ResultStep<R>().execute(result)
            if (isCanceled()) return
            onSuccess(startTime, System.currentTimeMillis(), body.length.toLong(), result)
        } catch (e: Exception) {
            LogFacade.log("EffectRequestTask", "request ${getType()} failed", e)
            onFail(EffectError(e))
        }
    }

    /** What the callback receives for the parsed result. */
    open fun callbackValue(result: R): Any = result

    open fun onSuccess(startTime: Long, endTime: Long, size: Long, result: R) {
        runOnMainThread {
            callbacks.getCallback<Any>(taskId)?.onSuccess(callbackValue(result))
            callbacks.remove(taskId)
        }
    }

    open fun onFail(error: EffectError) {
        runOnMainThread {
            callbacks.getCallback<R>(taskId)?.onFailure(null, error)
            callbacks.remove(taskId)
        }
    }

    override fun onCancel() {
        callbacks.remove(taskId)
    }
}

/**
 * A GET to hosts + apiPath + path with the common parameters, the given ones (null values left
 * out) and the extra ones last; effect lists in the answer get their urls and local paths.
 */
open class EffectApiTask<R : Any>(
    protected val effectConfig: EffectConfig,
    taskId: String,
    private val path: String,
    private val cls: Class<R>,
    private val extraParams: Map<String, String>?,
    private val useCache: Boolean,
    private vararg val params: Pair<String, String?>,
) : EffectRequestTask<R, R>(effectConfig.networkClientHolder.get(), effectConfig.jsonParser, effectConfig.localCache, taskId) {

    override fun buildRequest(): NetworkRequest2 {
        val query = CommonParams2.buildCommonParams(effectConfig)
        for ((key, value) in params) if (value != null) query[key] = value
        extraParams?.let { query.putAll(it) }
        val url = UrlBuilder.buildUrl(query, effectConfig.hosts + effectConfig.apiPath + path)
        return NetworkRequest2(url, HttpMethod.GET, useCache = useCache)
    }

    override fun parseResponse(jsonParser: JsonParser, responseString: String): R? =
        jsonParser.jsonConverter.fromJson(responseString, cls)

    override fun onSuccess(startTime: Long, endTime: Long, size: Long, result: R) {
        if (result is com.ss.ugc.effectplatform.model.net.EffectListResponse) {
            for (list in listOf(result.effect_list, result.collection_list)) {
                if (result.url_prefix != null) EffectResourceHelper.applyUrlPrefixes(result.url_prefix, list)
                EffectResourceHelper.assignZipAndUnzipPaths(effectConfig.namespace, list)
            }
        }
        super.onSuccess(startTime, endTime, size, result)
    }
}
