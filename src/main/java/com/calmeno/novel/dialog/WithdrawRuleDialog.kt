/*
 * Shows a fixed title and the caller's rule text, either as plain text or parsed as HTML. The
 * button and the close icon both just dismiss it.
 */
package com.calmeno.novel.dialog

import android.app.Activity
import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogWithDrawBinding

/** The withdraw rules text from the wallet page; isHtml renders the server's HTML markup. */
class WithdrawRuleDialog(activity: Activity, private val rule: String, private val isHtml: Boolean) : BaseDialog(activity) {

    private val binding by lazy { DialogWithDrawBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.titleText.text = "提现规则"
        // Legacy mode separates block elements with blank lines. With isHtml false, any markup in
        // rule shows literally.
        binding.noticeText.text = if (isHtml) HtmlCompat.fromHtml(rule, HtmlCompat.FROM_HTML_MODE_LEGACY) else rule
        binding.withdrawButton.text = "我知道了"
        binding.withdrawButton.setSafeClickListener { dismiss() }
        binding.closeIcon.setSafeClickListener { dismiss() }
    }
}
