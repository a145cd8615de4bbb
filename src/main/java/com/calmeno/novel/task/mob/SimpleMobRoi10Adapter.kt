/*
 * Shows a list of red-packet items that are either waiting to be opened (status 0) or already
 * opened, and runs a timed auto-open for one of them. The item whose id equals openedId gets an
 * animated packet and, if its isShowCountDown flag is set, a countdown that calls the callback
 * with true when it ends. Tapping a waiting item calls the callback with false. The countdown
 * timer, the remaining seconds and the reveal animation live on the adapter, so all holders share
 * them and resetState or cancelCountDown stop them from outside.
 */
package com.calmeno.novel.task.mob

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitabex.basic.model.SimpleMobRoi10Item
import com.mitabex.basic.util.NClick
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemSimpleMobRoi10Binding

class SimpleMobRoi10Adapter(context: Context?, var items: List<SimpleMobRoi10Item>) :
    RecyclerView.Adapter<SimpleMobRoi10Adapter.SimpleMobRoi10Holder>() {

    /**
     * Item id that gets the animated packet and countdown; -1 matches no item unless an item's id
     * is -1.
     */
    var openedId = -1

    /**
     * Only one timer exists at a time: a new countdown cancels the old one before replacing it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Keeps the most recently started reveal animation so resetState can cancel it; later binds
     * overwrite it.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Called with false when a waiting item is tapped and with true when its countdown finishes.
     */
    var callback: ((isShowRewardPopup: Boolean, item: SimpleMobRoi10Item) -> Unit)? =
        null

    /**
     * Only ever removed from the main-thread handler here, in resetState, when it is non-null.
     */
    var pendingRunnable: Runnable? = null

    /**
     * 默认倒计时
     */
    var defaultCountDown = 10

    /**
     * Written during bind with the position of the holder shown in the opened-countdown state.
     */
    var clickedPosition = -1

    /**
     * 倒计时秒数
     */
    var countDownSeconds = 0

    /**
     * When false, taps on waiting items do nothing.
     */
    var clickable = true

    val normalZipUrl =
        "https://assets.example/app-res/1666864734454.zip"
    val bigBagUrl =
        "https://assets.example/app-res/1666864667109.zip"
    val lottieUrl =
        "http://assets.example/lottie/%E7%BA%A2%E5%8C%85%E9%A2%86%E5%8F%96.zip"

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleMobRoi10Holder {
        return SimpleMobRoi10Holder(
            ItemSimpleMobRoi10Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleMobRoi10Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class SimpleMobRoi10Holder(val binding: ItemSimpleMobRoi10Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SimpleMobRoi10Item) {
            // The listener is replaced on every bind, so it always acts on the item currently
            // bound.
            binding.root.setOnClickListener {
                if (NClick.isNotFastClick()) {
                    // Only waiting items (status exactly 0) react to taps.
                    if (item.status != null && item.status == 0 && clickable) {
                        // 当前点击的item的id与openedId相同，重置倒计时状态
                        if (openedId == item.id) {
                            resetState()
                            item.isShowCountDown = false
                            // The timer is cancelled, so without this the label would freeze at
                            // the last second shown.
                            binding.countDownTimeText.text = "点击打开"
                        }
                        callback?.invoke(false, item)
                    }
                }
            }

            // 如果不是暂存状态，隐藏暂存布局
            if (item.status == null || item.status != 0) {
                binding.apply {
                    stayOpenLayout.visibility = View.GONE
                    openedLayout.visibility = View.VISIBLE
                    /**
                     * 根据isShowOpenAnimation显示开启布局
                     */
                    if (item.isShowOpenAnimation) {
                        openedImageView.visibility = View.GONE
                        rewardResultLayout1.visibility = View.GONE
                        openedLottieView.visibility = View.VISIBLE
                        // Shown in place of the static opened image while the reveal runs.
                        openedLottieView.setAnimationFromUrl(lottieUrl)
                        openedLottieView.playAnimation()
                        val animatorSet = AnimatorSet()

                        // Fades and scales the reward view from nothing to full size, all three
                        // animations together over 450 ms.
                        animatorSet.play(
                            ObjectAnimator.ofFloat(
                                rewardView,
                                View.ALPHA,
                                0f,
                                1f
                            )
                        )
                            .with(
                                ObjectAnimator.ofFloat(
                                    rewardView,
                                    View.SCALE_X,
                                    0f,
                                    1f
                                )
                            )
                            .with(
                                ObjectAnimator.ofFloat(
                                    rewardView,
                                    View.SCALE_Y,
                                    0f,
                                    1f
                                )
                            )
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.duration = 450
                        animatorSet.start()

                        // Stored on the adapter, not the holder, so resetState can cancel it.
                        this@SimpleMobRoi10Adapter.animatorSet = animatorSet
                    } else {
                        openedImageView.visibility = View.VISIBLE
                        openedLottieView.visibility = View.GONE
                        rewardResultLayout1.visibility = View.VISIBLE
                    }
                    scoreText.text = item.score.toString()
                }
            } else {
                binding.apply {
                    stayOpenLayout.visibility = View.VISIBLE
                    openedLayout.visibility = View.GONE
                    stayOpenImage.setImageResource(
                        when (item.isBigBag) {
                            // An isBigBag value of 2 picks the big-bag artwork; any other value,
                            // including 0, picks the normal one.
                            2 -> R.drawable.red_packet_big_bag
                            else -> R.drawable.red_packet_normal
                        }
                    )
                }
            }
            // Static packet for every item except the opened one, and also for the opened one once
            // its reveal animation is showing.
            if (openedId != item.id || item.isShowOpenAnimation) {
                binding.apply {
                    stayOpenImage.visibility = View.VISIBLE
                    stayOpenLottieView.visibility = View.GONE
                    stayOpenLottieView.cancelAnimation()
                    countDownTimeText.visibility = View.GONE
                }
            } else {
                clickedPosition = position
                binding.apply {
                    stayOpenImage.visibility = View.GONE
                    stayOpenLottieView.visibility = View.VISIBLE
                    when (item.isBigBag) {
                        2 -> stayOpenLottieView.setAnimationFromUrl(bigBagUrl)
                        else -> stayOpenLottieView.setAnimationFromUrl(normalZipUrl)
                    }
                    stayOpenLottieView.playAnimation()

                    // Only starts the timer while the flag is set; onFinish clears it, so
                    // rebinding after completion does not restart it.
                    if (item.isShowCountDown) {
                        countDownTimer?.cancel()
                        // Example: with defaultCountDown 10 and countDownSeconds 0, the timer runs
                        // 10000 ms; if countDownSeconds is 4, it runs 4000 ms and the label starts
                        // at "4".
                        var countDown = defaultCountDown * 1000L
                        if (countDownSeconds > 0) {
                            countDown = countDownSeconds * 1000L
                        }
                        setCountDownText(countDownTimeText, (countDown / 1000).toString())
                        countDownTimeText.visibility = View.VISIBLE
                        countDownTimer = object : CountDownTimer(countDown, 1000) {

                            override fun onTick(millisUntilFinished: Long) {
                                // Integer division truncates, for example 9400 ms gives 9.
                                val seconds = (millisUntilFinished / 1000).toInt()
                                // A tick that reads 0 is not stored, so a rebind before onFinish
                                // resumes with at least one second.
                                if (seconds > 0) {
                                    countDownSeconds = seconds
                                }
                                setCountDownText(binding.countDownTimeText, seconds.toString())
                            }

                            override fun onFinish() {
                                // Clears the resume value so the next countdown starts from
                                // defaultCountDown.
                                countDownSeconds = 0
                                item.isShowCountDown = false
                                binding.countDownTimeText.text = "正在打开"
                                callback?.invoke(true, item)
                            }
                        }
                        countDownTimer?.start()
                    } else {
                        binding.countDownTimeText.text = "点击打开"
                    }
                }
            }
        }
    }

    /**
     * Stops the timer but keeps countDownSeconds, so a later bind resumes from the stored value.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Stops all running countdown and animation work and clears the resume value.
     */
    fun resetState() {
        countDownSeconds = 0
        countDownTimer?.cancel()
        pendingRunnable?.also {
            ThreadUtils.getMainHandler().removeCallbacks(it)
        }
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * Rebinds every item, which restarts or hides the countdown depending on openedId and the item
     * flags.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Renders the number in the highlight colour, followed by the suffix in the normal text
     * colour, as one spanned string.
     */
    fun setCountDownText(countDownTimeText: TextView, countDownText: String) {
        SpanUtils.with(countDownTimeText)
            .append(countDownText).setForegroundColor(ResUtils.getColor(R.color.countdown_highlight))
            .append("秒后打开").setForegroundColor(ResUtils.getColor(R.color.countdown_text))
            .create()
    }
}
