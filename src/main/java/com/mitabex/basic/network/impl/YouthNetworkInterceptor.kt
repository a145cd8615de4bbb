/*
 * Signs and rewrites outgoing requests for hosts that the config marks, then passes every reply
 * from those hosts through YouthApiHelper.decryptResponse. intercept picks one of two paths by
 * apiConfig.skipRequestEncrypt: encryptV5Request or encryptLegacyRequest. Both paths start from
 * the common params of buildExtraParams, merge the caller's query or body fields into them, ask
 * YouthApiHelper for a key/sign pair and rebuild the request around that pair. GET and POST are
 * rewritten; other methods are sent unchanged, but their responses are still decrypted.
 */
package com.mitabex.basic.network.impl

import android.Manifest
import androidx.annotation.RequiresPermission
import com.torbebex.basic.BasicConstants
import com.mitabex.basic.ext.toDebugString
import com.mitabex.basic.network.YouthApiServiceConfig
import com.mitabex.basic.util.toJsonOrEmpty
import com.google.gson.JsonPrimitive
import com.orhanobut.logger.Logger
import java.util.Locale
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

/**
 * 网络拦截器
 */
internal class YouthNetworkInterceptor(private val apiConfig: YouthApiServiceConfig) : Interceptor {

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun buildExtraParams(apiVersion: Int): MutableMap<String, String?> {
        // Returns the common params map, which each request path then extends with the caller's
        // own fields.
        val extraParams = YouthApiHelper.getCommonParams()
        Logger.t("NetworkInterceptor").e("ExtraParams: ${extraParams.toJsonOrEmpty()}")
        return extraParams
    }

    /**
     * Reads the first path segment without regard to case: "/V2/user" gives 2 and "/v1/user" gives
     * 1. Any other segment, including the empty one of a bare "/" path, falls back to 1.
     */
    private fun parseApiVersion(version: String): Int {
        return when (version.lowercase(Locale.ROOT)) {
            "v1" -> 1
            "v2" -> 2
            else -> 1
        }
    }

