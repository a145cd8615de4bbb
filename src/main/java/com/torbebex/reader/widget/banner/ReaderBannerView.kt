/*
 * Shows a horizontal strip of flow-media banners from the `VortexFlowMedia` library and slides to
 * each new one as it arrives. `requestBanner` loads one media for the slot id read in `init`. On
 * success it wires show, click and status listeners, appends the media to the list shared with
 * `ReaderBannerAdapter`, and animates the pager forward with a fake drag. A click schedules a
 * forced re-request five seconds later, and a parsed status reports the show action. `release`
 * cancels the animation, destroys every held media and empties the view.
 */
package com.torbebex.reader.widget.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.manager.ReaderPreloadManager
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.mitabex.basic.util.toJsonOrNull
import com.renrilio.ninenine.databinding.ViewReaderBannerBinding
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.orhanobut.logger.Logger
import net.ralterio.kit.mob.cache.helper.ModuleMediaRequestHelper
import net.ralterio.kit.mob.extension.reportFlowAction

@SuppressLint("ViewConstructor")
class ReaderBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Invoked when the adapter's close callback fires; the owner decides how to remove the banner.
     */
    var closeListener: (() -> Unit)? = null
    private val logTag = ReaderBannerView::class.java.simpleName

    /**
     * Every media built in `requestBanner` is created with this id, read once in `init`.
     */
    private var adSlotId = ""
    /**
     * Set just before loading and cleared in either the success or failure listener, so at most
     * one request is in flight at a time.
     */
    private var requesting = false

    /**
     * The adapter is built on this same list, so items appended here become visible once the
     * adapter is notified.
     */
    private val mediaList = ArrayList<VortexFlowMedia>()
    val adapter by lazy {
        ReaderBannerAdapter(mediaList).apply {
            // Banner移除
            setOnCloseListener {
                closeListener?.invoke()
            }
        }
    }
    private val binding =
        ViewReaderBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ValueAnimator? = null

    init {
        adSlotId = ""
        requesting = false

        binding.bannerPager.adapter = adapter

        // Swiping is off; the page changes only through the fake drag in `animateToPage`.
        binding.bannerPager.isUserInputEnabled = false

        adSlotId =
            ModuleMediaConfigHelper.getListFlowPositionId()
    }

    private fun animateToPage(bannerPager: ViewPager2, index: Int, duration: Long) {
        Logger.t(logTag).i("Banner广告动画: Current=${bannerPager.currentItem}, Index=$index")
        val dValue =
            with(BasicResource) { (90).dpToPx() }

        // With the pager on page 0, index 1 and a density of 3, `dValue` is 270 px, so `deltaInt`
        // is 270 and the animator runs from 0 to 270.
        val deltaInt = (index - bannerPager.currentItem) * dValue
        // Only forward moves animate; a target at or before the current page leaves the pager
        // where it is.
        if (deltaInt <= 0) return

        // Holds the previous animated value, so each frame drags only the increment since the last
        // frame rather than the running total.
        var prevVal = 0
        animator = ValueAnimator.ofInt(0, deltaInt).apply {
            addUpdateListener {
                try {
                    val value = it.animatedValue as Int
                    val delta = value - prevVal
                    // A negative drag distance pulls the pager toward the next page.
                    bannerPager.fakeDragBy(-delta.toFloat())
                    prevVal = value
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    try {
                        // The fake drag is opened when the animation starts and closed when it
                        // ends, so `fakeDragBy` calls in between take effect.
                        bannerPager.beginFakeDrag()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        bannerPager.endFakeDrag()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }
        animator?.start()
    }

    /**
     * After this, the list is empty and the inflated pager is detached from this layout.
     */
    fun release() {
        animator?.cancel()
        animator = null

        mediaList.forEach {
            it.destroy()
        }
        mediaList.clear()
        removeAllViews()
    }

    private fun addMedia(media: VortexFlowMedia, success: (() -> Unit)?) {
        // The list size before the add is the position the new media takes, which is the position
        // reported to the adapter.
        val index = mediaList.size
        mediaList.add(media)
        adapter.notifyItemInserted(index)
        // The slide to the newest page takes 1000 ms; `success` runs right after it starts, not
        // when it ends.
        animateToPage(binding.bannerPager, mediaList.size - 1, 1000L)
        success?.invoke()
    }

    fun notifyItemsChanged() {
        // Rebinds every current item in place without changing the item count.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    fun requestBanner(success: (() -> Unit)?) {
        // 阅读器广告
        if (requesting) {
            Logger.t(logTag).i("阅读页Banner广告正在请求中～")
            return
        }
        if (!ReaderPreloadManager.isInitialized) return
        requesting = true
        val media = VortexFlowMedia(adSlotId)
        // A failed media is destroyed and never added to the list.
        media.insertRequestFailedListener { code: Int, message: String ->
            Logger.t(logTag).i("阅读页Banner广告请求失败: Code=$code, Message=$message")
            requesting = false
            media.destroy()
        }
        // The listeners are attached before `addMedia`, so they are in place once the media is
        // shown.
        media.insertRequestSuccessListener {
            Logger.t(logTag).i("阅读页Banner广告请求成功: Visible=${visibility == View.VISIBLE}")
            requesting = false
            media.insertMediaShowListener {
                onMediaShow(media)
            }
            media.insertMediaClickListener {
                onMediaClick(media)
            }
            media.insertMediaStatusListener { params ->
                onStatusChanged(media, params)
            }
            addMedia(media, success)
        }
        // If the preload manager is not initialized, requestBanner returns before any media is
        // created, so requesting stays false and a later call can try again.
        media.takeIf { ReaderPreloadManager.isInitialized }
            ?.loadFlowMedia(
                ReaderPreloadManager.activity,
                SlotRequestParams().apply {
                    videoMutePlay = true
                    imageAcceptedWidth = BasicResource.screenWidth
                    imageAcceptedHeight =
                        with(BasicResource) { (90).dpToPx() }
                    viewAcceptedWidth =
                        with(BasicResource) { (BasicResource.screenWidth).pxToDp() }.toFloat()
                    viewAcceptedHeight = 90.0f
                    requestExtraData = ModuleMediaRequestHelper.buildExtraData()
                }
            )
    }

    /**
     * Only logs the show; the show report is sent from `onStatusChanged`.
     */
    private fun onMediaShow(media: VortexFlowMedia) {
        Logger.t(logTag).i("阅读页Banner广告展示: InstanceId=${media.instanceId}")
    }

    private fun onMediaClick(media: VortexFlowMedia) {
        Logger.t(logTag).i("阅读页Banner广告点击: InstanceId=${media.instanceId}")
        media.reportFlowAction("click", "other")
        // Five seconds after a click, a new banner is requested through the helper.
        postDelayedRunnable(5000L) {
            // 强制刷新
            reloadBannerMedia()
        }
    }

    private fun reloadBannerMedia() {
        // The forced request is made only while `ReaderBannerHelper.bannerShowed` is true.
        if (ReaderBannerHelper.bannerShowed) {
            ReaderBannerHelper.forceRequestBannerMedia()
        }
    }

    private fun onStatusChanged(media: VortexFlowMedia, params: HashMap<String, Any?>) {
        Logger.t(logTag)
            .i("阅读页Banner广告状态变化监听: Params=${params.toJsonOrNull()}")
        // The show action is reported only when the status map has a `parse_result` key and
        // `parse_params` casts to `VortexImproveParams`; otherwise the change is only logged.
        if (params.containsKey("parse_result")) {
            val improveParams = params["parse_params"] as? VortexImproveParams
            if (improveParams != null) {
                Logger.t(logTag)
                    .i("阅读页Banner广告解析成功: ImproveParams=${improveParams.toJsonOrNull()}")

                media.reportFlowAction("show", "other")
            }
        }
    }
}
