/*
 * Works out which reward-video parsing rules apply to a mediation ad object and writes what it
 * extracts into a shared parameter map. The ad SDK's plugin version selects one ParserConfig from
 * GlobalConfig.sdkConfig. Its class-config lists walk the ad object to an inner object, and its
 * field configs copy values from that object into the map. On the mediation path the inner
 * object's slot and platform are read, the slot is checked against media_slot_id, and one private
 * per-network helper runs a second walk and fill. Results go only into the map: each failure sets
 * media_action_type to "UNKNOWN" plus a parser_fail_reason.
 */
package com.media.vortex.gromore.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.config2.ParserConfig
import cn.almenex.vortex.basic.ext.toJson
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.bean.MediaParserClass
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton whose only state is the log tag, so the caller's map is the only thing each call
 * changes.
 */
object GMParserRewardVideo {
    private val classTarget = GMParserRewardVideo::class.java.simpleName

    /**
     * Returns nothing; callers read the outcome from handleParamsParent, which every branch below
     * writes into.
     */
    fun handleParseRewardVideo(mediaObject: Any?, handleParamsParent: ConcurrentHashMap<String, Any>?) {
        // With no map there is nowhere to record a result, so the call ends without logging.
        if (handleParamsParent == null) {
            return
        }
        // The safe call makes a missing ad manager look the same as a missing version: both take
        // the early UNKNOWN exit.
        val pluginVersion = TTAdSdk.getAdManager()?.pluginVersion
        if (pluginVersion.isNullOrEmpty()) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] =
                ""
            handleParamsParent["parser_plugin_version"] = "UNKNOWN"
            return
        }
        // Recorded before the later checks, so every outcome from here on carries the version that
        // picked the config.
        handleParamsParent["parser_plugin_version"] = pluginVersion
        if (mediaObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] =
                "GroMore激励视频广告对象为Null"
            return
        }
        val sdkConfigAll = GlobalConfig.sdkConfig
        if (sdkConfigAll == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] =
                ""
            return
        }
        // A linear scan where the first entry whose pluginVersion equals the running one wins,
        // later duplicates are ignored, and a null rewardVideoGm list behaves like an empty one.
        var parserConfig: ParserConfig? = null
        for (item in sdkConfigAll.rewardVideoGm ?: emptyList()) {
            if (item.pluginVersion == pluginVersion) {
                parserConfig = item
                break
            }
        }
        if (parserConfig == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] =
                ""
            return
        }
        try {
            // Which class chain is used depends on media_slot_platform matching a literal, and the
            // same test later chooses the fill path, so the two tests must stay in step.
            val parseClassList: ArrayList<MediaParserClass>?
            if (handleParamsParent["media_slot_platform"] == "") {
                parseClassList = parserConfig.classConfigGmCsj
            } else {
                parseClassList = parserConfig.classConfigGm
            }
            if (parseClassList.isNullOrEmpty()) {
                handleParamsParent["media_action_type"] = "UNKNOWN"
                handleParamsParent["parser_fail_reason"] =
                    ""
            } else {
                // The helper applies the class list to mediaObject and returns the reached inner
                // object, or null when the walk fails.
                val parsedGMRewardVideoObject = GMParserHelper.handleParseClassConfigList(
                    "", "",
                    mediaObject, handleParamsParent, parseClassList
                )
                // Failure markers are written without returning, so the code below still runs; the
                // direct branch re-checks null, and later writes to the same keys replace these
                // values.
                if (parsedGMRewardVideoObject == null) {
                    handleParamsParent["media_action_type"] = "UNKNOWN"
                    handleParamsParent["parser_fail_reason"] =
                        ""
                }
                // 基于解析的对象字段和字段配置列表填充参数
                if (handleParamsParent["media_slot_platform"] == "") {
                    // parser_platform is set before the field config is checked, so it stays in
                    // the map even when an early return follows.
                    handleParamsParent["parser_platform"] = ""
                    val fieldConfig = parserConfig.fieldConfigCsj
                    if (fieldConfig == null) {
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_reason"] =
                            ""
                        return
                    }
                    if (parsedGMRewardVideoObject == null) {
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_reason"] =
                            ""
                        return
                    }
                    // fieldConfigCsj maps each parameter key to a list of field names, the same
                    // shape handleParseRewardVideoCSJ expects.
                    MediaParserFieldsHelper.fillParamsFromMediaObject(
                        parsedGMRewardVideoObject,
                        handleParamsParent,
                        fieldConfig
                    )
                } else {
                    // Keys "slot" and "platform" in this map name the inner object's fields that
                    // identify the placement and the network.
                    val parseFields: HashMap<String, String>? = parserConfig.fieldConfigGm
                    if (parseFields == null) {
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_reason"] =
                            ""
                        return
                    }
                    // Logged before the slot and platform checks, so the log shows the map as it
                    // was before any network-specific values were filled in.
                    MediaPrivateLogger.logError(
                        classTarget,
                        "${parsedGMRewardVideoObject.hashCode()}, Params=${handleParamsParent.toJson()}"
                    )

                    // 解析必要参数，判断是否为当前广告对象对应的广告位和广告平台
                    val parsedSlot =
                        MediaParserMethods.getFieldValueByName(
                            parsedGMRewardVideoObject,
                            parseFields["slot"]
                        )
                    // This string is matched below to pick which network helper parses the object
                    // a second time.
                    val parsedPlatform =
                        MediaParserMethods.getFieldValueByName(
                            parsedGMRewardVideoObject,
                            parseFields["platform"]
                        )
                    MediaPrivateLogger.logError(
                        classTarget,
                        "解析到的广告对象: HashCode=${mediaObject.hashCode()}, SlotId=$parsedSlot, Platform=$parsedPlatform"
                    )

                    // 当存在对应联盟的广告解析配置再继续解析联盟的广告对象，否则返回暂不解析
                    if (handleParamsParent["media_slot_id"] != parsedSlot) {
                        // Reached when the object's slot differs from the requested media_slot_id,
                        // meaning the object serves another placement; nothing is filled.
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_reason"] = ""
                    } else if (parsedPlatform == null) {
                        // A null platform cannot be dispatched, so it gets its own reason rather
                        // than falling into the ignored branch.
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_reason"] =
                            "解析到的广告平台为Null"
                    } else if (parsedPlatform == "pangle") {
                        // The pangle path reuses fieldConfigCsj as the field list and
                        // classConfigCsj as the class chain; inside this branch the local
                        // classTarget hides the log tag.
                        handleParamsParent["parser_platform"] = ""
                        val config = parserConfig.fieldConfigCsj
                        val classTarget: ArrayList<MediaParserClass>? = parserConfig.classConfigCsj
                        if (classTarget != null) {
                            handleParseRewardVideoCSJ(
                                parsedGMRewardVideoObject,
                                handleParamsParent,
                                classTarget,
                                config
                            )
                        } else {
                            handleParamsParent["media_action_type"] = "UNKNOWN"
                            handleParamsParent["parser_fail_reason"] = ""
                        }
                    } else if (parsedPlatform == "baidu") {
                        // The baidu path needs only a non-null class list; its field mapping comes
                        // from global config inside the helper.
                        handleParamsParent["parser_platform"] = ""
                        val classConfig = parserConfig.classConfigBqt
                        if (classConfig != null) {
                            handleParseRewardVideoBQT(
                                parsedGMRewardVideoObject,
                                handleParamsParent,
                                classConfig
                            )
                        } else {
                            handleParamsParent["media_action_type"] = "UNKNOWN"
                            handleParamsParent["parser_fail_reason"] = ""
                        }
                    } else if (parsedPlatform == "") {
                        // Requires a non-empty class list, not just a non-null one as the two
                        // branches above do.
                        handleParamsParent["parser_platform"] = ""
                        val classConfig = parserConfig.classConfigYlh
                        if (!classConfig.isNullOrEmpty()) {
                            handleParseRewardVideoYLH(
                                parsedGMRewardVideoObject,
                                handleParamsParent,
                                classConfig
                            )
                        } else {
                            handleParamsParent["media_action_type"] = "UNKNOWN"
                            handleParamsParent["parser_fail_reason"] = ""
                        }
                    } else if (parsedPlatform == "") {
                        // Same check as the branch above, using the classConfigKs chain.
                        handleParamsParent["parser_platform"] = ""
                        val classConfig = parserConfig.classConfigKs
                        if (!classConfig.isNullOrEmpty()) {
                            handleParseRewardVideoKS(
                                parsedGMRewardVideoObject,
                                handleParamsParent,
                                classConfig
                            )
                        } else {
                            handleParamsParent["media_action_type"] = "UNKNOWN"
                            handleParamsParent["parser_fail_reason"] = ""
                        }
                    } else {
                        // Any other network is logged and marked with parser_fail_type "Ignored",
                        // with the platform name as the reason, so callers can tell a skipped
                        // network from a failed parse.
                        MediaPrivateLogger.logError(
                            classTarget,
                            "暂时不解析其他联盟的广告对象：Platform=$parsedPlatform"
                        )
                        handleParamsParent["media_action_type"] = "UNKNOWN"
                        handleParamsParent["parser_fail_type"] =
                            "Ignored"
                        handleParamsParent["parser_fail_reason"] =
                            "$parsedPlatform"
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches every Throwable, Errors included, so a reflection failure never reaches the
            // caller; the map gets UNKNOWN instead.
            MediaPrivateLogger.logError(classTarget, "" + e.message)
            MediaCommonHelper.logException(e)
            handleParamsParent["media_action_type"] = "UNKNOWN"
            // For OutOfMemoryError a GC is requested and a fixed reason stored; otherwise the
            // message is used, and a null message becomes the text "null" through the string
            // concatenation.
            handleParamsParent["parser_fail_reason"] = "" +
                    if (e is OutOfMemoryError) {
                        System.gc()
                        ""
                    } else {
                        e.message
                    }
            // Returning here skips the final log, so that log only appears on paths that leave the
            // try normally, including the soft failures that only set markers.
            return
        }
        MediaPrivateLogger.logError(classTarget, "" + handleParamsParent.toJson())
    }

    /**
     * 处理穿山甲广告对象的解析
     */
    private fun handleParseRewardVideoCSJ(
        mediaObject: Any?,
        handleParamsParent: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>,
        parserFields: HashMap<String, ArrayList<String>>?
    ) {
        // The object passed in is the inner object already reached by the mediation walk; this
        // helper walks it a second time with the network's own chain.
        if (mediaObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = "穿山甲激励视频广告对象为Null"
            return
        }
        val parsedCSJRewardVideoObject =
            GMParserHelper.handleParseClassConfigList(
                "",
                "",
                mediaObject,
                handleParamsParent,
                parseClassList
            )
        // A failed second walk stops here, before the field config is checked.
        if (parsedCSJRewardVideoObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        //解析完成后，填充参数
        if (parserFields == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        // Copies each configured key's value from the parsed object into the map using its list of
        // field names.
        MediaParserFieldsHelper.fillParamsFromMediaObject(
            parsedCSJRewardVideoObject, handleParamsParent,
            parserFields
        )
        MediaPrivateLogger.logError(
            classTarget,
            "${mediaObject.hashCode()}, Params=${handleParamsParent.toJson()}"
        )
    }

    /**
     * 处理百青藤广告对象的解析
     */
    private fun handleParseRewardVideoBQT(
        mediaObject: Any?,
        handleParamsParent: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        // The object is the inner object from the first walk, as in the pangle helper.
        if (mediaObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = "百青藤激励视频广告对象为Null"
            return
        }
        val parsedBQTRewardVideoObject =
            GMParserHelper.handleParseClassConfigList(
                "",
                "",
                mediaObject,
                handleParamsParent,
                parseClassList
            )
        // The walk must end on a non-empty List; any other type, null included, fails here.
        if (parsedBQTRewardVideoObject !is List<*> || parsedBQTRewardVideoObject.isEmpty()) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        //解析完成后，填充参数
        var servingData: Any? = null
        // The first JSONObject item that has the configured key with a non-empty string value is
        // taken, and later matches are ignored.
        for (item in parsedBQTRewardVideoObject) {
            if ((item is JSONObject) && item.has("") && item.optString(
                    "",
                    ""
                ).isNotEmpty()
            ) {
                servingData = item
                break
            }
        }
        // The !is test also smart-casts servingData to JSONObject for the fill call below.
        if (servingData == null || servingData !is JSONObject) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        // The field mapping comes from global config, not from the ParserConfig picked by plugin
        // version.
        var parserFields: HashMap<String, String>? =
            GlobalConfig.sdkConfig?.jsonParamsBqt
        if (parserFields == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        // Fills map entries from the chosen JSON item's values as named by the mapping.
        MediaParserFieldsHelper.fillParamsFromJson(servingData, handleParamsParent, parserFields)
        MediaPrivateLogger.logError(
            classTarget,
            "${mediaObject.hashCode()}, Params=${handleParamsParent.toJson()}"
        )
    }

    /**
     * 处理快手广告对象的解析
     */
    @Throws(JSONException::class)
    private fun handleParseRewardVideoKS(
        mediaObject: Any?,
        handleParamsParent: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        // The declared JSONException is caught by the try in handleParseRewardVideo, the only
        // caller here.
        if (mediaObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = "快手联盟激励视频广告对象为Null"
            return
        }
        val parsedKSRewardVideoObject =
            GMParserHelper.handleParseClassConfigList(
                "",
                "",
                mediaObject,
                handleParamsParent,
                parseClassList
            )
        // A null walk result is reported as a type error, unlike the generic reasons the other
        // helpers use.
        if (parsedKSRewardVideoObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = "快手联盟激励视频广告对象类型异常"
            return
        }

        //解析完成后，填充参数
        val parserFields: HashMap<String, String>? =
            GlobalConfig.sdkConfig?.jsonParamsKs
        if (parserFields == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }
        // Fills the map from the parsed ad-info object through the global KS mapping.
        MediaParserFieldsHelper.fillParamsFromAdInfo(
            "", parsedKSRewardVideoObject, handleParamsParent,
            parserFields
        )
        MediaPrivateLogger.logError(
            classTarget,
            "${mediaObject.hashCode()}, Params=${handleParamsParent.toJson()}"
        )
    }

    /**
     * Follows the same walk-then-fill steps as the other helpers, using the global jsonParamsYlh
     * mapping and a generic JSON fill.
     */
    private fun handleParseRewardVideoYLH(
        mediaObject: Any?,
        handleParamsParent: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        if (mediaObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = "优量汇激励视频广告对象为Null"
            return
        }
        val parsedYLHRewardVideoObject =
            GMParserHelper.handleParseClassConfigList(
                "",
                "",
                mediaObject,
                handleParamsParent,
                parseClassList
            )
        if (parsedYLHRewardVideoObject == null) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] = ""
            return
        }

        //解析完成后，填充参数
        val config = GlobalConfig.sdkConfig?.jsonParamsYlh
        // isNullOrEmpty rejects an empty mapping as well as a missing one, where the baidu and KS
        // paths reject only null.
        if (config.isNullOrEmpty()) {
            handleParamsParent["media_action_type"] = "UNKNOWN"
            handleParamsParent["parser_fail_reason"] =
                ""
            return
        }
        // Hands the walked object and mapping to the generic JSON fill, which writes the results
        // into the shared map.
        MediaParserFieldsHelper.fillParamsFromGenericJson(parsedYLHRewardVideoObject, handleParamsParent, config)
        MediaPrivateLogger.logError(
            classTarget,
            "${mediaObject.hashCode()}, Params=${handleParamsParent.toJson()}"
        )
    }
}
