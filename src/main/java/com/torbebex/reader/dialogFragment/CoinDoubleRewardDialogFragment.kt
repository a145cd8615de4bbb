/*
 * Shows a full-screen reward dialog that plays an animation from a raw JSON resource, with the
 * reward's scores written into it, and then reveals the claim options. The host calls
 * bindRewardBean before the view is created and sets rewardListener. The JSON is read on a pool
 * thread, and the animation is started on the main thread. Tapping the title opens a media step
 * through showMixedMedia and reports "Reward" with its extra only when that step succeeds. The
 * underlined text reports "Reward" with a null extra at once.
 */
package com.torbebex.reader.dialogFragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.extensions.runOnThreadPool
import com.torbebex.reader.base.BaseDialogFragment
import com.mitabex.basic.model.DoubleRewardBean
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogCoinDoubleRewardBinding
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

class CoinDoubleRewardDialogFragment : BaseDialogFragment() {
    private var binding: DialogCoinDoubleRewardBinding? = null
    /**
     * Cleared when the view is created and set when the animation ends; volatile because the flag
     * may be touched from more than one thread.
     */
    @Volatile
    private var animationFinished = false

    var rewardListener: ((String, YouthMediaExtra?) -> Unit)? = null
    /**
     * Must be bound before onViewCreated, because the claim text and the animation JSON are both
     * built from it there.
     */
    private var rewardBean: DoubleRewardBean? = null

    fun bindRewardBean(rewardBean: DoubleRewardBean) {
        this.rewardBean = rewardBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.an)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogCoinDoubleRewardBinding.inflate(inflater, container, false).also { this.binding = it }
        return binding?.root
    }

    override fun onResume() {
        makeFullScreen()
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationFinished = false

        // Reads the raw resource off the main thread; the finished JSON is posted back to the main
        // thread to be shown.
        runOnThreadPool {
            loadAnimationJson()
        }

        binding?.titleText?.setOnClickListener{
            onRewardClick(it)
        }

        // Assigning the flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        binding?.confirmText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding?.confirmText?.paint?.isAntiAlias = true

        // With a baseScore of 50, the link names 50 coins.
        binding?.confirmText?.text = "直接领取${rewardBean?.baseScore.toString()}金币"

        binding?.confirmText?.setOnClickListener{
            onClaimClick(it)
        }
    }

    private fun loadAnimationJson() {
        // Null when the fragment is detached before the read runs; loading then stops here.
        val content = context?.resources?.openRawResource(R.raw.aa)?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: return
        // The placeholder numbers in the animation JSON are replaced with the actual reward scores
        val json = content.replace("12345678901", rewardBean?.baseScore.toString()).replace("12345678902", rewardBean?.highScore.toString())

        // The animation view may only be changed on the main thread.
        postToMainThread {
            binding?.animationView?.setAnimationFromJson(json, null)
            playAnimation()
        }
    }

    /**
     * Each call adds another listener, and it runs once per JSON load.
     */
    private fun playAnimation() {
        binding?.animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
               // nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                animationFinished = true
                // Type 2 hides the direct-claim link and leaves only the title option; any other
                // type shows both.
                if (rewardBean?.type == 2) {
                    binding?.titleText?.visibility = View.VISIBLE
                    binding?.confirmText?.visibility = View.GONE
                } else {
                    binding?.titleText?.visibility = View.VISIBLE
                    binding?.confirmText?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                //nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                // nothing
            }
        })
        binding?.animationView?.playAnimation()
    }

    private fun onRewardClick(view: View?) {
        showMixedMedia(requireActivity(), true, "", onClosed = {
            result, extra -> onRewardResult(result, extra)
        })
    }

    private fun onRewardResult(result: Boolean, extra: YouthMediaExtra?) {
        // Only a successful media result reaches the host; a failed one leaves the dialog as it
        // is.
        if (result) {
            rewardListener?.invoke("Reward", extra)
        }
    }

    private fun onClaimClick(view: View?) {
        // No media step runs here; the host can tell this path apart by the null extra.
        rewardListener?.invoke("Reward", null)
    }



}
