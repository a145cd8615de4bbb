package com.calmeno.novel.ui.home.bookCity.adapter

import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList

/**
 * One row of the book city feed as built by [toFlatItems]; fromModule is the row's channel key
 * ("male-2"), reported as the source module when a book is opened.
 */
sealed class BookCityFlatItem {
    class CardItem(val card: BookCityListItem, val fromModule: String = "") : BookCityFlatItem()
    class GuessLikeHeader(val title: String, val fromModule: String = "") : BookCityFlatItem()
    class BookItem(val book: BookList, val fromModule: String = "", val position: Int = 0) : BookCityFlatItem()
    class BookItemDouble(val book: BookList, val fromModule: String = "", val position: Int = 0) : BookCityFlatItem()
    class LoadingItem : BookCityFlatItem()
    class SearchItem : BookCityFlatItem()
}
