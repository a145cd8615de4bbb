/*
 * Prepares request parameters and post-processes responses. Parameter maps, optionally sorted by
 * key, become a URL-encoded query string, which is encrypted and signed with a fresh random key
 * and returned as a single pair named "p". Responses are read through a peek and decrypted when
 * the text is not plain JSON. Each such response is also passed to the media-config version check.
 * getCommonParams gathers the device and app fields sent with requests.
 */
package com.mitabex.basic.network.impl

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.os.Build
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.net.Config
import com.mitabex.basic.util.PubKeySignature
import com.mitabex.basic.util.RandomValidateCode
import com.mitabex.basic.util.YouthSecurityHelper
import com.orhanobut.logger.Logger
import java.net.URLEncoder
import java.util.Locale
import java.util.TreeMap
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

object YouthApiHelper {


    /**
     * Reads the top-level "version" number, using 0 when it is absent, and hands it to the
     * media-config check. Text that is not a JSON object, ciphertext included, throws inside
     * runCatching and is ignored.
     */
    private fun updateModuleVersion(response: String?) {
        if (!response.isNullOrEmpty()) {
            runCatching {
                val version = JSONObject(response).optInt("version", 0)
                ModuleMediaConfigHelper.checkMediaConfigVersion(version)
            }
        }
    }

    /**
     * Sorting through TreeMap makes the output order depend only on the keys; for example, {b=2,
     * a=1} becomes "a=1&b=2" before encryption. Entries with an empty key or an empty string value
     * are dropped.
     */
    fun encryptSortedParamsKeepValues(originParams: Map<String, Any?>): Pair<String, String> {
        val query = LinkedHashMap<String, Any?>()
        val sorted = TreeMap(originParams)
        for (entry in sorted) {
            val key = entry.key
            if (key.isEmpty()) {
                continue
            }
            val value = entry.value.toString()
            if (value.isEmpty()) {
                continue
            }
            query[key] = value
        }
        return encryptToPair(buildQueryString(query))
    }

    /**
     * Same sorting and filtering as encryptSortedParamsKeepValues; the only difference is that
     * each value passes through urlEncode before the query string is built.
     */
    fun encryptSortedParams(originParams: Map<String, Any?>, index: Int): Pair<String, String> {
        val encodedParams = LinkedHashMap<String, Any?>()
        // 对KEY值进行排序
        val sorted = TreeMap(originParams)
        for (entry in sorted) {
            val key = entry.key
            if (key.isEmpty()) {
                continue
            }
            val value = entry.value.toString()
            if (value.isEmpty()) {
                continue
            }
            encodedParams[key] = urlEncode(value)
        }
        // 构造成queryString格式，进行请求参数的加密
        return encryptToPair(buildQueryString(encodedParams))
    }

    private fun encryptToPair(buffer: String) = Pair("p", encryptString(buffer))

    /**
     * 将[map]拼接成queryString格式，值会被URL编码
     */
    private fun buildQueryString(map: Map<String, Any?>): String {
        // Entries whose string form is empty are skipped, and '&' goes only between kept entries,
        // so {a=1, b="", c=3} gives "a=1&c=3".
        val buffer = StringBuilder()
        map.forEach { (k, v) ->
            val value = v.toString()
            if (value.isNotEmpty()) {
                val key = k
                buffer.append(if (buffer.isNotEmpty()) "&" else "").append(key)
                    .append("=").append(urlEncode(value))
            }
        }
        return buffer.toString()
    }

    /**
     * 请求参数的加密
     */
    fun buildEncryptedParams(params: Map<String, Any?>): Pair<String, String> {
        // 构造成queryString格式，进行请求参数的加密
        return encryptToPair(buildQueryString(params))
    }

