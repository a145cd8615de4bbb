/*
 * Copies ad fields from several input shapes onto one set of media_ keys in a caller-supplied
 * ConcurrentHashMap. Each fill method receives a lookup table that turns a logical field such as
 * title or deep_link into the JSON key or field path this source uses. It reads the values, writes
 * them under fixed media_ keys, and then sets media_action_type from the deep link, package and
 * URLs it found. fillParamsFromJson and fillParamsFromAdInfo pass the package name through
 * isValidPackageName and blank it when rejected, before it feeds the action choice. The methods
 * only add or overwrite entries, so a key that a given path never writes keeps whatever the map
 * already held.
 */
package com.media.vortex.basic.manager.parse.fields

import android.util.SparseArray
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 媒体广告参数解析Helper
 *
 * Json解析
 */
object MediaParserFieldsHelper {
    /**
     * 检查包名是否合法（禁止 H5 等保留关键字）
     * @param packageName 待检查的包名
     * @return true=合法, false=非法
     */
    fun isValidPackageName(packageName: String): Boolean {
        // An empty name is rejected before any other check, so callers that fall back to "" get
        // false here.
        if (packageName.isEmpty()) {
            return false
        }
        
        // 禁止的保留关键字（全部小写比较）
        val forbiddenKeywords = setOf("H5", "null", "undefined", "none", "unknown", "web", "h5")
        
        // Lowercasing only affects the keyword lookup; the dot, pattern and length checks below
        // run on the name as given.
        val lowerPackage = packageName.lowercase()
        
        // 检查1: 是否为保留关键字
        if (forbiddenKeywords.contains(lowerPackage)) {
            return false
        }
        
        // 检查2: 必须包含点号（包名格式要求）
        if (!packageName.contains(".")) {
            // A single segment such as "myapp" fails here even though it contains only letters.
            return false
        }
        
        // 检查3: 包名格式验证（字母/数字/下划线/点号，且点号分隔的每部分不能为空）
        // 正则: ^[a-zA-Z][a-zA-Z0-9_]*(\.[a-zA-Z][a-zA-Z0-9_]*)+$
        val pattern = Regex("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$")
        // Each dot-separated segment must start with a letter, so "com.1app" and "com..app" both
        // fail, while "com.example.app_2" passes.
        if (!pattern.matches(packageName)) {
            return false
        }
        
        // 检查4: 包名长度限制
        if (packageName.length > 256) {
            // Length is checked after the pattern, so an over-long name that matches the pattern
            // is still rejected; 256 characters pass and 257 fail.
            return false
        }
        
        return true
    }
    
