/*
 * Drives a search. The loading state and the selected word go to the view on the main thread,
 * while the calling thread adds the word to history, sets the word and type on the result model
 * and asks it to search the given page. The paging, cancel and retry calls forward to the model.
 * Before onCreate or after onDestroy the model calls do nothing.
 */
package com.renrezo.searchbook.presenter

import com.renrezo.base.BasePresenter
import com.renrezo.searchbook.model.HistoryModel
import com.renrezo.searchbook.model.SearchResultModel
import com.renrezo.searchbook.view.ISearchResultView
import net.ralterio.kit.utils.runOnMainThread

/**
 * DESC  搜索结果
 */
class SearchResultPresenter(searchResultView: ISearchResultView) : BasePresenter {
    private var resultModel: SearchResultModel? = null
    private var historyModel: HistoryModel? = null
    private var view: ISearchResultView = searchResultView

    fun search(keyWord: String, searchType: String = "0", pageNum: Int = 0) {
        runOnMainThread {
            view.showLoading()
            view.onSearchWordSelected(keyWord)
        }

        historyModel?.addHistory(keyWord)
        resultModel?.setSearchWord(keyWord, searchType)
        resultModel?.search(view, pageNum)
    }

    fun loadSearchPage(pageNum: Int = 0) {
        resultModel?.loadMore(view, pageNum)
    }

    fun cancelSearch() {
        resultModel?.recordWordDuration()
    }

    fun retrySearch() {
        resultModel?.startWordTiming()
    }

    override fun onCreate() {
        resultModel = SearchResultModel()
        historyModel = HistoryModel()
    }

    override fun onDestroy() {
        resultModel = null
        historyModel = null
    }


}
