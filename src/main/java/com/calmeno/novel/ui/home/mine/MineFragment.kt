/*
 * Shows the user's profile page: account details, membership state, the most recent reading or
 * viewing history, the size of the app cache, and a set of shortcut rows that open other screens.
 * The view binding is inflated once and returned as the content view. onViewCreated fills the user
 * section from the cached account and wires the clicks. refreshUserInfo also registers the history
 * observer. Each time the page becomes visible, onVisible requests the history and recomputes the
 * cache size on a background thread; onResume also requests the history. The background results
 * are written to the views only through runIfAlive.
 */
package com.calmeno.novel.ui.home.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.djx.model.DJXDrama
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.History
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.extensions.loadCircleImage
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.module.history.book.BookHistoryActivity
import com.torbebex.reader.module.home.child.drama.DramaFavorActivity
import com.torbebex.reader.module.home.child.drama.openDetail
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.module.teen.TeenModeActivity
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.viewModel.ReadHistoryViewModel
import com.calmeno.novel.dialog.NovelPreferencesSettingDialog
import com.calmeno.novel.manager.NavHelper
import com.calmeno.novel.ui.activity.VipCenterActivity
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.ifNullOrEmpty
import com.mitabex.basic.ext.isActivityDestroyed
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.BaseActivity
import com.renrezo.base.BaseLazyFragment
import com.blankj.utilcode.util.DeviceUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentMineBinding
import com.talrovan.reader.activity.SettingActivity
import com.talrovan.reader.view.ClearCacheDialog
import net.ralterio.kit.ext.setLoginRequiredClick
import net.ralterio.kit.mob.ui.activity.MobWebViewActivity
import net.ralterio.kit.mob.ui.fragment.MobDYShopFragment
import net.ralterio.kit.model.AccountViewModel
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.cache.DataCleanManager
import net.ralterio.kit.utils.cache.UIHelper
import net.ralterio.kit.utils.doInBackground
import net.ralterio.kit.utils.runIfAlive
import net.ralterio.kit.utils.user.UserManager

class MineFragment : BaseLazyFragment() {

    /**
     * Inflated from the fragment's own layoutInflater rather than the inflater passed to
     * onCreateContentView; the same instance backs the view for the fragment's whole life.
     */
    private val binding by lazy { FragmentMineBinding.inflate(layoutInflater) }
    private val accountViewModel by viewModels<AccountViewModel>()
    private val readHistoryViewModel by viewModels<ReadHistoryViewModel>()
    /**
     * Backing store for the lazyLoadEnabled override; it starts as true, and the base class can
     * read or change it through that property.
     */
    private var isLazyLoadEnabled = true

    /**
     * Built on first use, when the cache row is tapped. On confirm it shows loading and clears the
     * cache on a background thread. It then pauses one second, and only if the fragment is still
     * alive it resets the cache label to a string resource, calls dismiss() and posts a completion
     * toast.
     */
    private val clearCacheDialog: ClearCacheDialog by lazy {
        ClearCacheDialog(requireActivity()).apply {
            setOnConfirmListener {
                showLoading()
                this@MineFragment.doInBackground {
                    UIHelper.clearAppCache()
                    // This blocks only the background worker, not the main thread, so the label
                    // update and toast come at least one second after clearing.
                    Thread.sleep(1000)
                    runIfAlive {
                        binding.saveSettingText.text = resources.getString(R.string.am)
                        dismiss()
                        ToastUtil.showToastOnMain("缓存清理完成")
                    }
                }
            }
        }
    }

    override var lazyLoadEnabled: Boolean
        get() = isLazyLoadEnabled
        set(value) {
            isLazyLoadEnabled = value
        }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * Fetches fresh user info, and re-renders the user section only when the request's callback
     * fires.
     */
    override fun onLazyLoad() {
        accountViewModel.requestUserInfo {
            refreshUserInfo()
        }
    }


    /**
     * This runs on each visibility change, so the backdrop icon and the drama-favorites row follow
     * the current reader mode and remote config. The history and cache size are reloaded every
     * time as well.
     */
    override fun onVisible() {
        super.onVisible()
        binding.appsButton.setImageResource(if (ReaderParamsUtil.isDarkBackdropMode) R.drawable.yi else R.drawable.yh)
        binding.settingTxt99.visibility =
            if (AppConfigHelper.appConfig.isShowDramaTab()) View.VISIBLE else View.GONE
        loadReadHistory()
        refreshCacheSize()
    }

