/*
 * Describes ranking channels as parsed by Gson, where each channel has a primary category name, an
 * icon URL and a list of subcategory entries. defaultConfig builds a fixed set of channels in code
 * with the same shape, so they can be used where no server list is at hand.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class RankChannelItem(
        @SerializedName("primary_category")
        val primaryCategory: String = "",
        @SerializedName("rank_icon")
        val rankIcon: String = "",
        @SerializedName("subcategory")
        val subcategory: MutableList<RankSubcategoryItem> = mutableListOf(),
) {

    companion object {
        /**
         * Builds new mutable lists on each call, so a caller can change the result without
         * affecting later calls.
         */
        fun defaultConfig(): MutableList<RankChannelItem> {
            // The first entry keeps the default showGenderPref of 0, and the other three pass 1.
            val novelCategoryList = mutableListOf(
                    RankSubcategoryItem("推荐榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_tuijian.webp"),
                    RankSubcategoryItem("完本榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_wanben.webp", 1),
                    RankSubcategoryItem("追更榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_zuigeng.webp", 1),
                    RankSubcategoryItem("黑马榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_heima.webp", 1),
            )

            // All five entries keep showGenderPref at 0.
            val chuBanCategoryList = mutableListOf(
                    RankSubcategoryItem("热门榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_chubanremen.webp"),
                    RankSubcategoryItem("典藏榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_diancang.webp"),
                    RankSubcategoryItem("知识榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_zhishi.webp"),
                    RankSubcategoryItem("名家榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_mingjia.webp"),
                    RankSubcategoryItem("飙升榜", "http://cdn.rankicons.example/noval/image/ic_rank_bg_biaosheng.webp"),
            )
            // The last two channels get no subcategories and fall back to an empty mutable list.
            // The first two reuse their first subcategory's icon.
            return mutableListOf(
                    RankChannelItem("小说", "http://cdn.rankicons.example/noval/image/ic_rank_bg_tuijian.webp", novelCategoryList),
                    RankChannelItem("出版", "http://cdn.rankicons.example/noval/image/ic_rank_bg_chubanremen.webp", chuBanCategoryList),
                    RankChannelItem("听书", "http://cdn.rankicons.example/noval/image/ic_rank_bg_tingshu.webp"),
                    RankChannelItem("短篇", "http://cdn.rankicons.example/noval/image/ic_rank_bg_duanpian.webp"),
            )
        }
    }
}
