/*
 * Holds one list entry, chosen by itemType, with mutable slots for a module, a category, a title
 * and a channel.
 */
package com.torbebex.basic.bean.response.actual

import java.io.Serializable

data class CategoryItem(
        val itemType: Int
) : Serializable {

    /**
     * Properties declared in the body are not constructor parameters, so copy() carries over only
     * itemType.
     */
    var categoryCollect: CategoryCollect? = null

    var categoryList: CategoryList? = null

    var categoryTitle: String = ""

    var categoryChannel: String = ""

    var categoryType: Int = 2

    override fun toString(): String {
        return "CategoryItem(itemType=$itemType, title='$categoryTitle', category='$categoryList', collect=$categoryCollect)"
    }

    /**
     * Only itemType decides equality, so two items of the same type with different contents
     * compare equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false
        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        return itemType.hashCode()
    }
}