    /**
     * Public entry that repeats the onLazyLoad fetch, so a caller outside the fragment can force
     * an account refresh.
     */
    fun refreshAccount() {
        accountViewModel.requestUserInfo {
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests history again here as well, so a resume that also triggers onVisible asks
        // twice.
        loadReadHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Renders from the locally cached account first; the network fetch in onLazyLoad later
        // calls refreshUserInfo again.
        refreshUserInfo()
        initOnClick()
    }

    private fun initOnClick() {
        binding.appsButton.setOnClickListener {
            // Toggle between the night backdrop (61) and the last remembered light backdrop
            if (ReaderSettingUtils.isNightBackdrop()) {
                // Leaving night mode restores the light backdrop that was saved when night mode
                // was entered.
                ReaderSetting.readerBackdropMode = ReaderSetting.readerLightBackdropMode
            } else {
                // The current light mode must be saved before it is overwritten, or the next
                // toggle could not restore it.
                ReaderSetting.readerLightBackdropMode = ReaderSetting.readerBackdropMode
                ReaderSetting.readerBackdropMode = 61
            }
            // The icon is re-read after the mode change. The night shadow overlay is then applied
            // through the host, which is cast to BaseActivity.
            binding.appsButton.setImageResource(if (ReaderParamsUtil.isDarkBackdropMode) R.drawable.yi else R.drawable.yh)
            (activity as BaseActivity).initNightShadowView(ReaderSettingUtils.isNightBackdrop(), true)
        }
        // The header starts WeChat login only when logged out; for a logged-in user the tap does
        // nothing.
        binding.constraintLayout30.setOnClickListener {
            if (!UserManager.isLoggedIn) {
                WXEntryActivity.start(requireActivity())
            }
        }
        binding.centerConstraintLayout55.setLoginRequiredClick {
            VipCenterActivity.startActivity(requireActivity())
        }
        binding.appsLayout.setLoginRequiredClick {
            NavHelper.openWithdraw(requireActivity())
        }
        binding.readingTxt11.setSafeClickListener {
            startActivity(Intent(requireActivity(), BookHistoryActivity::class.java))
        }
        binding.settingId.setSafeClickListener {
            SettingActivity.startSettingActivity(requireActivity())
        }
        binding.settingTxt55.setLoginRequiredClick {
            NovelPreferencesSettingDialog.show(requireActivity())
        }
        binding.squareText.setLoginRequiredClick {
            ContainerActivity.start(requireActivity(), MobDYShopFragment::class.java)
        }
        binding.forumLayout.setLoginRequiredClick {
            // The customer-service URL comes from the remote app config, with an extra argument of
            // 2 passed to the web view.
            MobWebViewActivity.start(requireActivity(), AppConfigHelper.appConfig.wechat_kf_ul, 2)
        }
        binding.settingTxt99.setLoginRequiredClick {
            DramaFavorActivity.startActivity(requireActivity())
        }
        binding.topLinearLayout.setLoginRequiredClick {
            TeenModeActivity.startActivity(requireActivity())
        }
        binding.forum.setLoginRequiredClick {
            MobWebViewActivity.start(requireActivity(), AppConfigHelper.appConfig.loadPolicyUrl())
        }
        binding.linearLayout.setLoginRequiredClick {
            MobWebViewActivity.start(requireActivity(), AppConfigHelper.appConfig.loadPrivacyUrl())
        }
        // The first tap here constructs the lazy dialog; later taps reuse the same instance.
        binding.bookRackLayout.setLoginRequiredClick {
            clearCacheDialog.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // The status-bar inset is reapplied on every refresh so the header sits below the status
        // bar.
        binding.centerHorizontal.setGuidelineBegin(BasicResource.getStatusBarHeight())
        binding.constraintLayout30.setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)
        if (UserManager.isLoggedIn) {
            // If no cached account exists while logged in, the avatar, name, balance and
            // membership views keep their previous content.
            AccountViewModel.getAccount()?.apply {
                // A null avatar is passed as an empty string, so the image loader always gets a
                // non-null value.
                binding.iconImage.loadCircleImage(avatar ?: "")
                binding.applicationText.text = nickname.toString()
                binding.mineTabName.text = money.toString()
                if (isVip) {
                    binding.forumTxt.text = "VIP会员生效中"
                    binding.guides.text = "有效期剩余" + over_vip_time_str
                    binding.guidesTxt.text = "续费会员"
                    binding.guidesTxt.setTextColor(BasicResource.colorFFB27F36)
                    binding.guidesTxt.setBackgroundResource(R.drawable.xyp)
                } else {
                    binding.forumTxt.text = "开通会员"
                    binding.guides.text = "畅享无广告、听书等特权"
                    binding.guidesTxt.text = sub_show_word.toString()
                    binding.guidesTxt.setTextColor(BasicResource.colorFFFFFFFF)
                    binding.guidesTxt.setBackgroundResource(R.drawable.xyo)
                }
            }
        } else {
            binding.iconImage.setImageResource(R.drawable.em)
            binding.applicationText.text = "未登录"
            binding.mineTabName.text = "--"
        }
        // Shows the user id. Without a current user it falls back to the device model, and if that
        // is null or empty it shows "--".
        binding.settingTxt66.text = "ID: ${UserManager.currentUser?.uid
            ?: DeviceUtils.getModel().ifNullOrEmpty { "--" }}"
        // Only hides the layout in pure mode; nothing here makes it visible again once hidden.
        if (BasicVariable.isPureMode) {
            binding.mineUserLl.visibility = View.GONE
        }
        // Unlike the pure-mode check above, this sets the visibility both ways, so the VIP card
        // reappears when review mode is off.
        if (BasicVariable.isReviewMode) {
            binding.centerConstraintLayout55.visibility = View.GONE
        } else {
            binding.centerConstraintLayout55.visibility = View.VISIBLE
        }
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        observeReadHistory()
    }

