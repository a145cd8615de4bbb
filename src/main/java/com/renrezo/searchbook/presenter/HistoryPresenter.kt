/*
 * Presents search history. loadHistory shows loading, hands the view the model's history, or an
 * empty list when there is no model, and then hides loading. onCreate must run first, because
 * before it and after onDestroy every model call does nothing.
 */
package com.renrezo.searchbook.presenter

import com.renrezo.base.BasePresenter
import com.renrezo.searchbook.model.HistoryModel
import com.renrezo.searchbook.view.IHistoryView

class HistoryPresenter(historyView: IHistoryView?) : BasePresenter {
    private var view: IHistoryView? = historyView
    private var historyModel: HistoryModel? = null

    fun loadHistory() {
        view?.showLoading()
        view?.showHistory(historyModel?.getHistory() ?: ArrayList())
        view?.hideLoading()
    }


    fun clearHistory() {
        historyModel?.clearHistory()
    }

    fun deleteHistory(position: Int) {
        historyModel?.removeHistoryAt(position)
    }

    override fun onCreate() {
        historyModel = HistoryModel()
    }

    override fun onDestroy() {
        historyModel = null
        view = null
    }
}