    /**
     * Unsuccessful responses are returned as they are, with the body unread.
     */
    fun decryptResponse(response: Response): Response {
        if (!response.isSuccessful) {
            return response
        }
        val body = response.body
        val source = body?.source()
        // peek reads a copy of the buffered body, so the original body stays readable when the
        // response is returned unchanged.
        val tRes = source?.peek()?.readUtf8()?.trim()
        // Empty or JSON-looking text is treated as unencrypted and returned as is.
        if (tRes.isNullOrEmpty() || tRes.isJsonString()) {
            updateModuleVersion(tRes)
            Logger.t("YouthApiHelper")
                .v("Network Response error2: ${response.request.url}")
            return response
        }
        val decryptedResponse = PubKeySignature.decrypt(tRes)
        // When decryption yields nothing, the original response is kept.
        if (decryptedResponse.isNullOrEmpty()) {
            updateModuleVersion(tRes)
            Logger.t("YouthApiHelper")
                .v("Network Response error2: ${response.request.url}")
            return response
        }
        try {
            updateModuleVersion(decryptedResponse)
            // The new body keeps the original content type. If building it throws, the original
            // response is returned after logging.
            val newBody = ResponseBody.create(
                body?.contentType(), decryptedResponse
            )
            return response.newBuilder().body(newBody).build()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.t("YouthApiHelper")
                .v("Network Response error1: ${e.message} : ${response.request.url}")
        }
        return response
    }

    /**
     * Only the first and last characters are checked: "{x}" and "[1]" count as JSON, but "{x" does
     * not.
     */
    private fun String.isJsonString(): Boolean {
        if (StringUtils.isEmpty(this)) {
            return false
        }
        if (startsWith("{") && endsWith("}")) {
            return true
        }
        return startsWith("[") && endsWith("]")
    }

    /**
     *  data加密
     */
    private fun encryptString(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val context = BasicApplication.getApplication()
        //得到一个随机字符作为key
        val randomKey = RandomValidateCode.randomChar()
        //拿到公钥
        val publicKey =
            PubKeySignature.getPublicKey(context, randomKey)
        //使用公钥加密请求参数
        val desRequest = YouthSecurityHelper.encryptDes(publicKey, str)

        //使用随机key进行签名
        return RandomValidateCode.signWithKey(desRequest, randomKey) ?: ""
    }

    private fun urlEncode(content: String?): String? {
        if (content.isNullOrEmpty()) {
            return null
        }
        val tempCreator = content
        return URLEncoder.encode(tempCreator)
    }

    /**
     * This permission is needed for the Wi-Fi and operator lookups below.
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun getCommonParams(): MutableMap<String, String?> {
        // A new map is built on every call, so request_time is always current. Values typed
        // String? may be null.
        val params = mutableMapOf<String, String?>()
        val extraParams = BaseParamConfig.extraParams
        params["app_pkg"] = BaseParamConfig.appPackage
        params["app_version"] = BaseParamConfig.appVersion
        params["version_code"] = BaseParamConfig.appVersionCode
        params["device_id"] = extraParams.deviceId
        params["app_device_id"] = extraParams.appDeviceId
        params["sm_device_id"] = extraParams.smDeviceId
        params["channel"] = BaseParamConfig.channel
        params["device_brand"] = Build.BRAND
        params["device_model"] = Build.MODEL
        params["inner_version"] = extraParams.innerVersion
        // Whole seconds, truncated; for example, 12345678 ms gives "12345".
        params["request_time"] = "${System.currentTimeMillis() / 1000}"
        params["uid"] = extraParams.uid
        params["uuid"] = BaseParamConfig.openUdid
        params["oaid"] = extraParams.oaid
        params["imei"] = extraParams.imei
        params["android_id"] = extraParams.androidId
        val locale = Locale.getDefault()
        // Language and country codes joined by '-', such as "en-US"; an empty country gives "en-".
        params["language"] = String.format("%s-%s", locale.language, locale.country)
        params["os_version"] = Build.DISPLAY
        params["os_api"] = Build.VERSION.SDK_INT.toString()
        val application = BasicApplication.getApplication()
        params["dpi"] = application.resources.displayMetrics.density.toString()
        params["carrier"] = NetworkUtils.getNetworkOperatorName()
        params["resolution"] = "${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}"
        params["device_platform"] = "android"
        params["device_type"] = "android"
        // Any connection that is not Wi-Fi, including no connection, is reported as "wlan".
        params["access"] = if (NetworkUtils.isWifiConnected()) "WIFI" else "wlan"
        params["is_debug"] = if (Config.Develop) "1" else "0"
        return params
    }

}
