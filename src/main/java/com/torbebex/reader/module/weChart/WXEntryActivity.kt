/*
 * Runs a WeChat login screen in one of two modes, chosen by intent extras: a visible screen with a
 * privacy checkbox and buttons, or a hidden pass-through with no layout. A login goes through
 * startWeChatLogin to the view model. Its loginResult LiveData then calls onUserChanged, which
 * clears the loading and busy state and either shows an error or stores the user and finishes.
 * Login, close and back handling all read the loggingIn flag, so the screen cannot be left or
 * restarted during a login.
 */
package com.torbebex.reader.module.weChart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.torbebex.basic.BasicConstants
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.User
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.mitabex.basic.ext.setSafeClickListener
import com.torbebex.reader.dialog.LoadingDialog
import com.torbebex.reader.dialog.PrivacyPromptDialog
import com.torbebex.reader.viewModel.WeChartViewModel
import com.calmeno.novel.manager.NavHelper
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.db.repository.LocalDataRepository
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ActivityWxEntryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ralterio.kit.utils.user.UserManager

class WXEntryActivity : BaseActivity() {

    /**
     * The checkbox toggles it, the privacy dialog's confirm sets it, and the media-config check
     * may flip it once. A login click starts a login only while it is true.
     */
    private var privacyAgreed = false

    /**
     * Stops a second login from starting and blocks close and back. startWeChatLogin sets it, and
     * onUserChanged or the missing-WeChat branch clears it.
     */
    private var loggingIn = false

    private val binding: ActivityWxEntryBinding by lazy {
        ActivityWxEntryBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[WeChartViewModel::class.java]
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    private val isSlyLoginRequested: Boolean
        get() = intent.getBooleanExtra("isSlyLogin", false)

    private val shouldShowContainer: Boolean
        get() = intent.getBooleanExtra("showContainer", false)

    private fun startWeChatLogin() {
        if (loggingIn) return
        loggingIn = true

        // The flag must be reset here because no loginResult will arrive to clear it. In silent
        // mode the activity finishes, since the hidden screen has nothing to return to.
        if (!viewModel.isWeChatInstalled()) {
            loggingIn = false
            ToastUtil.showToastOnMain("请安装微信后重试~")
            if (isSlyLoginRequested) finish()
            return
        }

        loadingDialog.show()
        viewModel.startLogin()
    }

    private fun showLoginError() {
        // Falls back to a fixed message when the view model reports an empty error string.
        val error = viewModel.getLoginError().ifEmpty { "微信登录失败～" }
        ToastUtil.showToastOnMain(error)
    }

    private fun onLoginSucceeded(user: User) {
        // The user is broadcast and saved only when checkParamsAvailable passes. The result is
        // still set and the activity still finishes in either case.
        if (user.checkParamsAvailable()) {
            sendBroadcast(Intent().apply { action = BasicConstants.userLoginAction })
            UserManager.handleLoginUser(user)
            LocalDataRepository.saveUser(user)
        }
        setResultForUser()
        ToastUtil.showToastOnMain("登录成功")
        finish()
    }

    private fun onUserChanged(user: User?) {
        // Runs for each loginResult value. A null value counts as failure and leaves the screen
        // open for another try.
        loadingDialog.dismiss()
        loggingIn = false

        if (user == null) {
            showLoginError()
            return
        }

        onLoginSucceeded(user)
    }

    private fun onUserPolicyClick(view: View) {
        NavHelper.openWebPage(this, AppConfigHelper.appConfig.loadPolicyUrl())
    }

    private fun onCloseClick(view: View) {
        if (loggingIn) return
        setResultForUser()
        finish()
    }

    private fun onAgreeToggle(view: View) {
        privacyAgreed = !privacyAgreed
        binding.secondIcon.isSelected = privacyAgreed
    }

    private fun onLoginClick(view: View) {
        if (privacyAgreed) {
            startWeChatLogin()
        } else {
            // Without agreement, a click shows the dialog instead, and the login starts only from
            // its confirm action.
            PrivacyPromptDialog(this).apply {
                setOnActionListener { action ->
                    onPrivacyDialogResult(action)
                }
                show()
            }
        }
    }

    private fun onPrivacyDialogResult(action: String) {
        // Any action other than "confirm" leaves the agreement off and starts no login.
        if (action == "confirm") {
            privacyAgreed = true
            updateAgreeCheckbox()
            startWeChatLogin()
            CommonParamsUtil.getAgreePrivacyAgreement().value = 1
        }
    }

    private fun onPrivacyClick(view: View) {
        NavHelper.openWebPage(this, AppConfigHelper.appConfig.loadPrivacyUrl())
    }

    private fun updateAgreeCheckbox() {
        binding.secondIcon.isSelected = privacyAgreed
    }

    private fun setResultForUser() {
        // The result depends on UserManager's global login state, not on this screen. Closing
        // while already logged in therefore still reports RESULT_OK.
        setResult(if (UserManager.isLoggedIn) RESULT_OK else RESULT_CANCELED)
    }

    override fun onBackPressed() {
        if (loggingIn) return
        setResultForUser()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off the transition before super.onCreate keeps the hidden mode from animating
        // in.
        if (!shouldShowContainer) {
            overridePendingTransition(0, 0)
        }
        super.onCreate(savedInstanceState)

        // The observer is registered before the early return, so the hidden silent mode still gets
        // the result.
        viewModel.loginResult.observe(this, ::onUserChanged)

        // In hidden mode without isSlyLogin, the activity sets no content and starts nothing.
        if (!shouldShowContainer) {
            if (isSlyLoginRequested) {
                startWeChatLogin()
            }
            return
        }

        window.setBackgroundDrawableResource(R.color.dt)
        setContentView(binding.root)

        binding.apply {
            guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())
            // Close and login use plain click listeners, while the agree toggle uses
            // setSafeClickListener.
            thirdIcon.setOnClickListener(::onCloseClick)
            buttonLayout.setSafeClickListener { onAgreeToggle(it) }
            divider.setOnClickListener(::onLoginClick)
            textView.setOnClickListener(::onPrivacyClick)
            primaryText.setOnClickListener(::onUserPolicyClick)
        }

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                ModuleMediaConfigHelper.requestConfig()
            }
            // Once the media config is loaded, flip the agreement state unless the check says otherwise
            if (!ModuleMediaConfigHelper.isPromoteChannelEmpty()) {
                privacyAgreed = !privacyAgreed
                binding.secondIcon.isSelected = privacyAgreed
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A redelivered intent is passed to the view model together with this activity. A null
        // intent is ignored.
        intent?.let { viewModel.handleNewIntent(this, it) }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context. The defaults
         * open the visible screen without an automatic login.
         */
        fun start(context: Context, showContainer: Boolean = true, isSlyLogin: Boolean = false) {
            Intent(context, WXEntryActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("showContainer", showContainer)
                putExtra("isSlyLogin", isSlyLogin)
                context.startActivity(this)
            }
        }
    }
}
