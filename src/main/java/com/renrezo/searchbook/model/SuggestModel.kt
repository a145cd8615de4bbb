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
     * labels and separator, then names from index 2 on. hua and hua.data must be non-null or the
     * !! throws.
     */
    fun buildSuggestList(hua: SearchAutoCompleteBeanYouHua?): ArrayList<Any> {
        val list = ArrayList<Any>()
        // separator entry placed after each group of suggestions
        val hua1 = SearchCommonBeanYouHua()
        hua1.viewType = 1
        if (hua!!.data!!.name != null) {
            if (hua.data!!.name!!.size > 0) {
                list.add(hua1)

                // Takes at most two, so names [a, b, c] gives a and b here and c in the tail loop.
                val count = if (hua.data!!.name!!.size >= 2) 2 else hua.data!!.name!!.size

                for (i in 0 until count) {
                    val bean = hua.data!!.name!![i]
                    if (bean != null) {
                        val hua2 = SearchCommonBeanYouHua()
                        hua2.suggest = bean.suggest
                        hua2.wordtype = bean.wordtype
                        hua2.image_url = bean.imgUrl
                        hua2.host = bean.host
                        hua2.book_id = bean.bookid
                        hua2.book_source_id = bean.bookSourceId
                        hua2.name = bean.bookName
                        hua2.author = bean.author
                        hua2.parameter = bean.parameter
                        hua2.extra_parameter = bean.extraParameter
                        hua2.bookType = "" + bean.vip
                        list.add(hua2)
                    }
                }
                list.add(hua1)
            }
        }

        // A null entry is skipped, but the separator is still added once the list is non-empty.
        if (hua.data!!.authors != null) {
            if (hua.data!!.authors!!.size > 0) {
                val count = if (hua.data!!.authors!!.size >= 2) 2 else hua.data!!.authors!!.size

                for (i in 0 until count) {
                    if (hua.data!!.authors!![i] != null) {
                        val hua2 = SearchCommonBeanYouHua()
                        hua2.suggest = hua.data!!.authors!![i].suggest
                        hua2.wordtype = hua.data!!.authors!![i].wordtype
                        hua2.image_url = ""
                        // Only author entries get the author flag, so they can be told apart from
                        // plain suggestions.
                        hua2.setIsAuthor(hua.data!!.authors!![i].isAuthor)
                        list.add(hua2)
                    }
                }
                list.add(hua1)
            }
        }

        if (hua.data!!.label != null && hua.data!!.label!!.size > 0) {
            val count = if (hua.data!!.label!!.size >= 2) 2 else hua.data!!.label!!.size

            for (i in 0 until count) {
                if (hua.data!!.label!![i] != null) {
                    val hua2 = SearchCommonBeanYouHua()
                    hua2.suggest = hua.data!!.label!![i].suggest
                    hua2.wordtype = hua.data!!.label!![i].wordtype
                    hua2.image_url = ""
                    list.add(hua2)
                }
            }
            list.add(hua1)
        } else {
            if (hua.data!!.authors != null) {
                if (hua.data!!.authors != null) {
                    if (hua.data!!.authors!!.size == 0) {
                        list.remove(hua1)
                    }
                }
            } else {
                list.remove(hua1)
            }
        }

        // remaining book names after the first two
        if (hua.data!!.name != null) {
            val size = hua.data!!.name!!.size
            // Empty range when there are two names or fewer; this picks up only names past the
            // first two.
            for (i in 2 until size) {
                val hua2 = SearchCommonBeanYouHua()
                val bean = hua.data!!.name!![i]
                if (bean != null) {
                    hua2.suggest = bean.suggest
                    hua2.wordtype = bean.wordtype
                    hua2.image_url = bean.imgUrl
                    hua2.host = bean.host
                    hua2.book_id = bean.bookid
                    hua2.book_source_id = bean.bookSourceId
                    hua2.name = bean.bookName
                    hua2.author = bean.author
                    hua2.parameter = bean.parameter
                    hua2.extra_parameter = bean.extraParameter
                    hua2.bookType = "" + bean.vip
                    list.add(hua2)
                }
            }
        }
        // Logs each entry, so a long suggestion list writes one line per entry.
        for (o in list) {
            AppLog.log("uuu", o.toString())
        }
        return list
    }

    fun loadSuggestData(finalQuery: String, listener: OnResultListener<ArrayList<Any>>) {
        RequestRepositoryFactory.getInstance().searchAutoComplete(finalQuery, object : RequestSubscriber<SearchAutoCompleteBeanYouHua>() {


            override fun onNext(hua: SearchAutoCompleteBeanYouHua?) {
                // When the response is missing, not successful or has no data, the listener is
                // never called.
                if (hua != null && SearchAutoCompleteBeanYouHua.REQUESR_SUCCESS == hua.respCode && hua.data != null) {
                    listener.onSuccess(buildSuggestList(hua))
                }
            }

            // The failure is only logged and the listener gets no callback.
            override fun onError(message: String) {
                AppLog.error("请求自动补全失败！")
            }
        })
    }
}
