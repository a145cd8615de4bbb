/*
 * Shows a draw-feed media item between reader pages, with a countdown that gates moving to the
 * next page. bind resets the holder and asks ReaderMediaManager for media asynchronously.
 * startCountDown starts the timer and shows the media, either at once if it has arrived or later
 * through the load callback. mediaState links the two paths. The value is -1 after bind, 0 once
 * the countdown is waiting for media, and 1 once the media is bound. While isCounting is true,
 * next-page taps are ignored. release cancels the timer, destroys the media and empties the
 * container.
 */
package com.torbebex.reader.adapter.reader.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.utils.ReaderSettingUtils
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemReaderDrawFeedBinding
import com.media.vortex.hub.type.drawFeed.VortexDrawFeedMedia

class ReaderDrawFeedHolder(val binding: ItemReaderDrawFeedBinding) : RecyclerView.ViewHolder(binding.root) {
    private var media: VortexDrawFeedMedia? = null
    private var countDownTimer: CountDownTimer? = null
    private var isCounting = false
    // -1: 未请求展示, 0: 等待广告加载后展示, 1: 已展示
    private var mediaState: Int = -1

    fun bind(actionInvoke: ((String) -> Unit)?) {
        ReaderSettingUtils.applyBackdrop(binding.writeLog)

        // Resets the state so media arriving for this bind is only stored and not shown until
        // startCountDown runs.
        mediaState = -1

        ReaderMediaManager.loadDrawVideoMedia { media ->
            media?.apply {
                insertMediaCloseListener {
                    LogUtils.e("AdSkip", "[ReaderDrawFeedHolder] 广告关闭监听触发, 线程=${Thread.currentThread().name}, 已禁用自动翻页（避免跳页）")
                }
                this@ReaderDrawFeedHolder.media = this
                // If the countdown already started (state 0), the media is shown as soon as it
                // arrives. Otherwise startCountDown binds the stored media later. A null result is
                // ignored.
                if (mediaState == 0) bindMedia(this)
            }
        }

        binding.writeLogArrow.setImageResource(R.drawable.ixn)

        // Clears media views left in the container by a previous bind of this recycled holder.
        binding.rlClean.removeAllViews()
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.rlClean.setBackgroundResource(R.drawable.c1b)
            binding.tvSdCard.setTextColor(Color.parseColor("#FF575757"))
            binding.ivMore.setImageResource(R.drawable.b1z)
        } else {
            binding.rlClean.setBackgroundResource(R.drawable.c1a)
            binding.tvSdCard.setTextColor(BasicResource.color66000000)
            binding.ivMore.setImageResource(R.drawable.b1y)
        }

        // 点击事件
        binding.writeLog.insertActionCallback {
            actionInvoke?.invoke(it)
        }
        binding.tvUseMemory.setOnClickListener {
            // 免广广告
            ReaderMediaManager.showAdFreeMixedMedia("chapter_middle_read_free_ad")
        }
        binding.wlMemory.setOnClickListener {
            // Taps during the countdown are dropped, so the next page can only be reached after
            // onFinish clears isCounting.
            if (isCounting) return@setOnClickListener
            // 下一页
            actionInvoke?.invoke("reader_next_pager")
        }
    }

    private fun bindMedia(drawFeedMedia: VortexDrawFeedMedia) {
        // Marks the media as shown, so a late load callback does not bind it a second time.
        mediaState = 1
        LogUtils.e("AdData", "处理Draw信息流广告展示: ${drawFeedMedia.mediaId}")

        // 绑定展示监测回调
        drawFeedMedia.insertMediaShowListener {
            ReaderStatus.sessionAdExposeCount++
            LogUtils.e("AdSkip", "DrawFeed曝光回调触发, eCPM=${drawFeedMedia.eCPM}")
        }
        // 绑定点击监测回调
        drawFeedMedia.insertMediaClickListener { ReaderStatus.sessionAdClickCount++ }
        // 注册模板交互
        drawFeedMedia.registerTemplateInteraction(binding.rlClean)

        // 广告来源
        val params = drawFeedMedia.mediaParams
        // The platform comes from the actual_slot_platform entry in mediaParams when that entry is
        // present and non-empty. Otherwise it falls back to the media's own platform.
        val platform = (params?.get("actual_slot_platform") as String?).ifNullOrEmpty {
            platformName(drawFeedMedia)
        }
        // Picks the source badge per platform. An unknown platform gets the same default icon that
        // bind sets.
        when (platform) {
            "YLH" -> binding.writeLogArrow.setImageResource(R.drawable.ixy)
            "CSJ" -> binding.writeLogArrow.setImageResource(R.drawable.ixp)
            "BQT" -> binding.writeLogArrow.setImageResource(R.drawable.ixo)
            "KS"  -> binding.writeLogArrow.setImageResource(R.drawable.ixu)
            else  -> binding.writeLogArrow.setImageResource(R.drawable.ixn)
        }
    }

    private fun platformName(drawFeedMedia: VortexDrawFeedMedia): String {
        return drawFeedMedia.platform
    }

    /**
     * Every step is wrapped so any Throwable during teardown is swallowed and cleanup stays
     * silent.
     */
    fun release() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            isCounting = false
            media?.destroy()
            media = null
            // 移除原有内容，并重置广告容器UI
            binding.rlClean.removeAllViews()
        } catch (_: Throwable) {
        }
    }

    fun startCountDown(action: ((Int) -> Unit)?) {
        countDownTimer?.cancel()
        countDownTimer = null

        // The configured countdown is in seconds. It is turned into milliseconds for a timer that
        // ticks every 1000 ms.
        val millis = (ModuleMediaConfigHelper.getReaderInnerMediaCountdown() * 1000).toLong()

        countDownTimer = object : CountDownTimer(millis, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                isCounting = true
                // millisUntilFinished is usually a little under a whole second, so adding 1 gives
                // the whole seconds left. For example, 4990 ms gives 4 + 1 = 5, and 990 ms gives
                // 1.
                val second = (millisUntilFinished / 1000).toInt() + 1
                binding.tvSdCard.text = "${second}秒后，继续阅读下一页"
                action?.invoke(second)
            }

            override fun onFinish() {
                isCounting = false
                binding.tvSdCard.text = "继续阅读下一页"
                action?.invoke(0)
            }
        }
        // Any earlier timer is cancelled first, so only one countdown writes to tvSdCard at a
        // time.
        countDownTimer!!.start()

        // If the media has not loaded yet, state 0 tells the load callback in bind to show it on
        // arrival.
        if (media == null) {
            mediaState = 0
        } else {
            bindMedia(media!!)
        }
    }
}
