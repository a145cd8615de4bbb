/*
 * Fetches an author's books from the remote service on the IO dispatcher and publishes them
 * through a read-only LiveData. Each call posts once: the data on a usable response, or null when
 * the request throws.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BookDetail
import com.mitabex.basic.net.api.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorViewModel : BasicViewModel() {
    private val mutableAuthorBooks = MutableLiveData<ArrayList<BookDetail>>()
    val authorBooks = mutableAuthorBooks as LiveData<ArrayList<BookDetail>>

    fun requestAuthorBooks(author: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val detailData = try {
                val detailResult = ApiService.requestService.requestAuthorBooks(author)
                // A null response, or one that fails checkResultAvailable, also leads to a posted
                // null, so observers cannot tell it apart from a thrown error.
                if (detailResult?.checkResultAvailable() == true) {
                    detailResult.data
                } else {
                    null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                mutableAuthorBooks.postValue(null)
                return@launch
            }

            mutableAuthorBooks.postValue(detailData)
        }
    }
}
