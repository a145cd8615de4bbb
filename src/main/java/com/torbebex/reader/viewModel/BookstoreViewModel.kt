/*
 * Reads the first entry returned by the repository's history query and publishes it through
 * LiveData.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.History
import com.mitabex.basic.db.repository.LocalDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BookstoreViewModel : BasicViewModel() {

    private val mutableLastHistory = MutableLiveData<History>()
    val lastHistory = mutableLastHistory as LiveData<History>

    fun requestLastHistory() {
        viewModelScope.launch(Dispatchers.Main) {
            // async is given no dispatcher, so it inherits Dispatchers.Main, and the repository
            // query runs on the main thread.
            val job = async {
                LocalDataRepository.getFirstHistory()
            }

            val lastHistory = job.await()
            mutableLastHistory.postValue(lastHistory)
        }
    }
}
