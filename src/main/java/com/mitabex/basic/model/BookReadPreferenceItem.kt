/*
 * One reading preference option whose integer flags are exposed as booleans.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class BookReadPreferenceItem {

    var read_preference_name: String = ""
    var is_choose: Int = 0
    var is_all: Int = 0

    /**
     * Only 1 counts as true, so 0 or any other value gives false.
     */
    val isSelect: Boolean get() = is_choose == 1
    val isAllRight: Boolean get() = is_all == 1

}
