/*
 * Loads two splash-screen payloads: a recommended book and a media config. Each is exposed as
 * read-only LiveData backed by a private mutable copy. Requests turn any failure or rejected
 * response into a posted null, so observers always get a value. hasSplashBook decides locally,
 * from the cached config and a stored show counter, whether a splash may still be shown.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.mitabex.basic.bean.SplashMediaConfig
import com.mitabex.basic.net.api.service.ApiService
import com.renrezo.base.utils.DeviceIdProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashMediaViewModel : BasicViewModel() {
    private val splashBookData = MutableLiveData<BasalBookDetail?>()
    val splashBook: LiveData<BasalBookDetail?> = splashBookData

    private val splashConfigData = MutableLiveData<SplashMediaConfig?>()
    val splashConfig: LiveData<SplashMediaConfig?> = splashConfigData

    /**
     * The response data is posted only when checkResultAvailable passes. An exception is printed
     * and posted as null, so the observer is never left waiting.
     */
    private fun handleRequestSplashBook() {
        viewModelScope.launch(Dispatchers.Main) {
            splashBookData.postValue(
                async {
                    try {
                        ApiService.requestService.requestSplashBook()?.let {
                            if (it.checkResultAvailable()) it.data else null
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        null
                    }
                }.await()
            )
        }
    }

    fun hasSplashBook(): Boolean {
        // Returns true only if a cached config exists, has a non-empty image, has a positive
        // count, and has been shown fewer times than that count. For example, count 3 with 2 shows
        // gives true, and 3 shows gives false.
        val bean = ModuleMediaConfigHelper.getSplashConfig() ?: return false
        if (!bean.image.isNullOrEmpty()) {
            if (bean.count <= 0) {
                return false
            }
            return CommonParamsUtil.getSplashConfigShowCount().value < bean.count
        }
        return false
    }

    fun startSplashRequest() {
        // The book request runs only in night mode with a non-empty device id, and it first sets
        // the recommend status to 1. In any other case null is posted at once, so the splash flow
        // does not stall.
        if (BasicVariable.isNightMode && DeviceIdProvider.tfDeviceId.isNotEmpty()) {
            CommonParamsUtil.getSplashRecommendStatus().value = 1
            handleRequestSplashBook()
        } else {
            splashBookData.postValue(null)
        }
    }

    /**
     * Handles errors the same way as the book request. The result goes to splashConfig instead.
     */
    fun requestSplashMediaConfig() {
        viewModelScope.launch(Dispatchers.Main) {
            splashConfigData.postValue(
                async {
                    try {
                        ApiService.requestService.requestSplashMediaConfig()?.let {
                            if (it.checkResultAvailable()) it.data else null
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        null
                    }
                }.await()
            )
        }
    }
}
