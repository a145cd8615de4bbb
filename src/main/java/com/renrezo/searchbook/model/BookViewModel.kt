/*
 * Loads the search-page configuration and the hot search words from the network. loadSearchConfig
 * hands the config to the caller's callbacks. loadHotSearchWords fills the shared hotWords list
 * and then signals the caller.
 */
package com.renrezo.searchbook.model

import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.SearchPageConfig
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import io.reactivex.rxkotlin.subscribeBy

class BookViewModel: DisposableAndroidViewModel() {

    fun loadSearchConfig(onSuccess:(config:SearchPageConfig)->Unit,onError:((Throwable)->Unit)?= null){
        InternetV2RequestRepository.getInstance().getSearchPageConfig()
            .subscribeBy (onError = {
                onError?.invoke(it)
            }){
                // Success needs both a passing checkResultAvailable and non-null data. Otherwise
                // onError gets a Throwable carrying a string resource message, and a null onError
                // drops it.
                if (it.checkResultAvailable() && it.data!=null) {
                    onSuccess.invoke(it.data!!)
                } else {
                    onError?.invoke(Throwable(ResUtils.getString(R.string.bz)))
                }
            }

    }

    /**
     * Errors are ignored and onSuccess is not called; a null data list empties hotWords.
     */
    fun loadHotSearchWords(onSuccess:()->Unit){
        ApiService.requestService.requestHotSearchWords()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy (onError = { }, onNext = {
                hotWords.clear()
                hotWords.addAll(it.data?: emptyList())
                onSuccess.invoke()
            })
    }
    /**
     * It lives in the companion, so all instances share one list, replaced as a whole on each
     * success.
     */
    companion object{
        var hotWords = mutableListOf<String>()
    }

}
