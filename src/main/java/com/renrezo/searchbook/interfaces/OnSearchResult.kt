/*
 * Callbacks for first-page results, errors, further-page results and a chosen search word.
 */
package com.renrezo.searchbook.interfaces

import com.mitabex.basic.model.BookList

/**
 * 用于监听搜索和更多搜索结果返回
 */
interface OnSearchResult {
    fun onSearchResult(list:List<BookList>)
    fun onError(msg:String?)
    fun onMoreSearchResult(list:List<BookList>)
    fun onSearchWordSelected(word:String)
}
