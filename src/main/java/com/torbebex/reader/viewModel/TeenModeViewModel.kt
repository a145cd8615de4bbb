/*
 * Fetches the teen-mode book list on the IO dispatcher and publishes it through a read-only
 * LiveData, which observers watch after calling requestTeenModeBooks.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.TeenagerBooks
import com.mitabex.basic.net.api.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeenModeViewModel : BasicViewModel() {
    private val mutableBooks = MutableLiveData<TeenagerBooks>()
    val books:LiveData<TeenagerBooks> = mutableBooks

    fun requestTeenModeBooks(){
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val response = ApiService.requestService.requestTeenModeBooks()
                // Yields null when the response is null or fails checkResultAvailable, so
                // onSuccess may also post null.
                response?.takeIf { it.checkResultAvailable() }?.data
            }.onFailure {
                it.printStackTrace()
                mutableBooks.postValue(null)
            }.onSuccess {
                // postValue is used because this runs on an IO thread, and observers get null both
                // here and on failure.
                mutableBooks.postValue(it)
            }
        }
    }
}
