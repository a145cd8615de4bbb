/*
 * Binds one reward task row on the reading page. It picks the reward to show, wires clicks that
 * pass a claim request to the caller's callback, and drives an animation whose JSON is filled with
 * the real scores. bindData sets the claimed or unclaimed state at once. A pool thread then builds
 * the animation JSON and posts back to the main thread, where a listener reveals the texts part
 * way through playback. The click handlers, the listener and the delayed reveal all use the same
 * reward object captured at bind time.
 */
package com.torbebex.reader.adapter.reader.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicAnimations
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.extensions.runOnThreadPool
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.utils.ReaderSettingUtils
import com.mitabex.basic.model.DoubleRewardBean
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemReaderTaskBinding

class ReaderTaskHolder(val binding: ItemReaderTaskBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(
        position: Int,
        doubleRewardBean: DoubleRewardBean,
        actionCallback: (String, HashMap<String, Any>?) -> Unit
    ) {
        ReaderSettingUtils.applyBackdrop(binding.touchView)
        binding.touchView.insertActionCallback { action ->
            actionCallback(action, null)
        }
        BasicAnimations.cancelAnimation(binding.titleText)
        // The reward held by ReaderMediaManager takes precedence over the adapter's bean, so the
        // texts, clicks and animation all follow the manager's status whenever it has one.
        val currentReward = ReaderMediaManager.getDoubleReward() ?: doubleRewardBean
        // Reading and rewriting the raw animation JSON happens off the main thread. bindRewardText
        // posts back to the main thread before applying and starting the animation.
        runOnThreadPool {
            bindRewardText(currentReward)
        }
        // Assigning flags replaces every flag the paint had, which is why anti-aliasing is
        // switched back on right after.
        binding.descriptionText.paint?.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        if (currentReward.rewardStatus) {
            binding.titleText.text = "奖励已领取"
            binding.titleText.visibility = View.VISIBLE
            binding.descriptionText.visibility = View.GONE
        } else {
            // For an unclaimed reward both texts start hidden; updateRewardViews shows them once
            // the animation reaches its reveal point.
            binding.titleText.visibility = View.GONE
            binding.titleText.text = "看视频翻倍领取"
            BasicAnimations.scaleAnimation(binding.titleText, scale = 0.9f, duration = 1200L)
            binding.descriptionText.visibility = View.GONE
            binding.descriptionText.text = "直接领取${currentReward.baseScore}金币"
        }
        // Both listeners capture position and currentReward from this bind, so a recycled row
        // reports its new item only after being rebound. The title requests the "Double" reward
        // type and the description requests "Normal".
        binding.titleText.setOnClickListener {
            if (currentReward.rewardStatus) {
                ToastUtil.showCharSequence("奖励已领取～")
            } else {
                actionCallback(
                    "reader_task_reward",
                    hashMapOf(
                        "Position" to position,
                        "RewardTask" to currentReward,
                        "RewardType" to "Double",
                    )
                )
            }
        }
        binding.descriptionText.setOnClickListener {
            if (currentReward.rewardStatus) {
                ToastUtil.showCharSequence("奖励已领取～")
            } else {
                actionCallback(
                    "reader_task_reward",
                    hashMapOf(
                        "Position" to position,
                        "RewardTask" to currentReward,
                        "RewardType" to "Normal",
                    )
                )
            }
        }
        // A claimed reward is moved to the animation's final frame.
        if (currentReward.rewardStatus) {
            binding.animationView.setProgress(1f)
        }
    }

    /**
     * Stops the reward animation's playback; the text views keep whatever visibility they had at
     * that moment.
     */
    fun stopProgressAnimation() {
        binding.animationView.cancelAnimation()
    }

    /**
     * Runs on a pool thread, and only the view work is posted to the main thread. For example,
     * with baseScore 50 and highScore 100, those two numbers replace the placeholders in the JSON
     * text before it is parsed.
     */
    private fun bindRewardText(currentReward: DoubleRewardBean) {
        // The raw animation JSON holds placeholder numbers that are swapped for the actual scores
        val animationJsonString = BasicResource.resources
            .openRawResource(R.raw.ah)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
            .replace("12345678901", currentReward.baseScore.toString())
            .replace("12345678902", currentReward.highScore.toString())
        postToMainThread {
            binding.animationView.setAnimationFromJson(animationJsonString, null)
            startProgressAnimation(currentReward)
        }
    }

    private fun startProgressAnimation(currentReward: DoubleRewardBean) {
        // Clearing listeners first stops a rebound row from stacking listeners from earlier binds,
        // each of which would reveal views for an old reward.
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            // The reveal is scheduled from the animation's length: a 2000 ms animation reveals the
            // texts 840 ms after it starts (2000 × 0.42).
            override fun onAnimationStart(animation: Animator) {
                if (currentReward.rewardStatus) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.descriptionText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.GONE
                    binding.descriptionText.visibility = View.GONE
                }
                // Reveal the action buttons part way through the animation
                binding.animationView.postDelayed(
                    { updateRewardViews(currentReward) },
                    (animation.duration * 0.42).toLong()
                )
            }
        })
    }

    /**
     * The title is always shown here, while the description, which offers the base claim, appears
     * only while the reward is unclaimed.
     */
    private fun updateRewardViews(currentReward: DoubleRewardBean) {
        binding.titleText.visibility = View.VISIBLE
        binding.descriptionText.visibility =
            if (currentReward.rewardStatus) View.GONE else View.VISIBLE
    }

}