    /**
     * 从JSONObject填充 media_xxx 通用参数
     *
     * @return 无
     */
    fun fillParamsFromJson(jsonObject: JSONObject, params: ConcurrentHashMap<String, Any>, jsonParams: HashMap<String, String>) {
        // DEVELOP: 系统默认值-系统ID
        val id = jsonObject.optString(jsonParams["id"], "")
        // jsonParams maps each logical field to the JSON key this source uses; each string read
        // here falls back to "" when the key is absent.
        params["media_request_id"] = id

        // DEVELOP: 系统默认值-创意标题
        val title = jsonObject.optString(jsonParams["title"], "")
        params["media_title"] = title

        // DEVELOP: 系统默认值-创意描述
        val description = jsonObject.optString(jsonParams["descriptor"] ?: jsonParams["description"], "")
        // The descriptor mapping wins over description when both are configured; only one key is
        // ever read.
        params["media_description"] = description

        // The cover goes first so it sits at index 0 of media_images, followed by the array
        // entries in order; empty strings are skipped.
        val imgs = ArrayList<String>()
        val cover = jsonObject.optString(jsonParams["cover"], "") // 配图
        if (cover.isNotEmpty()) {
            imgs.add(cover)
        }
        // The image mapping is preferred over images; a missing or non-array value leaves only the
        // cover in the list.
        val jsonArray = jsonObject.optJSONArray(jsonParams["image"] ?: jsonParams["images"]) // 图片列表
        if (jsonArray != null) {
            val newSize = jsonArray.length()
            for (i in 0 until newSize) {
                val tmp = jsonArray.optString(i)
                if (tmp.isNotEmpty()) {
                    imgs.add(jsonArray.optString(i))
                }
            }
        }
        params["media_images"] = imgs

        // DEVELOP: 视频素材地址
        val videos = ArrayList<String>()
        // The video list always holds exactly one entry, which is "" when the field is missing.
        videos.add(jsonObject.optString(jsonParams["video"], ""))
        params["media_videos"] = videos

        // DEVELOP: 落地页地址
        var browseUrl = jsonObject.optString(jsonParams["link_url"] ?: jsonParams["browse_url"], "")
        // DEVELOP: 应用商店地址
        val marketLink = jsonObject.optString(jsonParams["store_link"] ?: jsonParams["market_link"], "")
        params["media_market_link"] = marketLink

        // A missing action defaults to 1, which selects the landing-page branch below.
        val actionType = jsonObject.optInt(jsonParams["action"], 1)
        val extraParams = jsonObject.optJSONObject(jsonParams["extra_params"])

        // Both default to "" so the action logic can test them even when extra_params is absent.
        var deepLinkUrl = ""
        var fallbackUrl = ""

        if (extraParams != null) {
            deepLinkUrl = extraParams.optString(jsonParams["deep_link"], "")
            // media_deep_link is written only inside this block, so without extra_params the map
            // keeps any earlier value for that key.
            params["media_deep_link"] = deepLinkUrl
            // 落地页兜底
            fallbackUrl = extraParams.optString(jsonParams["fallback_link"], "")
        }

        val iconUrl = jsonObject.optString(jsonParams["app_icon"], "")
        params["media_app_icon"] = iconUrl
        // App name, author and version are copied without checks, as "" when absent.
        params["media_app_name"] = jsonObject.optString(jsonParams["app_name"], "")
        
        // 验证包名合法性（拦截 H5 等保留关键字）
        var packageName = jsonObject.optString(jsonParams["app_package"], "")
        // A rejected name is stored as "", which also keeps the download branch below from
        // treating it as an app.
        if (!isValidPackageName(packageName)) {
            packageName = ""
        }
        params["media_app_package"] = packageName
        
        params["media_app_author"] = jsonObject.optString(jsonParams["app_author"], "")
        params["media_app_version"] = jsonObject.optString(jsonParams["app_version"], "")

        // 根据 action 决定点击之后的行为类型
        when (actionType) {
            // Action 1 always ends as H5. Example: link_url missing and fallback_link "p" gives
            // media_browse_url "p".
            1 -> {
                // PRODUCE: 跳转H5
                // 优先使用browse_url,如果browse_url为空,就用extra_params的fallback_link
                if (browseUrl.isEmpty()) {
                    browseUrl = fallbackUrl
                }
                params["media_browse_url"] = browseUrl
                params["media_action_type"] = "H5"
            }
            // Actions 2 and 512 try an app route first: a valid deep link or a resolvable package
            // gives DEEPLINK without writing media_browse_url.
            2, 512 -> {
                // ADD: 下载之前判断是否可以进行deepLink
                if (AppLaunchHelper.isDeepLinkValid(deepLinkUrl) || AppLaunchHelper.isPackageNameResolvable(packageName)) {
                    params["media_action_type"] = "DEEPLINK"
                } else if (packageName.isNotEmpty()) {
                    // 有app包名，外部已确保包名合法性，直接判断下载
                    if (marketLink.isNotEmpty()) {
                        // 应用商店
                        params["media_action_type"] = "DOWNLOAD"
                    } else {
                        // With a package but no store link, candidate URLs are passed in order,
                        // browse URL at key 0 and fallback at key 1; the fallback is left out when
                        // it equals the browse URL, so the same value is checked once.
                        val downloadUrl = MediaCommonHelper.findReachableUrl(SparseArray<String>().apply {
                            append(0, browseUrl)
                            if (fallbackUrl != browseUrl) {
                                append(1, fallbackUrl)
                            }
                        })
                        // No reachable candidate drops to H5, using the same browse-then-fallback
                        // choice as action 1.
                        if (downloadUrl.isNullOrEmpty()) {
                            if (browseUrl.isEmpty()) {
                                browseUrl = fallbackUrl
                            }
                            params["media_browse_url"] = browseUrl
                            params["media_action_type"] = "H5"
                        } else {
                            // Only this path writes media_download_url in this method.
                            params["media_download_url"] = downloadUrl
                            params["media_action_type"] = "DOWNLOAD"
                        }
                    }
                } else {
                    // With no valid package there is nothing to open or download, so the action is
                    // UNKNOWN.
                    params["media_action_type"] = "UNKNOWN"
                }
            }
            else -> {
                // Any other action value, including 0 or negatives, is UNKNOWN.
                params["media_action_type"] = "UNKNOWN"
            }
        }
        // Runs last so every media_ key is already set if serialisation fails; a failure is only
        // logged and media_original_data is then not written.
        runCatching {
            val originalJSON = jsonObject.apply {
                // apply works on the caller's own object, so these three keys are removed from it
                // as well, not just left out of the stored string.
                remove("monitors")
                remove("ad_html")
                remove("st_op")
            }.toString()
            params["media_original_data"] = originalJSON
        }.onFailure {
            MediaCommonHelper.logException(it)
        }
    }

