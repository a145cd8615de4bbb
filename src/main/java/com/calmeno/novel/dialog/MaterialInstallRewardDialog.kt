/*
 * Shows a full-screen reward dialog with the reward score, a nickname and a round avatar, and
 * closes it when the action text is tapped. The dialog cannot be cancelled, so that tap is the
 * only way to close it that this class sets up. The nickname and avatar come from the reward's
 * JSON params and fall back to the logged-in account. Callers build the dialog through the
 * companion create, which stores the optional dismiss callback that runs after the dialog closes.
 */
package com.calmeno.novel.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.torbebex.basic.extensions.parseJsonToMap
import com.torbebex.reader.extensions.loadCircleImage
import com.mitabex.basic.ext.ifNullOrEmpty
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.CommonReward
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogMaterialInstallRewardBinding
import net.ralterio.kit.model.AccountViewModel

class MaterialInstallRewardDialog(activity: Activity, val rewardInfo: CommonReward) : BaseDialog(activity) {

    private val binding by lazy { DialogMaterialInstallRewardBinding.inflate(layoutInflater) }
    /**
     * Only create sets this. It may stay null, in which case closing the dialog triggers nothing
     * else.
     */
    private var dismissCallback: (() -> Unit)? = null

    override val isLifecycleSafe: Boolean
        get() = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        // Back presses and outside touches are both blocked, so onActionClicked is the only path
        // that runs dismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.firstText.text = rewardInfo.score
        binding.secondText.text = "元"
        val paramsMap = parseJsonToMap(rewardInfo.params)
        // Values from the reward params win; the logged-in account fills in when they are missing
        val nickname = (paramsMap.get("nickname") as? String).ifNullOrEmpty { getDefaultNickname() }
        // When both sources give an empty value, the layout's own text is kept. For example,
        // params with no "nickname" and no logged-in account give "", and the text is left
        // unchanged.
        if (nickname.isNotEmpty()) {
            binding.thirdText.text = nickname
        }
        val avatar = (paramsMap.get("avatar") as? String).ifNullOrEmpty { getDefaultAvatar() }
        if (avatar.isNotEmpty()) {
            binding.firstIcon.loadCircleImage(avatar)
        }
        binding.fourthText.setSafeClickListener { onActionClicked(it) }
    }

    private fun getDefaultNickname(): String {
        return AccountViewModel.getAccount()?.nickname ?: ""
    }

    private fun getDefaultAvatar(): String {
        return AccountViewModel.getAccount()?.avatar ?: ""
    }

    private fun onActionClicked(view: View) {
        // The dialog is dismissed before the callback runs, so the callback never sees it still
        // showing.
        this.dismiss()
        this.dismissCallback?.invoke()
    }

    companion object {
        fun create(
            activity: Activity?,
            rewardInfo: CommonReward,
            dismissCallback: (() -> Unit)? = null
        ): MaterialInstallRewardDialog? {
            // A missing activity gives null instead of a dialog, so callers must handle the null.
            activity ?: return null
            return MaterialInstallRewardDialog(activity, rewardInfo).apply {
                this.dismissCallback = dismissCallback
            }
        }
    }
}
