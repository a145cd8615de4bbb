/*
 * Holds the icon, price and title of a bookshelf subscription entry.
 */
package com.mitabex.basic.model

class BookShelfSubInfo {
    val icon: String? = null
    val price: String? = null
    val title: String? = null
}
