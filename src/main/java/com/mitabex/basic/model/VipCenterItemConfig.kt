/*
 * Holds one purchasable membership option: identifiers, display text, prices, signing terms and
 * the list of accepted payment types. @Keep stops code shrinking from removing or renaming the
 * class and its members.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class VipCenterItemConfig {

    /**
     * Every property has a private setter, so code outside the class can read these values but
     * cannot assign them.
     */
    var goods_id: String? = null
        private set
    var notes: String? = null
        private set
    var price: String? = null
        private set
    var original_price: String? = null
        private set
    var vip_name: String? = null
        private set
    var vip_type: String? = null
        private set
    var duration: String? = null
        private set
    var subscript: String? = null
        private set
    var is_sign: Int? = null
        private set
    var sign_price: Int? = null
        private set
    var sign_duration: Int? = null//周期
        private set

    var pay_type: List<Int>? = null
        private set

}
