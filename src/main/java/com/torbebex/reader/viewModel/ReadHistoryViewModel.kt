/*
 * Reads reading history from LocalDataRepository on the IO dispatcher and hands it back either
 * through LiveData or through a callback. The LiveData path also tags each entry with a
 * browse-time group label before posting. The callback paths run the callback on the IO thread, so
 * callers must switch threads themselves before touching views.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.History
import com.mitabex.basic.db.repository.LocalDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class ReadHistoryViewModel : BasicViewModel() {

    private val historiesLiveData = MutableLiveData<ArrayList<History>>()
    val histories: LiveData<ArrayList<History>>
        get() = historiesLiveData

    /***
     * 请求阅读历史，并按浏览时间分为今天、昨天和更早
     */
    fun requestHistories(browseType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Two browse types map to fixed numeric arguments, "total" loads everything, and any
            // other string is passed through as the browse type.
            val histories = when (browseType) {
                "drama" -> LocalDataRepository.getHistories(1)
                "comedy_drama" -> LocalDataRepository.getHistories(2)
                "total" -> LocalDataRepository.getAllHistories()
                else -> LocalDataRepository.getHistoriesByBrowseType(browseType)
            }
            val btc = Calendar.getInstance()
            // The current time is read once before the loop, so every entry is compared against
            // the same day.
            val ntc = Calendar.getInstance()
            histories?.forEach { history ->
                btc.timeInMillis = history.browseTime
                val btday = btc[Calendar.DAY_OF_YEAR]
                val today = ntc[Calendar.DAY_OF_YEAR]

                val isSameYear = btc[Calendar.YEAR] == ntc[Calendar.YEAR]
                // Checking the year first keeps day-of-year numbers from different years from
                // being compared.
                if (!isSameYear) {
                    history.browseGroup = "更早"
                } else if (btday == today) {
                    history.browseGroup = "今天"
                } else {
                    // For example, if today is day 100, an entry from day 99 is labelled yesterday
                    // and one from day 98 is labelled earlier. An entry from Dec 31 seen on Jan 1
                    // fails the year check and is also labelled earlier.
                    val hasGap = today - btday == 1
                    if (hasGap) {
                        history.browseGroup = "昨天"
                    } else {
                        history.browseGroup = "更早"
                    }
                }
            }
            historiesLiveData.postValue(histories)
        }
    }

    /**
     * Unlike the LiveData overload, this one sets no group labels and treats only "total"
     * specially. A null result becomes an empty list.
     */
    fun requestHistories(browseType: String, onSuccess: (List<History>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val histories = if (browseType == "total") {
                LocalDataRepository.getAllHistories()
            } else {
                LocalDataRepository.getHistoriesByBrowseType(browseType)
            }
            onSuccess(histories ?: ArrayList())
        }
    }

    fun handleDeleteHistories(histories: ArrayList<History>, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LocalDataRepository.deleteHistories(histories)
            // Runs on the IO thread, and only if the delete does not throw.
            callback()
        }
    }

}
