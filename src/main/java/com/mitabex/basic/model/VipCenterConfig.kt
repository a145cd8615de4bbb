/*
 * Holds the VIP center configuration. It maps sub_icon and sub_conf to explanation items and item
 * configs, and also carries a privilege list plus two texts that default to empty strings.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class VipCenterConfig {
    @SerializedName("sub_icon")
    var vipExplainItems: List<VipExplainItem>? = null
        private set
        get() = field

    @SerializedName("sub_conf")
    var vipCenterItemConfigs: List<VipCenterItemConfig>? = null
        private set
        get() = field

    var privilege: ArrayList<VipExplainItem>? = null
        private set
        get() = field

    /**
     * Declared as a val with an "" default, so only reflective parsing can replace it.
     */
    val no_vip_word: String? = ""

    val desc_url: String? = ""
}
