/*
 * Groups WithdrawItemConfig entries under an integer item type, an optional title and a draw_type
 * string.
 */
package com.mitabex.basic.model

class WithdrawTypeItem {
    var item_type=0
    var title:String? =null
    var items= mutableListOf<WithdrawItemConfig>()
    var draw_type=""
}
