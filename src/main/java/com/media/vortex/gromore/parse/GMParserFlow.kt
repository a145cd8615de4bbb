/*
 * Turns a feed ad object into a shared ConcurrentHashMap of result fields, using remote parser
 * config chosen by the running SDK plugin version. handleParseFlow is the entry point. It checks
 * the ad, the plugin version and GlobalConfig.sdkConfig, then unwraps the ad by reflection through
 * GMParserHelper. It then either reads fields directly or reads slot and platform tags to dispatch
 * to one per-network routine (CSJ, BQT, YLH, KS). Every routine writes into the same params map,
 * and a failed step sets media_action_type to UNKNOWN with a parser_fail_reason instead of
 * throwing. Throwables in the main block are caught, logged and turned into a failure reason; on
 * success the whole map is logged as JSON.
 */
package com.media.vortex.gromore.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.bean.MediaParserClass
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

internal object GMParserFlow {

    /**
     * Log tag passed to every MediaPrivateLogger call in this object: the simple class name.
     */
    private val classTarget = GMParserFlow::class.java.simpleName

    //[STEP-2]：各平台类反射解析并优化解析结果
    fun handleParseFlow(mediaObject: TTFeedAd?, params: ConcurrentHashMap<String, Any>) {
        // A null ad ends the flow before any config lookup, so parser_plugin_version stays unset
        // in this case.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "GroMore信息流广告对象为Null"
            return
        }

