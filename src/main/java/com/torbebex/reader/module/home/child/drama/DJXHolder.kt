/*
 * Builds the short-drama draw widget through the DJX SDK factory and holds state that
 * DefaultDramaListener updates. DefaultDramaListener rewrites currentDramaKey on page changes and
 * playback, and lowers remainingCount after each finished episode. createWidget wraps the caller's
 * listeners in the Default* wrappers before giving them to the SDK.
 */
package com.torbebex.reader.module.home.child.drama

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

object DJXHolder {

    /**
     * Set to "<drama_id>_<index>", for example "42_3". It stays empty until the first page change
     * or play, and becomes "_" when the SDK map has neither key.
     */
    var currentDramaKey: String = ""

    var shownCount: MutableLiveData<Int>? = null

    /**
     * Lowered by one on each video completion, but only while a LiveData is assigned here.
     */
    var remainingCount: MutableLiveData<Int>? = null


    private fun onEnterDrama(context: Context, djxDrama: DJXDrama, index: Int) {

    }

    fun createWidget(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget {
        // The detail page gets the caller's ad listener unwrapped, while the draw params below
        // wrap it in DefaultAdListener. Each unlock request is answered by
        // DefaultDramaUnlockListener with lockSet 5.
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, 10, DefaultDramaUnlockListener(5)
        )
            .hideMore(false)
            .hideTopInfo(false)
            .hideBottomInfo(true)
            .hideRewardDialog(true)
            .listener(DefaultDramaListener(dramaListener))
            .adListener(adListener)

        val drawParams = DJXWidgetDrawParams.obtain()
            .adOffset(0)
            .enableRefresh(true)
            .bottomOffset(0)
            .drawContentType(1)
            .drawChannelType(1)
            .hideClose(true, null)
            .hideChannelName(true)
            .hideDramaInfo(true)
            .hideLikeButton(false)
            .hideFavorButton(false)
            .hideDramaEnter(true)
            .detailConfig(detailConfig)
            .setEnterDelegate { context, djxDrama, i -> onEnterDrama(context, djxDrama, i) }
            .listener(DefaultDrawListener(drawListener))
            .adListener(DefaultAdListener(adListener))

        return DJXSdk.factory()
            .createDraw(drawParams)
    }

}