    /**
     * 构建并加密 v5 请求
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun encryptV5Request(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val body = request.body
        val method = request.method
        val url = request.url
        val apiVersion = parseApiVersion(url.encodedPathSegments[0])

        val params = buildExtraParams(apiVersion)
        if (method == "GET") {
            // Query values override common params of the same name, and a query name with no value
            // maps to null.
            url.queryParameterNames.forEach { name ->
                params[name] = url.queryParameter(name)
            }
            Logger.d("ApiService v5加密前请求参数: ${params.toDebugString()}")
            val (key, sign) = if (apiConfig.skipRequestEncrypt) {
                YouthApiHelper.encryptSortedParamsKeepValues(params)
            } else {
                YouthApiHelper.encryptSortedParams(params, apiVersion)
            }
            val originalUrl = url.toString().split("?").first()
            request = request.newBuilder()
                .url("$originalUrl?$key=$sign")
                .build()
        } else if (method == "POST") {
            if (body !is MultipartBody && body != null) {
                // A sorted copy, so the rebuilt form body lists its fields in key order, and body
                // fields override common params of the same name.
                val paramMap = params.toSortedMap()
                if (body is JsonRequestBody) {
                    // Only JsonPrimitive members of the JSON model are copied. Nested objects,
                    // arrays and JSON null are left out, because the JSON body is replaced by a
                    // form body below.
                    body.model.forEach {
                        val value = it.value
                        if (value is JsonPrimitive) {
                            paramMap[it.key] = value.asString ?: ""
                        }
                    }
                } else if (body is FormBody) {
                    for (i in 0 until body.size) {
                        paramMap[body.name(i)] = body.value(i)
                    }
                }
                val (key, sign) = YouthApiHelper.encryptSortedParams(paramMap, apiVersion)
                val newBodyBuilder = FormBody.Builder()
                // The key/sign pair is added before filtering, so it is sent as a form field like
                // the others. Entries whose value is null or empty are not sent.
                paramMap[key] = sign
                paramMap.filterValues { !it.isNullOrEmpty() }.forEach {
                    newBodyBuilder.add(it.key, it.value!!)
                }
                request = request.newBuilder().post(newBodyBuilder.build()).build()
            } else if (body != null) {
                // Parts are copied unchanged and only the common params go to encryptSortedParams,
                // so the parts' own contents play no part in the key/sign pair.
                body as MultipartBody
                val newBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                for (i in 0 until body.size) {
                    newBodyBuilder.addPart(body.part(i))
                }
                val (key, sign) = YouthApiHelper.encryptSortedParams(params, apiVersion)
                params[key] = sign
                params.filterValues { !it.isNullOrEmpty() }.forEach {
                    newBodyBuilder.addFormDataPart(it.key, it.value!!)
                }
                request = request.newBuilder().post(newBodyBuilder.build()).build()
            }
        }

        val response = chain.proceed(request)
        return YouthApiHelper.decryptResponse(response)
    }

    /**
     * 旧版：构建并加密请求
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun encryptLegacyRequest(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        val method = request.method
        val body = request.body

        // Everything from the first '?' on is cut off; the GET branch then adds back only the
        // key=sign pair.
        val originalUrl = url.toString().split("?").first()
        val apiVersion = parseApiVersion(url.encodedPathSegments[0])
        val extraParamsData = buildExtraParams(apiVersion)
        if (method == "GET") {
            // An unsorted copy, unlike the POST branches. Query values override common params of
            // the same name.
            val paramMap = extraParamsData.toMutableMap()
            url.queryParameterNames.forEach {
                paramMap[it] = url.queryParameter(it)
            }
            val (key, sign) = YouthApiHelper.buildEncryptedParams(paramMap)
            request = request.newBuilder()
                .url("$originalUrl?$key=$sign")
                .build()

        } else if (method == "POST") {
            if (body !is MultipartBody && body != null) {
                val paramMap = extraParamsData.toSortedMap()
                if (body is JsonRequestBody) {
                    body.model.forEach {
                        val value = it.value
                        if (value is JsonPrimitive) {
                            paramMap[it.key] = value.asString ?: ""
                        }
                    }
                } else if (body is FormBody) {
                    for (i in 0 until body.size) {
                        paramMap[body.name(i)] = body.value(i)
                    }
                }
                val (key, sign) = YouthApiHelper.buildEncryptedParams(paramMap)
                // Unlike the v5 path, the new body holds only app_pkg and the key/sign pair. The
                // caller's fields are passed to buildEncryptedParams only and are not sent as
                // separate fields.
                val newBodyBuilder = FormBody.Builder()
                newBodyBuilder.add("app_pkg", BasicConstants.packageName)
                newBodyBuilder.add(key, sign)
                request = request.newBuilder().post(newBodyBuilder.build()).build()

            } else if (body is MultipartBody) {
                // Rebuilds the multipart body. Text fields leave the body and join this map, which
                // goes to buildEncryptedParams; the key/sign pair and app_pkg are then appended as
                // plain form-data parts.
                val paramMap = extraParamsData.toMutableMap()
                val newBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                body.parts.forEach {
                    // Image parts and file parts are forwarded as they are; other parts with a
                    // Content-Disposition are read as text and folded into the signed params.
                    if (it.body.contentType()?.type == "image") {
                        newBodyBuilder.addPart(it)
                    } else {
                        val contentDisposition = it.headers?.get("Content-Disposition")
                        if (!contentDisposition.isNullOrEmpty() && !contentDisposition.contains("filename=")) {
                            // Gets the field name by stripping the form-data prefix and quotes,
                            // e.g. form-data; name="uid" becomes uid.
                            val key = contentDisposition
                                .replace("form-data; name=\"", "")
                                .replace("\"", "")
                            // Reads the whole part body into memory as UTF-8 text, and the buffer
                            // is closed once the string is taken.
                            val valueData = Buffer()
                            it.body.writeTo(valueData)
                            val valueStr = valueData.readUtf8()
                            valueData.close()
                            paramMap[key] = valueStr
                        } else {
                            newBodyBuilder.addPart(it)
                        }
                    }
                }

                val (key, sign) = YouthApiHelper.buildEncryptedParams(paramMap)
                newBodyBuilder.addFormDataPart(key, sign)
                newBodyBuilder.addFormDataPart("app_pkg", BasicConstants.packageName)
                request = request.newBuilder().post(newBodyBuilder.build()).build()
            }
        }

        val response = chain.proceed(request)
        return YouthApiHelper.decryptResponse(response)
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        // Requests to hosts the config does not mark go through untouched, with no signing and no
        // response decryption.
        if (apiConfig.needRequestEncryptUrl(host)) {
            return if (apiConfig.skipRequestEncrypt) {
                encryptV5Request(chain)
            } else {
                encryptLegacyRequest(chain)
            }
        }
        return chain.proceed(request)
    }

}