    /**
     * 填充 media_xxx 通用参数
     *
     * @return 无
     */
    fun fillParamsFromMediaObject(obj: Any, params: ConcurrentHashMap<String, Any>, fieldParseConfig: HashMap<String, ArrayList<String>>) {
        // 系统ID
        var tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["id"])
        // Each fieldParseConfig entry is a path handed to getNestedFieldValue; a null result
        // becomes "".
        val id = tmpObj?.toString() ?: ""
        params["media_request_id"] = id

        // 创意标题 / 创意描述 / 应用名
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["title"])
        val title = tmpObj?.toString() ?: ""
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["description"])
        val description = tmpObj?.toString() ?: ""
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["app_name"])
        val appName = tmpObj?.toString() ?: ""
        // Title falls back to app name, then description. Example: title "", app name "Foo",
        // description "Bar" stores "Foo"; if all three are empty, media_title is not written at
        // all.
        if (title.isNotEmpty()) {
            params["media_title"] = title
        } else if (appName.isNotEmpty()) {
            params["media_title"] = appName
        } else if (description.isNotEmpty()) {
            params["media_title"] = description
        }
        params["media_description"] = description
        params["media_app_name"] = appName

        // 图片列表
        val imgs = ArrayList<String>()
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["cover"]) // 配图
        val cover: String? = tmpObj?.toString()
        if (!cover.isNullOrEmpty()) {
            imgs.add(cover)
        }
        // Here the image config is a two-step path: the first entry locates a list on obj and the
        // second is read from each element; a value that is not a List adds nothing.
        val imagesFields = fieldParseConfig["image"] ?: fieldParseConfig["images"]
        if (!imagesFields.isNullOrEmpty()) {
            tmpObj = MediaParserMethods.getNestedFieldValue(obj, arrayListOf(imagesFields[0])) // 图片列表
            if (tmpObj is List<*>) {
                for (element in tmpObj) {
                    val largeImageUrl = MediaParserMethods.getNestedFieldValue(element, arrayListOf(imagesFields[1]))?.toString()
                    if (!largeImageUrl.isNullOrEmpty()) {
                        imgs.add(largeImageUrl)
                    }
                }
            }
        }
        params["media_images"] = imgs

        // 视频素材地址
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["video"])
        val video = tmpObj?.toString() ?: ""
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["video_large"])
        val videoLarge = tmpObj?.toString() ?: ""
        // Always two entries, normal then large, either of which may be "".
        params["media_videos"] = arrayListOf(video, videoLarge)

        // 落地页地址
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["link_url"] ?: fieldParseConfig["browse_url"])
        val browseUrl = tmpObj?.toString()
        // The URLs and the package below keep their nullable form for the action choice, while the
        // map gets "" in place of null.
        params["media_browse_url"] = browseUrl.orEmpty()

        // 应用商店地址
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["store_link"] ?: fieldParseConfig["market_link"])
        val marketLink = tmpObj?.toString()
        params["media_market_link"] = marketLink.orEmpty()

        // Deep Link 地址
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["deep_link"])
        val deepLinkUrl = tmpObj?.toString()
        params["media_deep_link"] = deepLinkUrl.orEmpty()

        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["download_url"])
        val downloadUrl = tmpObj?.toString()
        params["media_download_url"] = downloadUrl.orEmpty()

        // ICON
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["app_icon"])
        val iconUrl = tmpObj?.toString() ?: ""
        params["media_app_icon"] = iconUrl

        // AUTHOR
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["app_author"])
        val appAuthor = tmpObj?.toString() ?: ""
        params["media_app_author"] = appAuthor

        // VERSION
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["app_version"])
        val appVersion = tmpObj?.toString() ?: ""
        params["media_app_version"] = appVersion

        // APP packageName
        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["app_package"])
        val packageName = tmpObj?.toString()
        // This package name is stored without isValidPackageName, so any non-null value read here
        // reaches both the map and the resolvability check.
        params["media_app_package"] = packageName.orEmpty()

        tmpObj = MediaParserMethods.getNestedFieldValue(obj, fieldParseConfig["extra_params"])
        // proType stays 0 unless extra_params is a map holding pro_type; it is consulted only
        // after every link and package check has failed.
        var proType = 0
        // 是否LiveVideo
        val map = tmpObj as HashMap<*, *>?
        if (map?.containsKey("pro_type") == true) {
            // A null pro_type value also gives 0.
            proType = (map["pro_type"] as Int?) ?: 0
        }

        when {
            // Checks run in a fixed order and the first match wins: valid deep link, resolvable
            // package, download URL, store link, landing page, then pro_type 2 as LIVE.
            AppLaunchHelper.isDeepLinkValid(deepLinkUrl) -> {
                // 有可用的Deep Link，优先使用deep link
                params["media_action_type"] = "DEEPLINK"

                // 如果没有拿到包名，就从deep link中解析
                if (packageName.isNullOrEmpty()) {
                    // A package is derived from the deep link scheme only when none was read; an
                    // empty result keeps the "" already stored.
                    val pkg = AppLaunchHelper.getPackageNameFromScheme(deepLinkUrl)
                    if (pkg.isNotEmpty()) {
                        params["media_app_package"] = pkg
                    }
                }
            }

            // Reached only when the deep link is not valid; a resolvable package still yields
            // DEEPLINK.
            AppLaunchHelper.isPackageNameResolvable(packageName) -> {
                // 无可用的Deep Link，但可以查询到包名，优先使用package
                params["media_action_type"] = "DEEPLINK"
            }

            else -> {
                // 下载
                when {
                    // A download URL and a store link both give DOWNLOAD, so a source with both is
                    // handled the same as one with either.
                    !downloadUrl.isNullOrEmpty() -> params["media_action_type"] = "DOWNLOAD"
                    !marketLink.isNullOrEmpty() -> params["media_action_type"] = "DOWNLOAD"
                    !browseUrl.isNullOrEmpty() -> params["media_action_type"] = "H5"
                    // LIVE needs no URL, but loses to any non-empty download, store or landing
                    // page link.
                    proType == 2 -> params["media_action_type"] = "LIVE"
                    else -> params["media_action_type"] = "UNKNOWN"
                }
            }
        }
    }

    /**
     * 取value填充 media_xxx 通用参数
     *
     * 适用于快手联盟
     *
     * @return 无
     */
    @Throws(JSONException::class)
    fun fillParamsFromAdInfo(type: String, jsonString: Any?, params: ConcurrentHashMap<String, Any>, jsonParams: HashMap<String, String>) {
        // Only a String is parsed; any other type, including null, takes the else branch and
        // records a failure reason instead.
        when (jsonString) {
            is String -> {
                // Malformed text makes the constructor throw JSONException, which the method lets
                // propagate as declared.
                val jsonObject = JSONObject(jsonString)
                val jsonAdInfo = jsonObject.optJSONArray("adInfo") ?: return
                // Only the first adInfo entry is read; an empty array makes the index lookup throw
                // JSONException rather than return. A missing adBaseInfo returns before any key is
                // written.
                val firstJsonObject: JSONObject = (jsonAdInfo[0] as JSONObject?) ?: return
                val jsonAdBaseInfo = firstJsonObject.optJSONObject("adBaseInfo") ?: return

                // DEVELOP: 系统默认值-系统ID
                val id: String = jsonAdBaseInfo.optInt(jsonParams["id"]).toString()
                // The id is read as an int and turned into text, so a missing id is stored as "0".
                params["media_request_id"] = id

                // DEVELOP: 系统默认值-创意标题(广告名称)
                val title = jsonAdBaseInfo.optString(jsonParams["title"], "")
                params["media_title"] = title

                // DEVELOP: 系统默认值-创意描述(广告名称)
                val description: String = jsonAdBaseInfo.optString(jsonParams["description"], "")
                params["media_description"] = description

                // PRODUCE: 图片或视频列表
                val images = HashSet<String?>()

                // images is a set, so repeated URLs collapse into one and the final list order
                // follows the set, not the JSON order.
                val jsonImgArray: JSONArray? = jsonAdBaseInfo.optJSONArray(jsonParams["image"] ?: jsonParams["images"])
                if (jsonImgArray != null && jsonImgArray.length() > 0) {
                    // 大图
                    val n = jsonImgArray.length()
                    for (i in 0 until n) {
                        // Each array entry is read as a string; empty ones are skipped.
                        val cover = jsonImgArray[i] as String
                        if (cover.isNotEmpty()) {
                            images.add(cover)
                        }
                    }
                }
                // A missing material block returns here, leaving id, title and description written
                // but no images, app fields or action type.
                val jsonMaterialInfo = firstJsonObject.optJSONObject("adMaterialInfo") ?: return
                val jsonMaterialFeature = jsonMaterialInfo.optJSONArray("materialFeature") ?: return
                val jsonMaterialObject: JSONObject = (jsonMaterialFeature[0] as JSONObject?) ?: return

                // 素材-封面
                images.add(jsonMaterialObject.optString(jsonParams["cover"], ""))
                // The cover is added even when empty, so media_images can contain "". featureType
                // 1 stores the video field as the single video, 2 treats that same field as an
                // image, and any other type writes no media_videos.
                when (jsonMaterialObject.optInt("featureType", 0)) {
                    1 -> { // 视频
                        val videos = ArrayList<String>()
                        videos.add(jsonMaterialObject.optString(jsonParams["video"], ""))
                        params["media_videos"] = videos
                    }

                    2 -> { // 图片
                        images.add(jsonMaterialObject.optString(jsonParams["video"], ""))
                    }
                }

                // 素材-图片
                params["media_images"] = images.toMutableList()

                // 应用名称
                val appName = jsonAdBaseInfo.optString(jsonParams["app_name"], "")
                params["media_app_name"] = appName

                // Icon
                val iconUrl = jsonAdBaseInfo.optString(jsonParams["app_icon"], "")
                params["media_app_icon"] = iconUrl

                // author
                val appAuthor = jsonAdBaseInfo.optString(jsonParams["app_author"], "")
                params["media_app_author"] = appAuthor

                // version
                val appVersion = jsonAdBaseInfo.optString(jsonParams["app_version"], "")
                params["media_app_version"] = appVersion

                // APPPackage - 验证包名合法性
                var packageName = jsonAdBaseInfo.optString(jsonParams["app_package"], "")
                // A rejected name becomes "" before both storage and the action choice.
                if (!isValidPackageName(packageName)) {
                    packageName = ""
                }
                params["media_app_package"] = packageName

                // Without conversion info the method returns after the app fields, so no URLs and
                // no media_action_type are written.
                val jsonAdConversionInfo = firstJsonObject.optJSONObject("adConversionInfo") ?: return

                // 落地页地址
                val browseUrl = jsonAdConversionInfo.optString(jsonParams["link_url"] ?: jsonParams["browse_url"], "")
                params["media_browse_url"] = browseUrl

                // 应用商店地址
                val marketLink = jsonAdConversionInfo.optString(jsonParams["store_link"] ?: jsonParams["market_link"], "")
                params["media_market_link"] = marketLink

                // Deeplink
                val deepLinkUrl = jsonAdConversionInfo.optString(jsonParams["deep_link"], "")
                params["media_deep_link"] = deepLinkUrl

                // 下载地址
                val downloadUrl = jsonAdConversionInfo.optString(jsonParams["download_url"], "")
                params["media_download_url"] = downloadUrl


                /*
                适配快手
                ----------
                1. deeplink > deeplink           有deeplink
                2. deeplink > package            无deeplink，有包名
                3. deeplink > download           无deeplink、包名，有下载
                4. deeplink > h5                 无deeplink、包名、下载，有落地页
                */
                when {
                    // The first match wins: valid deep link, resolvable package, download URL,
                    // store link, landing page, else UNKNOWN. Example: no valid deep link, an
                    // unresolvable package, an empty download URL and store link "m" give
                    // DOWNLOAD.
                    AppLaunchHelper.isDeepLinkValid(deepLinkUrl) -> {
                        // 有可用的Deep Link，优先使用deep link
                        params["media_action_type"] = "DEEPLINK"

                        // 如果没有拿到包名，就从deep link中解析
                        if (packageName.isEmpty()) {
                            // A package is derived from the deep link only when the validated one
                            // is empty.
                            val pkg = AppLaunchHelper.getPackageNameFromScheme(deepLinkUrl)
                            if (pkg.isNotEmpty()) {
                                params["media_app_package"] = pkg
                            }
                        }
                    }

                    AppLaunchHelper.isPackageNameResolvable(packageName) -> {
                        // 无可用的Deep Link，但可以查询到包名
                        params["media_action_type"] = "DEEPLINK"
                    }

                    else -> {
                        when {
                            downloadUrl.isNotEmpty() -> params["media_action_type"] = "DOWNLOAD"
                            marketLink.isNotEmpty() -> params["media_action_type"] = "DOWNLOAD"
                            browseUrl.isNotEmpty() -> params["media_action_type"] = "H5"
                            else -> params["media_action_type"] = "UNKNOWN"
                        }
                    }
                }
                // The stored original is the input string itself, unmodified.
                runCatching {
                    // 原始json
                    params["media_original_data"] = jsonString
                }.onFailure {
                    MediaCommonHelper.logException(it)
                }
            }

            else -> {
                // On a wrong type only these two keys are written; the message includes the class
                // name when the value is non-null.
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = if (jsonString == null) {
                    "快手联盟${type}广告对象类型异常"
                } else {
                    "快手联盟${type}广告对象类型异常: ClassType=${jsonString.javaClass.name}"
                }
            }
        }
    }

    /**
     * 取value填充 media_xxx 通用参数
     *
     * 适用于优量汇
     *
     * @return 无
     */
    fun fillParamsFromGenericJson(jsonObject: Any?, params: ConcurrentHashMap<String, Any>, jsonParams: HashMap<String, String>) {
        // Only a JSONObject is read; anything else records UNKNOWN and a failure reason naming its
        // class, or "Unknown" for null.
        when (jsonObject) {
            is JSONObject -> {
                // DEVELOP: 系统默认值-系统ID
                val id: String = jsonObject.optString(jsonParams["id"], "")
                params["media_request_id"] = id

                // The ecpm value is stored as parser_cpm, defaulting to 0 when absent.
                val ecpm: Int = jsonObject.optInt(jsonParams["ecpm"], 0)
                params["parser_cpm"] = ecpm

                // DEVELOP: 系统默认值-创意标题(广告名称)
                val title: String = jsonObject.optString(jsonParams["title"], "")
                params["media_title"] = title

                // DEVELOP: 系统默认值-创意描述(广告名称)
                val description: String = jsonObject.optString(jsonParams["description"], "")
                params["media_description"] = description

                // PRODUCE: 图片或视频列表
                val images = ArrayList<String>()
                // Here image is a single string, not an array, so media_images holds at most two
                // entries: cover then image.
                val cover: String = jsonObject.optString(jsonParams["cover"], "") // 配图
                if (cover.isNotEmpty()) {
                    images.add(cover)
                }
                val image = jsonObject.optString(jsonParams["image"] ?: jsonParams["images"], "")
                if (image.isNotEmpty()) {
                    images.add(image)
                }
                params["media_images"] = images

                // PRODUCE: 视频素材地址
                val videos = ArrayList<String>()
                // One video entry, which may be "".
                videos.add(jsonObject.optString(jsonParams["video"], ""))
                params["media_videos"] = videos

                // DEVELOP: 落地页地址
                val browseUrl = jsonObject.optString(jsonParams["link_url"] ?: jsonParams["browse_url"], "")
                params["media_browse_url"] = browseUrl

                // Deeplink
                val deepLinkUrl = jsonObject.optString(jsonParams["deep_link"], "")
                params["media_deep_link"] = deepLinkUrl

                // DEVELOP: 应用信息
                val jsonAppConfig: JSONObject? = jsonObject.optJSONObject(jsonParams["extra_params"])
                // Package and download URL stay "" unless extra_params is present, so they count
                // as missing in the action choice.
                var packageName = ""
                var downloadUrl = ""

                // App name, package, download URL and icon are written only when this block
                // exists; otherwise those keys keep earlier map values.
                if (jsonAppConfig != null) {
                    // 应用名称
                    val apkName = jsonAppConfig.optString(jsonParams["app_name"], "")
                    params["media_app_name"] = apkName

                    // DEVELOP: 应用信息-包名
                    packageName = jsonAppConfig.optString(jsonParams["app_package"], "")
                    // This package is stored as read, without isValidPackageName.
                    params["media_app_package"] = packageName

                    // 下载地址
                    downloadUrl = jsonAppConfig.optString(jsonParams["download_url"], "")
                    params["media_download_url"] = downloadUrl

                    // Icon
                    val iconUrl = jsonAppConfig.optString(jsonParams["app_icon"], "")
                    if (iconUrl.isNotEmpty()) {
                        params["media_app_icon"] = iconUrl
                    } else { // 无配置icon,直接复用广告图片做icon
                        // Example: no icon configured and image "i" gives media_app_icon "i"; if
                        // image is also empty, the icon is "".
                        params["media_app_icon"] = image
                    }

                    val jsonAppDetail: JSONObject? = jsonAppConfig.optJSONObject(jsonParams["app_detail"])

                    // Author and version are written only when extra_params holds an app_detail
                    // object.
                    if (jsonAppDetail != null) {
                        val appAuthor = jsonAppDetail.optString(jsonParams["app_author"], "")
                        params["media_app_author"] = appAuthor

                        // DEVELOP: 应用信息-版本
                        val version = jsonAppDetail.optString(jsonParams["app_version"], "")
                        params["media_app_version"] = version
                    }
                }
                // 应用商店地址
                var storeLink = jsonObject.optString(jsonParams["store_link"], "")
                // store_link takes priority; market_params is read for market_link only when
                // store_link is empty.
                if (storeLink.isEmpty()) { // 未下发store_link时从market_params中获取
                    val modAdContainer: JSONObject? = jsonObject.optJSONObject(jsonParams["market_params"])
                    if (modAdContainer != null) {
                        storeLink = modAdContainer.optString(jsonParams["market_link"], "")
                    }
                }
                params["media_market_link"] = storeLink

                // 获取wx相关字段
                val wxGhId = jsonObject.optString(jsonParams["wx_gh_id"], "")
                val wxAppId = jsonObject.optString(jsonParams["wx_app_id"], "")
                val wxPagePath = jsonObject.optString(jsonParams["wx_page_path"], "")
                // wx_extra_data must be an object; it is serialised to text, or "" when absent or
                // not an object.
                val wxExtraData = jsonObject.optJSONObject(jsonParams["wx_extra_data"])?.toString() ?: ""
                // 封装wx参数
                if (wxGhId.isNotEmpty() && wxAppId.isNotEmpty() && wxPagePath.isNotEmpty()) {
                    // The mini program route needs gh id, app id and page path all non-empty, and
                    // then overrides every link-based choice; the extra data may be empty.
                    params["media_action_type"] = "WX_MINI_PROGRAM"
                    params["media_wx_app_id"] = wxAppId
                    params["media_wx_proto_id"] = wxGhId
                    params["media_wx_pager_path"] = wxPagePath
                    params["media_wx_extra_data"] = wxExtraData
                } else {
                    /*
                    1. deeplink > deeplink           有deeplink
                    2. deeplink > package            无deeplink，有包名
                    3. deeplink > download           无deeplink、包名，有下载
                    4. deeplink > h5                 无deeplink、包名、下载，有落地页
                    */
                    when {
                        // Otherwise the order is valid deep link, resolvable package, download
                        // URL, then landing page; the store link is stored but takes no part in
                        // this choice.
                        AppLaunchHelper.isDeepLinkValid(deepLinkUrl) -> {
                            // 有可用的Deep Link，优先使用deep link
                            params["media_action_type"] = "DEEPLINK"
                        }

                        AppLaunchHelper.isPackageNameResolvable(packageName) -> {
                            // 无可用的Deep Link，但可以查询到包名
                            params["media_action_type"] = "DEEPLINK"
                        }

                        else -> {
                            when {
                                downloadUrl.isNotEmpty() -> params["media_action_type"] = "DOWNLOAD"
                                browseUrl.isNotEmpty() -> params["media_action_type"] = "H5"
                                else -> params["media_action_type"] = "UNKNOWN"
                            }
                        }
                    }
                }
                // Stores the full object as text after every other key is set; a failure is only
                // logged.
                runCatching {
                    // 原始json
                    params["media_original_data"] = jsonObject.toString()
                }.onFailure {
                    MediaCommonHelper.logException(it)
                }
            }

            else -> {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇广告对象类型异常: ClassName=${jsonObject?.javaClass?.name ?: "Unknown"}"
            }
        }
    }
}
