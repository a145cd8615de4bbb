/*
 * Maps the book-city channel display names to short channel codes and builds keys from a code plus
 * an index. The fragment in this package uses toChannelCode to turn its channel argument into the
 * page code it sends with exposure and click reports.
 */
package com.calmeno.novel.ui.home.bookCity

/**
 * 书城来源
 */
object BookCitySource {

    /** 推荐 **/
    const val recommendType = "recommend"

    /** 男生 **/
    const val maleType = "male"

    /** 女生 **/
    const val femaleType = "female"

    /** 听书 **/
    const val audioType = "audio"

    /** 经典 **/
    const val classicType = "classic"

    /** 出版 **/
    const val publicationType = "publication"

    /** 短剧 **/
    const val dramaType = "drama"

    /** 漫剧 **/
    const val comicDramaType = "comic_drama"

    /** 记录 **/
    const val historyType = "history"

    /** 快捷入口 **/
    const val quickAccessType = "quick_access"

    /**
     * Joins the code and index with a hyphen, so makeChannelKey("male", 2) gives "male-2".
     */
    fun makeChannelKey(channelCode: String, index: Int): String {
        return "$channelCode-${index}"
    }

    /**
     * Keys are the Chinese display names. The history and quick-access codes have no entry here,
     * so toChannelCode never produces them from a name.
     */
    private val channelCodes = mapOf(
        "推荐" to recommendType,
        "男生" to maleType,
        "女生" to femaleType,
        "听书" to audioType,
        "经典" to classicType,
        "出版" to publicationType,
        "短剧" to dramaType,
        "漫剧" to comicDramaType
    )

    /**
     * 将中文类型名称转换为 channelCode
     * @param channelName 中文类型（如"推荐"、"男生"等）
     * @return channelCode（如"recommend"、"male"等）
     */
    fun toChannelCode(channelName: String?): String {
        // A known name maps to its code, so "男生" gives "male". An unknown name is returned
        // unchanged. Only a null name gives an empty result.
        return channelCodes[channelName] ?: channelName ?: ""
    }
}
