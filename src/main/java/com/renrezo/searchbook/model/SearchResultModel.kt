/*
 * Runs paged book searches, 10 per page, for the current word and times each word's search.
 * setSearchWord must run first, since search and loadMore read word and page. wordInfos holds one
 * WordInfo per word that was current when startWordTiming ran, and clearAll drops them.
 */
package com.renrezo.searchbook.model

import com.mitabex.basic.bean.SearchAutoCompleteBeanYouHua
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.searchbook.interfaces.OnSearchResult
import io.reactivex.rxkotlin.subscribeBy

class SearchResultModel{

    interface SearchSuggestCallBack {

        /**
         * 搜索建议
         */
        fun onSuggestResult(mSuggestList: List<*>, bean: SearchAutoCompleteBeanYouHua)
    }

    interface JsNoneResultSearchCall {

        /**
         * js 执行结果，无返回结果
         */
        fun onJsResult(word: String)
    }

    /**
     * The duration is fixed on the first getDuration call and cached. A zero result, taken within
     * the same millisecond, is measured again on the next call.
     */
    inner class WordInfo {
        var finished = false
        private var duration: Long = 0
        private val startTime: Long = System.currentTimeMillis()

        fun getDuration(): Long {
            if (duration == 0L) {
                duration = System.currentTimeMillis() - startTime
            }
            return duration
        }
    }

    private val wordInfos = HashMap<String,WordInfo>()
    var word = ""
    var searchType = "0"
    private var sortOrder = "0"
    private var filter = "ALL"
    private var sourceType = "0"
    private var lastMessage: String? = null
    private var extra = ""

    lateinit var fromClass:String

    private var page = 1
    /**
     * Sort, filter and source return to their defaults whenever the word is set.
     */
    fun setSearchWord(word: String, type: String){
        this.word = word
        searchType = type
        sortOrder = "0"
        filter = "ALL"
        sourceType = "0"
    }
    fun startWordTiming(){
        wordInfos[word] = WordInfo()
    }

    fun recordWordDuration(){
        wordInfos[word]?.getDuration()
    }

    fun clearAll(){
        wordInfos.keys.forEach {
            wordInfos[it]?.finished
        }
        wordInfos.clear()
    }
    /**
     * Failures and null data both reach onSearchResult as an empty list; onError is not called.
     */
    fun search(result:OnSearchResult?,resultType:Int = 0){
        page = 1
        InternetV2RequestRepository.getInstance().searchBookList(word,page,10)
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = {
                result?.onSearchResult(ArrayList())
            }){
                result?.onSearchResult(it.data?: ArrayList())
            }
    }

    fun loadMore(result:OnSearchResult?,resultType: Int=0) {
        // The page advances before the request and is rolled back if it fails, so the next
        // load asks for the same page; the next search resets it to 1.
        page++
        val requestedPage = page
        // The rollback runs only if page is still requestedPage. For example, page 2 → 3 and a
        // failure sets it back to 2, but if a search reset it to 1 meanwhile, it stays 1.
        InternetV2RequestRepository.getInstance().searchBookList(word,page,10)
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = {
                if (page == requestedPage) page--
                result?.onMoreSearchResult(ArrayList())
            }){
                result?.onMoreSearchResult(it.data?: ArrayList())
            }
    }

}
