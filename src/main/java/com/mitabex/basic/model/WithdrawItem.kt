/*
 * A simple title and value pair of nullable, writable strings.
 */
package com.mitabex.basic.model

class WithdrawItem {

    var title: String? = null
    var value: String? = null

}
