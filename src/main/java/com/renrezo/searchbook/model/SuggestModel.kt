/*
 * Turns a search auto-complete response into one flat list that mixes suggestion entries with
 * separator entries. loadSuggestData asks the request repository for completions of a query. When
 * a successful response with data arrives, it passes that response to buildSuggestList and hands
 * the result to the listener. buildSuggestList copies fields from the response's name, author and
 * label groups into new SearchCommonBeanYouHua objects, and one shared separator object marks
 * where each group ends. No state is kept between calls.
 */
package com.renrezo.searchbook.model

import com.mitabex.basic.RequestRepositoryFactory
import com.mitabex.basic.bean.SearchAutoCompleteBeanYouHua
import com.mitabex.basic.bean.SearchCommonBeanYouHua
import com.mitabex.basic.net.RequestSubscriber
import com.renrezo.searchbook.interfaces.OnResultListener
import net.ralterio.kit.utils.logger.AppLog

class SuggestModel {


    /**
     * Order: separator, up to two names, separator, up to two authors and separator, up to two
     * labels and separator, then names from index 2 on. autoComplete and autoComplete.data must be
     * non-null or the !! throws.
     */
    fun buildSuggestList(autoComplete: SearchAutoCompleteBeanYouHua?): ArrayList<Any> {
        val list = ArrayList<Any>()
        // separator entry placed after each group of suggestions
        val separator = SearchCommonBeanYouHua()
        // viewType 1 marks the entry as a separator. The same single instance is added each time,
        // so the list can hold it several times.
        separator.viewType = 1
        if (autoComplete!!.data!!.name != null) {
            if (autoComplete.data!!.name!!.size > 0) {
                list.add(separator)

                // This caps the first block at two names: 5 names give 2, and 1 name gives 1.
                // Names from index 2 on are appended near the end.
                val count = if (autoComplete.data!!.name!!.size >= 2) 2 else autoComplete.data!!.name!!.size

                for (i in 0 until count) {
                    val bean = autoComplete.data!!.name!![i]
                    if (bean != null) {
                        val suggestion = SearchCommonBeanYouHua()
                        suggestion.suggest = bean.suggest
                        suggestion.wordtype = bean.wordtype
                        suggestion.image_url = bean.imgUrl
                        suggestion.host = bean.host
                        suggestion.book_id = bean.bookid
                        suggestion.book_source_id = bean.bookSourceId
                        suggestion.name = bean.bookName
                        suggestion.author = bean.author
                        suggestion.parameter = bean.parameter
                        suggestion.extra_parameter = bean.extraParameter
                        // vip is stored as its string form through string concatenation.
                        suggestion.bookType = "" + bean.vip
                        list.add(suggestion)
                    }
                }
                list.add(separator)
            }
        }

        if (autoComplete.data!!.authors != null) {
            if (autoComplete.data!!.authors!!.size > 0) {
                val count = if (autoComplete.data!!.authors!!.size >= 2) 2 else autoComplete.data!!.authors!!.size

                for (i in 0 until count) {
                    if (autoComplete.data!!.authors!![i] != null) {
                        // Author entries get only suggest, wordtype, an empty image URL and the
                        // author flag, with no book fields.
                        val suggestion = SearchCommonBeanYouHua()
                        suggestion.suggest = autoComplete.data!!.authors!![i].suggest
                        suggestion.wordtype = autoComplete.data!!.authors!![i].wordtype
                        suggestion.image_url = ""
                        suggestion.setIsAuthor(autoComplete.data!!.authors!![i].isAuthor)
                        list.add(suggestion)
                    }
                }
                list.add(separator)
            }
        }

        if (autoComplete.data!!.label != null && autoComplete.data!!.label!!.size > 0) {
            val count = if (autoComplete.data!!.label!!.size >= 2) 2 else autoComplete.data!!.label!!.size

            for (i in 0 until count) {
                if (autoComplete.data!!.label!![i] != null) {
                    val suggestion = SearchCommonBeanYouHua()
                    suggestion.suggest = autoComplete.data!!.label!![i].suggest
                    suggestion.wordtype = autoComplete.data!!.label!![i].wordtype
                    suggestion.image_url = ""
                    list.add(suggestion)
                }
            }
            list.add(separator)
        } else {
            if (autoComplete.data!!.authors != null) {
                if (autoComplete.data!!.authors != null) {
                    if (autoComplete.data!!.authors!!.size == 0) {
                        list.remove(separator)
                    }
                }
            } else {
                list.remove(separator)
            }
        }

        // remaining book names after the first two
        if (autoComplete.data!!.name != null) {
            val size = autoComplete.data!!.name!!.size
            // Starting at 2 skips the names already placed. With two or fewer names, this range is
            // empty.
            for (i in 2 until size) {
                val suggestion = SearchCommonBeanYouHua()
                val bean = autoComplete.data!!.name!![i]
                if (bean != null) {
                    suggestion.suggest = bean.suggest
                    suggestion.wordtype = bean.wordtype
                    suggestion.image_url = bean.imgUrl
                    suggestion.host = bean.host
                    suggestion.book_id = bean.bookid
                    suggestion.book_source_id = bean.bookSourceId
                    suggestion.name = bean.bookName
                    suggestion.author = bean.author
                    suggestion.parameter = bean.parameter
                    suggestion.extra_parameter = bean.extraParameter
                    suggestion.bookType = "" + bean.vip
                    list.add(suggestion)
                }
            }
        }
        for (o in list) {
            // Each entry's toString is logged under the tag "uuu", so a separator is logged once
            // for every place it appears.
            AppLog.log("uuu", o.toString())
        }
        return list
    }

    fun loadSuggestData(finalQuery: String, listener: OnResultListener<ArrayList<Any>>) {
        RequestRepositoryFactory.getInstance().searchAutoComplete(finalQuery, object : RequestSubscriber<SearchAutoCompleteBeanYouHua>() {


            override fun onNext(autoComplete: SearchAutoCompleteBeanYouHua?) {
                // This check covers the !! on autoComplete and data in buildSuggestList. Any other
                // response is dropped, and the listener is not called.
                if (autoComplete != null && SearchAutoCompleteBeanYouHua.REQUESR_SUCCESS == autoComplete.respCode && autoComplete.data != null) {
                    listener.onSuccess(buildSuggestList(autoComplete))
                }
            }

            override fun onError(message: String) {
                // A failed request is only logged. The listener gets no callback, so the caller
                // receives neither a result nor a failure notice.
                AppLog.error("请求自动补全失败！")
            }
        })
    }
}
