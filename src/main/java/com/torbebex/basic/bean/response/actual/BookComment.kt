/*
 * Carries one review parsed by Gson from keys such as review_id and like_count. It also has body
 * fields for a score summary and an item type.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * liked comes from is_like as an Int rather than a Boolean, so callers compare it with a number.
 */
class BookComment(
    @SerializedName("review_id")
    var id: String = "",

    @SerializedName("content")
    var content: String = "",

    @SerializedName("like_count")
    var likeNumber: Int = 0,

    @SerializedName("rating")
    var rating: Int = 0,

    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("nickname")
    var nickname: String = "",

    @SerializedName("created")
    var createdTime: String = "",

    @SerializedName("is_like")
    var liked: Int = 0,
) : Serializable {

    /**
     * bookScore and scoreNumber sit beside the per-review rating, and like the other counters they
     * start at zero.
     */
    var bookScore: Float = 0f
    var scoreNumber: Int = 0
    /**
     * Starts empty, so lookups on a fresh instance return null.
     */
    var ragingMapping: HashMap<String, Int> = HashMap()
    var commentNumber = 0
    var itemType = 0

    override fun toString(): String {
        return "BookComment(id='$id', content='$content', likeNumber=$likeNumber, rating=$rating, avatar='$avatar', nickname='$nickname', createdTime='$createdTime', licked=$liked)"
    }


}