        // The plugin version selects which parser config entry applies; because of the ?. call, a
        // missing ad manager is handled the same way as an empty version.
        val mPluginVersion = TTAdSdk.getAdManager()?.pluginVersion
        if (mPluginVersion.isNullOrEmpty()) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            params["parser_plugin_version"] = "UNKNOWN"
            return
        }

        // Recorded before the config checks, so it stays in params even when a later step fails.
        params["parser_plugin_version"] = "$mPluginVersion"

        val adInfo = GlobalConfig.sdkConfig ?: run {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }

        // Only the first flowGm entry whose pluginVersion equals the running version is used;
        // later duplicates are ignored, and no match ends the flow as UNKNOWN.
        val parserConfig = adInfo.flowGm?.firstOrNull { it.pluginVersion == mPluginVersion } ?: run {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }

        // Any Throwable from the reflective parsing, including OutOfMemoryError, becomes a failed
        // result handled below instead of reaching the caller; a return@runCatching exit counts as
        // success.
        val mResultRun = runCatching {
            var parseGmObject: Any? = null
            var fallbackReason = ""
            // The media_slot_platform value set by the caller chooses between the classConfigGmCsj
            // and classConfigGm lists, and below it chooses between direct field filling and
            // platform dispatch.
            val mClassConfigList =
                if (params["media_slot_platform"] == "") parserConfig.classConfigGmCsj else parserConfig.classConfigGm

            if (mClassConfigList.isNullOrEmpty()) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = fallbackReason
                return@runCatching
            }

            // The returned object is treated as null when the class config list could not be
            // resolved against the ad.
            parseGmObject = GMParserHelper.handleParseClassConfigList("", fallbackReason, mediaObject, params, mClassConfigList)

            //解析是否成功
            if (parseGmObject == null) {
                // A null result is recorded, but the flow goes on; handleParseFieldsCSJ and the
                // per-network routines have their own null guards, which overwrite this reason.
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = fallbackReason
            }

            if (params["media_slot_platform"] == "") {
                val tempGromore = ""
                params["parser_platform"] = tempGromore
                // In this branch the basic creative fields come straight from the TTFeedAd API,
                // not from reflection; a missing request_id in mediaExtraInfo becomes an empty
                // string.
                params["media_request_id"] =
                    mediaObject.mediaExtraInfo["request_id"] ?: ""
                params["media_title"] = mediaObject.title ?: ""
                params["media_description"] = mediaObject.description ?: ""

                // Null images and images with null or empty URLs are skipped, so media_images is
                // always set but may be an empty list.
                val tempImages = arrayListOf<String>()
                mediaObject.imageList?.forEach { item ->
                    item?.let {
                        if (!it.imageUrl.isNullOrEmpty()) {
                            tempImages.add(it.imageUrl)
                        }
                    }
                }

                // Compliance info fills app name, author and version first; handleParseFieldsCSJ
                // reads those keys by reflection only when they are still absent.
                mediaObject.complianceInfo?.let {
                    params["media_app_name"] = it.appName ?: ""
                    params["media_app_author"] = it.developerName ?: ""
                    params["media_app_version"] = it.appVersion ?: ""
                }
                params["media_images"] = tempImages

                val fieldParseConfig = parserConfig.fieldConfigCsj
                if (fieldParseConfig == null) {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                    return
                }

                // parseGmObject may be null here, and handleParseFieldsCSJ then records the
                // failure.
                handleParseFieldsCSJ(parseGmObject, params, fieldParseConfig)

            } else {
                val fieldParseConfig = parserConfig.fieldConfigGm
                if (fieldParseConfig == null) {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                    return@runCatching
                }

                val methodParser = MediaParserMethods
                // Slot and platform are read from the unwrapped object using the field names
                // configured under "slot" and "platform" in fieldConfigGm.
                val tagGmSlot = methodParser.getFieldValueByName(parseGmObject, fieldParseConfig["slot"])
                val tagGmPlatform = methodParser.getFieldValueByName(parseGmObject, fieldParseConfig["platform"])

                // The slot tag must equal the caller's media_slot_id; a mismatch stops parsing as
                // UNKNOWN, so fields are never filled from an object of another slot.
                if (params["media_slot_id"] != tagGmSlot) {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                    return@runCatching
                }

                if (tagGmPlatform == null) {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = "解析到的广告平台为Null"
                    return@runCatching
                }

                // Each branch sets parser_platform and needs its own class config list before it
                // calls its routine.
                when (tagGmPlatform) {
                    "baidu" -> {
                        val tempGromore = ""
                        params["parser_platform"] = tempGromore
                        val classList = parserConfig.classConfigBqt ?: run {
                            params["media_action_type"] = "UNKNOWN"
                            params["parser_fail_reason"] = ""
                            return@runCatching
                        }
                        handleParseFlowBQT(parseGmObject, params, classList)
                    }

                    "pangle" -> {
                        val tempGromore = ""
                        params["parser_platform"] = tempGromore
                        val classList = parserConfig.classConfigCsj ?: run {
                            params["media_action_type"] = "UNKNOWN"
                            params["parser_fail_reason"] = ""
                            return@runCatching
                        }

                        // The same TTFeedAd fields as in the direct branch are copied before
                        // reflection, so the CSJ field pass only fills app info that is still
                        // missing.
                        params["media_request_id"] =
                            mediaObject.mediaExtraInfo["request_id"] ?: ""
                        params["media_title"] = mediaObject.title ?: ""
                        params["media_description"] = mediaObject.description ?: ""

                        val tempImages = arrayListOf<String>()
                        mediaObject.imageList?.forEach { item ->
                            item?.let {
                                if (!it.imageUrl.isNullOrEmpty()) {
                                    tempImages.add(it.imageUrl)
                                }
                            }
                        }

                        mediaObject.complianceInfo?.let {
                            params["media_app_name"] = it.appName ?: ""
                            params["media_app_author"] = it.developerName ?: ""
                            params["media_app_version"] = it.appVersion ?: ""
                        }
                        params["media_images"] = tempImages

                        // fieldConfigCsj may be null; handleParseFlowCSJ then records UNKNOWN.
                        handleParseFlowCSJ(
                            parseGmObject,
                            params,
                            classList,
                            parserConfig.fieldConfigCsj
                        )
                    }

                    "" -> {
                        val tempGromore = ""
                        params["parser_platform"] = tempGromore
                        val classList = parserConfig.classConfigYlh
                        if (classList.isNullOrEmpty()) {
                            params["media_action_type"] = "UNKNOWN"
                            params["parser_fail_reason"] = ""
                            return@runCatching
                        }
                        handleParseFlowYLH(parseGmObject, params, classList)
                    }

                    "" -> {
                        val tempGromore = ""
                        params["parser_platform"] = tempGromore
                        val classList = parserConfig.classConfigKs
                        if (classList.isNullOrEmpty()) {
                            params["media_action_type"] = "UNKNOWN"
                            params["parser_fail_reason"] = ""
                            return@runCatching
                        }
                        handleParseFlowKS(parseGmObject, params, classList)
                    }

                    else -> {
                        // Other platforms are not parsed: they are logged and marked with
                        // parser_fail_type Ignored, and the platform name is appended to the
                        // failure reason.
                        MediaPrivateLogger.logError(
                            classTarget,
                            "暂时不解析其他联盟的广告对象：Platform=${tagGmPlatform}"
                        )
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_type"] = "Ignored"

                        fallbackReason += tagGmPlatform
                        params["parser_fail_reason"] = fallbackReason
                    }
                }
            }
        }

        // 获取异常结果并打印
        mResultRun.exceptionOrNull()?.let { e ->
            MediaPrivateLogger.logError(classTarget, "${e.message}")
            MediaCommonHelper.logException(e)

            // A caught throwable overrides whatever outcome params held before, with UNKNOWN and a
            // reason built from the error.
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] =
                when (e) {
                    is OutOfMemoryError -> {
                        // For OutOfMemoryError the message is not used, and a garbage collection
                        // is requested before the reason is stored.
                        System.gc()
                        ""
                    }

                    else -> "" + e.message
                }
        }

        // 打印最终结果
        mResultRun.onSuccess {
            // Runs for early return@runCatching exits as well, so the map is logged even when it
            // records a failure.
            val adInfoJson = params.toJson()
            MediaPrivateLogger.logError(classTarget, "$adInfoJson")
        }
    }

    //[STEP-2]：以系统化的方式对穿山甲广告对象进行解析
    private fun handleParseFlowCSJ(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>,
        fieldParseConfig: HashMap<String, ArrayList<String>>?,
    ) {
        // The raw object from the platform dispatch is unwrapped again with classConfigCsj, and
        // its fields are then read by handleParseFieldsCSJ.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "穿山甲信息流广告对象为Null"
            return
        }

        //解析穿山甲对象
        var fallbackReason = ""
        // The resolved object is passed on even when null; handleParseFieldsCSJ records that case
        // itself.
        val parsedAdObject = GMParserHelper.handleParseClassConfigList("", fallbackReason, mediaObject, params, parseClassList)
        if (fieldParseConfig != null) {
            handleParseFieldsCSJ(parsedAdObject, params, fieldParseConfig)
            return
        } else {
            // Without a field config no fields can be read, so the action type is UNKNOWN.
            params["media_action_type"] = "UNKNOWN"
            fallbackReason = ""
        }
        params["parser_fail_reason"] = fallbackReason
    }

    /**
     * [STEP-X3]：以系统化的方式解析字节信息流广告对象
     */
    private fun handleParseFieldsCSJ(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        fieldParseConfig: HashMap<String, ArrayList<String>>,
    ) {
        // Reads each result field by a nested field path from fieldParseConfig, then sets
        // media_action_type from the deep link, the package, the download and market links, the
        // browse URL and an extra type value, in that priority.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "穿山甲信息流广告解析对象为Null"
            return
        }

        // media_videos always holds two entries, video then video_large, with an empty string for
        // any missing value.
        val methodParser = MediaParserMethods
        //获取视频素材地址
        params["media_videos"] = arrayListOf(methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["video"])?.toString()
            ?: "", methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["video_large"])?.toString()
            ?: ""
        )

        //获取广告落地页地址和应用商店地址
        val fieldBrowseUrl =
            methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["link_url"] ?: fieldParseConfig["browse_url"])?.toString()
        // The browse_url path is used only when the config has no link_url key at all, not when a
        // link_url lookup yields null.
        params["media_browse_url"] = fieldBrowseUrl ?: ""

        // The same rule applies here: market_link is used only when the config has no store_link
        // key.
        val fieldMarketLink =
            methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["store_link"] ?: fieldParseConfig["market_link"])?.toString()
        params["media_market_link"] = fieldMarketLink ?: ""

        //获取广告跳转方式-DeepLink
        val tagDeeplink =
            methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["deep_link"])?.toString()
        params["media_deep_link"] = tagDeeplink ?: ""

        // ConcurrentHashMap cannot hold null values, so a null get means the key was never set;
        // values already taken from compliance info are kept.
        if (params["media_app_name"] == null) {
            params["media_app_name"] =
                methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["app_name"])?.toString() ?: ""
        }

        // Unlike name, author and version, the icon is always overwritten by the reflective value.
        params["media_app_icon"] =
            methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["app_icon"])?.toString() ?: ""

        if (params["media_app_author"] == null) {
            params["media_app_author"] =
                methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["app_author"])?.toString() ?: ""
        }

        if (params["media_app_version"] == null) {
            params["media_app_version"] =
                methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["app_version"])?.toString() ?: ""
        }

        val tagPackname =
            methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["app_package"])?.toString()
        params["media_app_package"] = tagPackname ?: ""

        val fieldDownloadUrl = methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["download_url"])?.toString()
        params["media_download_url"] = fieldDownloadUrl ?: ""

        // A non-map value makes this cast throw ClassCastException, which the runCatching in
        // handleParseFlow catches; tagType defaults to 0 when extra or its entry is missing.
        val extra = methodParser.getNestedFieldValue(mediaObject, fieldParseConfig["extra_params"]) as HashMap<String, Any?>?
        val tagType = extra?.get("") as Int? ?: 0

        // A valid deep link wins over all other signals; the package is taken from the scheme only
        // when reflection found none and the scheme yields a non-empty name.
        if (AppLaunchHelper.isDeepLinkValid(tagDeeplink)) {   //解析DeepLink跳转地址
            params["media_action_type"] = "DEEPLINK"

            //若包名为Null，则从DeepLink地址中尝试获取
            if (tagPackname.isNullOrEmpty()) {
                val fieldSchemePackageName = AppLaunchHelper.getPackageNameFromScheme(tagDeeplink)
                if (fieldSchemePackageName.isNotEmpty()) {
                    params["media_app_package"] = fieldSchemePackageName
                }
            }

        } else {
            // Without a valid deep link, a resolvable package still gives DEEPLINK, then a
            // download or market link gives DOWNLOAD, then a browse URL selects its own value;
            // e.g. with all links empty, tagType 2 gives LIVE and tagType 0 gives UNKNOWN.
            params["media_action_type"] = if (AppLaunchHelper.isPackageNameResolvable(tagPackname)) {
                "DEEPLINK"

            } else {
                if (!fieldDownloadUrl.isNullOrEmpty() || !fieldMarketLink.isNullOrEmpty()) {
                    "DOWNLOAD"

                } else if (!fieldBrowseUrl.isNullOrEmpty()) {
                    ""

                } else {
                    when (tagType) {
                        2 -> "LIVE"  //直播
                        else -> "UNKNOWN"
                    }
                }
            }
        }

        // UNKNOWN results log the object's hash code and the full params for inspection.
        if (params["media_action_type"] == "UNKNOWN") {
            MediaPrivateLogger.logError(classTarget, "${mediaObject.hashCode()}, Params=${params.toJson()}")
        }
    }

    //[STEP-2]：以系统化的方式解析百青藤广告对象
    private fun handleParseFlowBQT(mediaObject: Any?, params: ConcurrentHashMap<String, Any>, parseClassList: ArrayList<MediaParserClass>) {
        // Unwraps the ad to a List, picks the first JSONObject whose checked key holds a non-empty
        // string, and maps that JSON into params through jsonParamsBqt.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "百青藤信息流广告解析对象为Null"
            return
        }

        var fallbackReason = ""
        val parsedAdObject = GMParserHelper.handleParseClassConfigList("", fallbackReason, mediaObject, params, parseClassList)
        // Any result that is not a List is treated as a failure.
        if (parsedAdObject == null || parsedAdObject !is List<*>) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = fallbackReason

        } else if (parsedAdObject.isNotEmpty()) {
            //解析百青藤JSON对象
            var tagJsonObject: Any? = null
            // Null and non-JSONObject items are skipped, and an item whose value is empty is
            // passed over while the search goes on.
            for (item in parsedAdObject) {
                if (item == null || item !is JSONObject) continue

                if (item.has("")) {
                    val tagMateriel = item.optString("", "")
                    if (tagMateriel.isEmpty()) continue
                    tagJsonObject = item
                    break
                }
            }

            tagJsonObject?.let {
                if (it is JSONObject) {
                    // sdkConfig is read again here, and a missing config returns from the whole
                    // method.
                    val adInfo = GlobalConfig.sdkConfig ?: run {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return
                    }

                    //BQT Json Params -> ParamsKey-Field
                    val fieldParseConfigBqt = adInfo.jsonParamsBqt ?: run {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return
                    }

                    // Fills params from the chosen JSONObject using the key-to-field map; the
                    // return skips the failure branches below.
                    MediaParserFieldsHelper.fillParamsFromJson(it, params, fieldParseConfigBqt)
                    return

                } else {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                }

            } ?: run {
                // No item qualified, so no JSON object was chosen.
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = ""
            }

        } else {
            // An empty list has nothing to parse.
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
        }
    }

    //[STEP-2]：以系统化的方式对【快手-信息流】广告对象进行解析
    private fun handleParseFlowKS(mediaObject: Any?, params: ConcurrentHashMap<String, Any>, parseClassList: ArrayList<MediaParserClass>) {
        // Unwraps the ad with the KS class list, then fills params from the resolved object
        // through the jsonParamsKs field map.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "快手联盟信息流广告解析对象为Null"
            return
        }

        var fallbackReason = ""
        val parsedAdObject = GMParserHelper.handleParseClassConfigList("", fallbackReason, mediaObject, params, parseClassList)

        // This if expression either yields jsonParamsKs or returns from the method, so the config
        // is never null at the fill call; the resolved object's type is not checked.
        val fieldParseConfig =
            if (parsedAdObject != null) {
                val adInfo = GlobalConfig.sdkConfig ?: run {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                    return
                }

                //KS Params -> ParamsKey-Field
                adInfo.jsonParamsKs ?: run {
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_reason"] = ""
                    return
                }

            } else {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "快手联盟信息流广告对象类型异常"
                return
            }

        // Reads fields from the resolved object into params as named by the KS config.
        MediaParserFieldsHelper.fillParamsFromAdInfo("", parsedAdObject, params, fieldParseConfig)
    }

    //[STEP-2]：以系统化的方式对【优量汇-信息流】广告对象进行解析
    private fun handleParseFlowYLH(mediaObject: Any?, params: ConcurrentHashMap<String, Any>, parseClassList: ArrayList<MediaParserClass>) {
        // Follows the same steps as the KS routine, but needs a non-empty jsonParamsYlh and fills
        // through fillParamsFromGenericJson.
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "优量汇信息流广告解析对象为Null"
            return
        }

        var fallbackReason = ""
        val parsedAdObject = GMParserHelper.handleParseClassConfigList("", fallbackReason, mediaObject, params, parseClassList)

        // A null resolution ends the routine before sdkConfig is read.
        if (parsedAdObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }

        val adInfo = GlobalConfig.sdkConfig ?: run {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }

        val fieldParseConfig = adInfo.jsonParamsYlh
        // An empty map is rejected as well as null, since it names no fields to read.
        if (fieldParseConfig.isNullOrEmpty()) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }

        // Copies the fields named in jsonParamsYlh from the resolved object into params.
        MediaParserFieldsHelper.fillParamsFromGenericJson(parsedAdObject, params, fieldParseConfig)
    }
}
