package com.calmeno.novel.ui.home.bookCity.adapter

import com.calmeno.novel.ui.home.bookCity.BookCitySource
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.model.BookCityListItem

/**
 * Turns the server list into flat adapter rows; channel keys are numbered 1, 2, 3… in order of the
 * cards that get one.
 */
fun List<BookCityListItem>.toFlatItems(
    channelCode: String,
    doubleColumn: Boolean
): List<BookCityFlatItem> {
    val result = ArrayList<BookCityFlatItem>()
    var channelIndex = 0

    forEach { item ->
        when (item.view_type) {
            1 -> {
                // A quick-access card (view_type 6) goes before each type-1 item when the config
                // flag is 1; it carries no channel key and does not advance the index.
                val bannerShow = AppConfigHelper.getAppConfig().show_bookstore_quick_access
                if (bannerShow == 1) {
                    result.add(
                        BookCityFlatItem.CardItem(
                            item = BookCityListItem().apply { view_type = 6 }
                        )
                    )
                }
                channelIndex++
                result.add(
                    BookCityFlatItem.CardItem(
                        item = item,
                        channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    )
                )
            }
            // view_type 5 produces no row and uses no channel index.
            5 -> Unit
            // In either layout, all books of this section share one channel key, with book
            // positions starting at 1, and a loading row follows them.
            4 -> {
                if (doubleColumn) {
                    channelIndex++
                    val channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    item.books?.forEachIndexed { index, book ->
                        result.add(BookCityFlatItem.BookItemDouble(book = book, channelKey = channelKey, position = index + 1))
                    }
                    result.add(BookCityFlatItem.LoadingItem())
                } else {
                    channelIndex++
                    val channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    // Only the single-column layout adds a header, titled "猜你喜欢" when the item has
                    // no title.
                    result.add(BookCityFlatItem.GuessLikeHeader(title = item.title ?: "猜你喜欢", channelKey = channelKey))
                    item.books?.forEachIndexed { index, book ->
                        result.add(BookCityFlatItem.BookItem(book = book, channelKey = channelKey, position = index + 1))
                    }
                    result.add(BookCityFlatItem.LoadingItem())
                }
            }
            else -> {
                channelIndex++
                result.add(
                    BookCityFlatItem.CardItem(
                        item = item,
                        channelKey = BookCitySource.makeChannelKey(channelCode, channelIndex)
                    )
                )
            }
        }
    }

    return result
}
