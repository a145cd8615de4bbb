/*
 * Keeps the search history newest first, capped at 30 entries, and stores it through Tools.
 * getHistory reloads the list and caches it in history. clearHistory and removeHistoryAt work only
 * on that cache, so they do nothing until getHistory or addHistory has run.
 */
package com.renrezo.searchbook.model

import com.torbebex.basic.BasicApplication
import net.ralterio.kit.utils.Tools

class HistoryModel {
    private var history: ArrayList<String>? = null

    fun getHistory(): ArrayList<String> {
        val result = Tools.loadSearchHistory(BasicApplication.getApplication()) ?: ArrayList()
        history = result
        return result
    }

    fun addHistory(history: String?) {
        if(history.isNullOrEmpty()){
            return
        }
        getHistory()
        // Re-adding a word moves it to the top: it is removed first, so a full list of 30 drops to
        // 29 and nothing is evicted.
        this.history?.let {
            if(it.contains(history)){
                it.remove(history)
            }
            if(!it.contains(history)){
                val size = it.size

                // With 30 entries the last, oldest one is dropped before inserting, e.g. 30 → 29 →
                // 30.
                if(size >= 30){
                    it.removeAt(size-1) //移除最后一个
                }

                it.add(0, history) //加到顶部
                Tools.saveSearchHistory(BasicApplication.getApplication(), it)

            }
        }

    }

    fun clearHistory(){
        history?.let {
            it.clear()
            Tools.saveSearchHistory(BasicApplication.getApplication(), history)
        }
    }

    fun removeHistoryAt(index:Int){
        history?.let {
            // Only the upper bound is checked, so the index must not be negative; an index past
            // the end removes nothing but still saves.
            if(index < it.size )
                it.removeAt(index)
            Tools.saveSearchHistory(BasicApplication.getApplication(), history)
        }

    }

}