    private fun observeReadHistory() {
        // Only the first item is used. A null or empty list hides the history card, and each
        // emission replaces the card's click listener with one bound to that item.
        readHistoryViewModel.histories.observe(viewLifecycleOwner) { items ->
            val history = items?.getOrNull(0)
            binding.readingTxt12.visibility = if (history != null) View.VISIBLE else View.GONE
            if (history != null) {
                val progressTexts = buildHistoryProgress(history)
                binding.readingText.text = history.name
                binding.settingTxt.text = progressTexts.first
                binding.settingTxt77.text = progressTexts.second
                binding.bookRackLogo.loadRoundedCornersInt(history.cover, 6)

                binding.readingTxt12.setSafeClickListener {
                    // Guards against the host activity being gone between the emission and the
                    // click.
                    if (activity.isActivityDestroyed()) return@setSafeClickListener

                    if (history.browseType == "drama") {
                        // If rawData cannot be parsed into a DJXDrama, the click does nothing.
                        val drama = YouthJsonUtils.parseObjectEx(history.rawData, DJXDrama::class.java)
                        if (drama != null) {
                            // A positive sequence overrides the drama's stored episode index; zero
                            // or below keeps the index from rawData.
                            if (history.sequence > 0) {
                                drama.index = history.sequence
                            }
                            drama.openDetail(requireActivity())
                        }
                    } else {
                        // Uses the locally stored book if there is one, otherwise a book built
                        // from the history entry.
                        val book = LocalDataRepository.getBook(history.bookId) ?: history.transform()
                        // "listen" opens the audio player. Every other non-drama type opens the
                        // text reader with the continue-from-shelf source tag.
                        if (history.browseType == "listen") {
                            ListenerActivity.startActivity(
                                requireActivity(),
                                book,
                                "mine",
                                "reading_history"
                            )
                        } else {
                            ReaderActivity.startActivity(
                                requireActivity(),
                                book,
                                "bookshelf_continue",
                                "mine",
                                "reading_history"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun loadReadHistory() {
        // "total" is the category key passed to the view model's history request.
        readHistoryViewModel.requestHistories("total")
    }

    /**
     * Returns a pair of a progress label and an action label. Drama sequences are treated as
     * 1-based and positive: sequence 3 shows episode 3, and 0 shows not started. Listen and read
     * sequences are 0-based and shown plus one: sequence 4 shows chapter 5, sequence 0 shows
     * chapter 1, and a negative value shows not started.
     */
    private fun buildHistoryProgress(history: History): kotlin.Pair<String, String> {
        return when (history.browseType) {
            "drama" -> {
                val left = if (history.sequence > 0) "观看到第${history.sequence}集" else "未开始观看"
                left to "继续观看"
            }
            "listen" -> {
                val left = if (history.sequence >= 0) "听到第${history.sequence + 1}章" else "未开始听书"
                left to "继续听书"
            }
            else -> {
                val left = if (history.sequence >= 0) "读到第${history.sequence + 1}章" else "未开始阅读"
                left to "继续阅读"
            }
        }
    }

    private fun refreshCacheSize() {
        doInBackground {
            // Stays "0B" if the size lookup throws. That includes requireActivity throwing when
            // the fragment has been detached before the background block runs.
            var cacheSize = "0B"
            try {
                cacheSize = DataCleanManager.getTotalCacheSize(requireActivity())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The label is written only if the fragment is still alive when the computation
            // finishes.
            runIfAlive {
                binding.saveSettingText.text = cacheSize
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
