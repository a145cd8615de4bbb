/*
 * Builds a PageDataStore sized to the screen at construction, then forwards each lifecycle call to
 * the dispatcher. Two nested classes carry results back: RequestCallback receives AdApi responses
 * and AdLoadCallback receives PageDataStore load outcomes. Each of them holds the presenter so the
 * dispatched handlers can reach it. Because the store is configured in init, it is ready before
 * any lifecycle method can run.
 */
package com.zalroro.ad.yzz.gudie.listener

import android.content.Context
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.adrequest.model.AdRequestConfig
import com.zalroro.ad.yzz.adrequest.model.AdSize
import com.zalroro.ad.yzz.gudie.banner.BannerCallback
import com.zalroro.ad.yzz.innerconfig.model.PageManager
import com.zalroro.ad.yzz.network.api.AdApi
import com.zalroro.ad.yzz.network.api.PageDataStore
import com.zalroro.ad.yzz.network.model.Bidding
import com.zalroro.ad.support.util.DensityUtil
import com.zalroro.ad.support.util.ScreenUtil2

// Method bodies run inside the protection SDK, dispatched by their numeric id.
class GuidePresenter constructor(context: Context?, private val sceneDataInfoWrap: PageManager?) : GuideCallback {
    private var view: BannerCallback? = null
    /**
     * Assigned once in init and, being a val, never reassigned.
     */
    private val requester: PageDataStore
    /**
     * Reads go through the dispatcher rather than the backing field that the constructor argument
     * fills. The nullable cast lets the result be null, and only this class can set the property.
     */
    var context: Context? = context
        get() = A0e441261900a35f199a5577b926bef834f80ec68.l(-13002, this, null) as Context?
        private set

    init {
        val height = ScreenUtil2.getScreenHeight(context)
        // Converts the screen height from pixels to dp and subtracts 22. For example, if pxToDp
        // returns 800, the height passed to AdSize is 778.
        val height2 = DensityUtil.pxToDp(context, height.toFloat()) - 22.0f
        val config = AdSize(height2, 0f, 640, 320)
        requester = PageDataStore().apply { setConfig(config) }
    }

    override fun onStart() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13006, this, null)
    }

    override fun onRequest(params: AdRequestConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13005, this, params)
    }

    override fun onConfigured(view: BannerCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13008, this, view)
    }

    override fun onStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13007, this, null)
    }

    class RequestCallback(private val presenter: GuidePresenter) : AdApi.Callback2<Any> {
        override fun onSuccess(key: String?, result: Any?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13042, this, key, result)
        }

        override fun onFailed(key: String?, message: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13047, this, key, message)
        }

        /**
         * This is not an override of Callback2; it is an extra public method that takes the raw
         * Bidding for a key.
         */
        fun onRawResponse(key: String, bidding: Bidding) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13048, this, key, bidding)
        }
    }

    /**
     * Holds both the presenter and a BannerCallback for the dispatched load handlers to use.
     */
    class AdLoadCallback(private val presenter: GuidePresenter, private val callback: BannerCallback) :
        PageDataStore.AdLoadListener {
        override fun loadAdSuccess(list: List<AdData2>?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13044, this, list)
        }

        override fun loadAdError(code: Int, message: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13041, this, code, message)
        }
    }
}
