/*
 * Passes a query to the suggestion model and gives each successful result list to the view. Before
 * onCreate or after onDestroy the model is null and nothing loads. After onDestroy the view is
 * also null, so a late result is dropped.
 */
package com.renrezo.searchbook.presenter

import com.renrezo.base.BasePresenter
import com.renrezo.searchbook.interfaces.OnResultListener
import com.renrezo.searchbook.model.SuggestModel
import com.renrezo.searchbook.view.ISuggestView

class SuggestPresenter(suggestView: ISuggestView?) : BasePresenter {
    private var suggestView: ISuggestView? = suggestView
    private var suggestModel: SuggestModel? = null

    fun suggest(finalQuery: String) {
        suggestModel?.loadSuggestData(finalQuery, object :
            OnResultListener<ArrayList<Any>> {
            override fun onSuccess(result: ArrayList<Any>) {
                suggestView?.showSuggestions(result)
            }
        })
    }

    override fun onCreate() {
        suggestModel = SuggestModel()
    }

    override fun onDestroy() {
        suggestModel = null
        suggestView = null
    }

}
