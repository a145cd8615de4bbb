/*
 * Renders one install-and-trial task and reports the user's choice to onAction as a string. It
 * never installs or launches anything itself. onInstalled() flips installed and redraws the
 * button, so later taps report "Trial" instead of "Install".
 */
package com.calmeno.novel.dialog

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogMaterialInstallBinding
import com.torbebex.reader.extensions.loadImage

/**
 * An install task: install the app, then try it for trialTime seconds. The action button reports
 * "Install" until the app is installed and "Trial" after; the close icon reports "Close".
 */
class MaterialInstallDialog(
    activity: Activity,
    private val item: TaskCenterItem,
    private val taskFrom: String,
    private val onAction: ((String) -> Unit)?
) : BaseDialog(activity) {

    private val binding by lazy { DialogMaterialInstallBinding.inflate(layoutInflater) }
    /**
     * Decides both the button text and which action name a tap reports. It is set in onCreate and
     * again by onInstalled().
     */
    private var installed = false

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        // Taps outside do not dismiss the dialog. The close icon only reports "Close" and does not
        // dismiss it either.
        setCanceledOnTouchOutside(false)
        binding.titleText.text = item.title ?: ""
        binding.subtitleText.text = item.desc ?: ""
        item.icon?.let { binding.iconFirst.loadImage(it) }
        // An empty localTaskPackage counts as not installed, without asking AppUtils.
        installed = item.localTaskPackage.isNotEmpty() && AppUtils.isAppInstalled(item.localTaskPackage)
        showAction()
        binding.iconFour.setSafeClickListener { onAction?.invoke("Close") }
        binding.textFive.setSafeClickListener { onAction?.invoke(if (installed) "Trial" else "Install") }
    }

    private fun showAction() {
        binding.textFive.text = if (installed) "去体验" else "去安装"
        // Built from trialTime as given, so a trialTime of 30 reads 安装并体验30秒得奖励.
        binding.textFour.text = "安装并体验${item.trialTime}秒得奖励"
    }

    fun onInstalled() {
        installed = true
        showAction()
    }

    companion object {
        fun create(activity: Activity?, item: TaskCenterItem, taskFrom: String, onAction: ((String) -> Unit)?): MaterialInstallDialog? {
            activity ?: return null
            return MaterialInstallDialog(activity, item, taskFrom, onAction)
        }
    }
}
