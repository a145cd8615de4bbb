/*
 * Screen side of search history: it shows either the stored words or an empty state.
 */
package com.renrezo.searchbook.view

interface IHistoryView : IBaseView {
    fun showHistory(historyList: ArrayList<String>)

    fun showEmpty()
}
