/*
 * Drives an in-chapter splash ad page that holds a countdown before the reader may move on. bind
 * resets the state and requests a media; startCountDown runs the timer and either shows an
 * already-loaded media after 240 ms or sets ready to 0 so that onMediaLoaded shows it when it
 * arrives. ready is -1 after bind, 0 while the countdown waits for media, and 1 once shown, so
 * each binding shows at most one ad. release cancels the timer and destroys the media, clearing
 * the state before the holder is reused. The next-page tap is forwarded only while no countdown
 * tick is active.
 */
package com.torbebex.reader.adapter.reader.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.utils.ReaderSettingUtils
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemReaderSplashBinding
import com.media.vortex.hub.type.splash.VortexSplashMedia

class ReaderSplashHolder(
    val binding: ItemReaderSplashBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * True from the first tick until onFinish, and reset by release; while true, the next-page tap
     * is ignored.
     */
    private var activeTick = false
    private var media: VortexSplashMedia? = null
    /**
     * -1 means bound but the countdown has not started, 0 means the countdown is running without
     * media, and 1 means the ad is shown.
     */
    private var ready = -1

    fun bind(actionCallback: ((String) -> Unit)?) {
        ReaderSettingUtils.applyBackdrop(binding.touchView)
        // The reset happens before the load request, so media that arrives before startCountDown
        // is stored but not shown yet.
        ready = -1
        ReaderMediaManager.loadChapterSplashMedia {
            onMediaLoaded(it)
        }
        // Restores the default platform icon and empties the card, because showSplashAd on an
        // earlier binding may have changed both.
        binding.iconImage.setImageResource(R.drawable.ixn)
        binding.card.removeAllViews()
        // The dark backdrop mode picks the dark card, logo and a grey title; the light mode picks
        // the light variants.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.card.setBackgroundResource(R.drawable.c1b)
            binding.titleText.setTextColor(Color.parseColor("#FF575757"))
            binding.logo.setImageResource(R.drawable.b1z)
        } else {
            binding.card.setBackgroundResource(R.drawable.c1a)
            binding.titleText.setTextColor(BasicResource.color66000000)
            binding.logo.setImageResource(R.drawable.b1y)
        }
        binding.touchView.insertActionCallback { forwardAction(actionCallback, it) }
        binding.subtitle.setOnClickListener { onMiddleAdClick(it) }
        binding.infoRow.setOnClickListener { onNextPageClick(actionCallback, it) }
    }

    fun release() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            activeTick = false
            media?.destroy()
            media = null
            binding.card.removeAllViews()
        } catch (e: Throwable) {

        }
    }

    fun startCountDown(countdownCallback: ((Int) -> Unit)?) {
        // Cancelling any earlier timer keeps two timers from writing titleText and invoking the
        // callback together.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        // The configured value is in seconds, so a value of 5 gives 5000 ms with one tick per
        // second.
        val countdown = ModuleMediaConfigHelper.getReaderInnerMediaCountdown().toLong() * 1000
        countDownTimer = object : CountDownTimer(countdown, 1000) {
            override fun onFinish() {
                // Finishing re-enables the next-page tap and reports 0 to the callback.
                activeTick = false
                binding.titleText.text = "继续阅读下一页"
                countdownCallback?.invoke(0)
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                activeTick = true
                // Adding 1 rounds the remaining time up, so 4999 ms remaining shows 5 and 500 ms
                // shows 1, never 0 during ticking.
                val secondLeft = (millisUntilFinished / 1000L).toInt() + 1
                binding.titleText.text = "${secondLeft}秒后，继续阅读下一页"
                countdownCallback?.invoke(secondLeft)
            }
        }
        countDownTimer?.start()
        val media = this.media
        // With no media yet, ready = 0 tells onMediaLoaded to show the media as soon as it loads.
        if (media == null) {
            ready = 0
        } else {
            postDelayedRunnable(240) {
                showSplashAd(media)
            }
        }
    }

    /**
     * A null result is ignored. A loaded media is always stored for release to destroy, but it is
     * shown right away only when ready is 0, i.e. the countdown has already started without it.
     */
    private fun onMediaLoaded(media: VortexSplashMedia?) {
        if (media == null) {
            return
        }
        media.insertMediaCloseListener {
            onMediaClosed()
        }
        this@ReaderSplashHolder.media = media
        if (ready == 0) {
            showSplashAd(media)
        }
    }

    private fun onMediaClosed() {
        LogUtils.e("AdSkip", "[ReaderSplashHolder] 广告关闭监听触发, 线程=${Thread.currentThread().name}, 已禁用自动翻页（避免跳页）")
    }

    private fun showSplashAd(media: VortexSplashMedia) {
        // Setting ready to 1 keeps onMediaLoaded from showing the media a second time.
        ready = 1
        LogUtils.e("AdData", "处理开屏广告展示: ${media.getMediaId()}")
        media.insertMediaShowListener {
            onMediaExposed(media)
        }
        media.insertMediaClickListener {
            onMediaClicked()
        }
        media.show(binding.card)
        val mediaParams = media.getMediaParams()
        // The platform comes from the "actual_slot_platform" param, falling back to getPlatform()
        // when that is null or empty; any unmatched value keeps the default icon.
        val realPlatform = mediaParams?.get("actual_slot_platform") as String?
        when (realPlatform.ifNullOrEmpty { media.getPlatform() }) {
            "BQT" -> {
                binding.iconImage.setImageResource(R.drawable.ixo)
            }
            "CSJ" -> {
                binding.iconImage.setImageResource(R.drawable.ixp)
            }
            "YLH" -> {
                binding.iconImage.setImageResource(R.drawable.ixy)
            }
            "KS" -> {
                binding.iconImage.setImageResource(R.drawable.ixu)
            }
            else -> {
                binding.iconImage.setImageResource(R.drawable.ixn)
            }
        }
    }

    private fun onMediaExposed(media: VortexSplashMedia) {
        // Each exposure increments the session exposure count and the persisted in-chapter splash
        // display count.
        ReaderStatus.sessionAdExposeCount += 1
        LogUtils.e("AdSkip", "Splash曝光回调触发, eCPM=${media.getECPM()}")

        val countDisplayed = CommonParamsUtil.getChapterInnerSplashDisplayCount()
        countDisplayed.value = countDisplayed.value + 1
    }

    private fun onMediaClicked() {
        ReaderStatus.sessionAdClickCount += 1
    }

    private fun forwardAction(actionCallback: ((String) -> Unit)?, action: String) {
        actionCallback?.invoke(action)
    }

    private fun onMiddleAdClick(view: View) {
        ReaderMediaManager.showAdFreeMixedMedia("chapter_middle_read_free_ad")
    }

    private fun onNextPageClick(actionCallback: ((String) -> Unit)?, view: View) {
        // While a tick is active, the tap is ignored, so the reader cannot skip the countdown
        // through this row.
        if (!activeTick) {
            actionCallback?.invoke("reader_next_pager")
        }
    }
}
