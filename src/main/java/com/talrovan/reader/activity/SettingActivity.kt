/*
 * Each switch starts from its stored SPUtils value and writes every change straight back. The
 * sign-out row appears only for a signed-in user, and after logout completes the screen closes.
 * The footer shows the app's version name.
 */
package com.talrovan.reader.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivitySettingBinding
import net.ralterio.kit.utils.user.UserManager

/**
 * Settings from the mine tab: personalised recommendations, the sign-in calendar reminder and the
 * book-open animation, each kept in SPUtils; signed-in users can sign out here.
 */
class SettingActivity : BaseActivity() {

    /**
     * The binding is created lazily on first access, which is the setContentView call below.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.text = "设置"
        binding.backLayout.setSafeClickListener { finish() }

        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back.
        binding.firstSwitch.setChecked(SPUtils.personalizedRecommendationStatus.value)
        binding.firstSwitch.setOnCheckedChangeListener { _, checked -> SPUtils.personalizedRecommendationStatus.value = checked }
        binding.secondSwitch.setChecked(SPUtils.signCalendarRemind.value)
        binding.secondSwitch.setOnCheckedChangeListener { _, checked -> SPUtils.signCalendarRemind.value = checked }
        binding.thirdSwitch.setChecked(SPUtils.bookOpenTransitionEnabled.value)
        binding.thirdSwitch.setOnCheckedChangeListener { _, checked -> SPUtils.bookOpenTransitionEnabled.value = checked }
        // The layout's fourth row is not used on this screen.
        binding.fourthRow.visibility = View.GONE

        binding.footerText.text = "v${AppUtils.getAppVersionName()}"
        binding.bottomText.text = "退出登录"
        // Read once in onCreate; it is not updated if the login state changes while the screen is
        // open.
        binding.bottomLayout.visibility = if (UserManager.isLoggedIn) View.VISIBLE else View.GONE
        // finish runs only in logout's callback, after the sign-out has completed.
        binding.bottomLayout.setSafeClickListener { UserManager.logout { finish() } }
    }

    companion object {
        @JvmStatic
        fun startSettingActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
