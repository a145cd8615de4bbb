/*
 * Search result view combining loading control, search result callbacks and access to its host
 * activity.
 */
package com.renrezo.searchbook.view

import android.app.Activity
import com.renrezo.searchbook.interfaces.OnSearchResult

interface ISearchResultView : IBaseView,OnSearchResult {

    /**
     * 获取当前的activity
     */
    val currentActivity: Activity
}
