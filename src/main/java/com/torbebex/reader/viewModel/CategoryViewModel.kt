/*
 * Fetches category configuration and paged category book lists from ApiService and exposes each
 * through a read-only LiveData. Each request method launches a coroutine in viewModelScope, wraps
 * the service call in runCatching, and posts either the response data or null. So an exception, a
 * null response or a failed status check all reach observers as null. The two streams share no
 * state and can be requested in any order.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.bean.response.actual.CategoryConfig
import com.mitabex.basic.net.api.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CategoryViewModel : BasicViewModel() {

    private val categoryConfigs = MutableLiveData<ArrayList<CategoryConfig>>()
    /**
     * Exposed only as LiveData so that outside code can observe the list but only this class can
     * post to it.
     */
    private val categoryConfigsView: LiveData<ArrayList<CategoryConfig>> = categoryConfigs
    fun getCategoryConfigs(): LiveData<ArrayList<CategoryConfig>> = categoryConfigsView

    fun requestCategoryConfig() {
        viewModelScope.launch(Dispatchers.Main) {

            // Failures are logged and yield null
            val job = async {
                runCatching {
                    val result = ApiService.requestService.requestCategoryConfig()
                    if (result != null && result.checkRequestSuccess()) {
                        result.data
                    } else {
                        null
                    }
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
            }

            // await suspends until the async block finishes, then postValue hands the config list,
            // or null, to observers.
            categoryConfigs.postValue(job.await())
        }
    }

    private val categoryBooks = MutableLiveData<ArrayList<BookDetail>>()
    private val categoryBooksView: LiveData<ArrayList<BookDetail>> = categoryBooks
    fun getCategoryBooks(): LiveData<ArrayList<BookDetail>> = categoryBooksView

    fun requestCategoryBooks(category: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: Result<ArrayList<BookDetail>?> = runCatching {
                val result = ApiService.requestService.requestCategoryBooks(category, pageIndex, pageSize)
                if (result != null && result.checkResultAvailable()) {
                    result.data
                } else {
                    null
                }
            }

            result.onFailure {
                it.printStackTrace()
                // An exception also posts null, the same value an unavailable response posts
                // through onSuccess, so observers cannot tell the two apart.
                categoryBooks.postValue(null)
            }

            result.onSuccess {
                categoryBooks.postValue(it)
            }
        }
    }
}
