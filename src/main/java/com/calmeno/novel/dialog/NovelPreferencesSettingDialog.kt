/*
 * Loads the reading-preference configs on create and shows one pager page per config, each a
 * three-column grid of its choices. A tick changes the config item in place, so configs already
 * holds the user's edits when save() serialises the whole list to JSON. Both requests are added to
 * disposables. A successful save marks preferences as set in SPUtils, refreshes the home screen if
 * refreshHome is set, and then dismisses.
 */
package com.calmeno.novel.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.novel.ui.rank.RankTopTitleTabAdapter
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookReadPreferenceConfig
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.sp.SPUtils
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.ViewPagerHelper
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogNovelPreferencesSettingBinding
import com.renrilio.ninenine.databinding.FragmentNovelPreferenceSettingBinding
import com.renrilio.ninenine.databinding.ItemNovelPreferenceSettingBinding
import com.torbebex.reader.module.home.HomeActivity
import io.reactivex.rxkotlin.subscribeBy
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Reading preferences: one tab per gender, each a grid of categories to tick; the button saves
 * them to the server. Opened from a task (refreshHome), the home task list is refreshed after.
 */
class NovelPreferencesSettingDialog(activity: Activity, private val refreshHome: Boolean) : BaseDialog(activity) {

    private val binding by lazy { DialogNovelPreferencesSettingBinding.inflate(layoutInflater) }
    /**
     * Stays empty until the load succeeds. It is the same list that the pages draw from and that
     * save() sends.
     */
    private var configs: List<BookReadPreferenceConfig> = emptyList()

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.titleText.text = "阅读偏好"
        binding.closeIcon.setSafeClickListener { dismiss() }
        binding.textButton.setSafeClickListener { save() }
        // A failed load only toasts its message (blank when null) and leaves the pager empty. A
        // null data list gives zero tabs.
        disposables.add(InternetV2RequestRepository.getInstance().getReadPreference()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = { show(it.data.orEmpty()) }))
    }

    private fun show(list: List<BookReadPreferenceConfig>) {
        configs = list
        // Each config becomes one page view of this adapter, and configs.size pages are shown.
        binding.tabPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = configs.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FragmentNovelPreferenceSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Pages must fill the pager, so the root's layout params are forced to
                // MATCH_PARENT in both directions.
                page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                page.recyclerView.layoutManager = GridLayoutManager(parent.context, 3)
                return object : RecyclerView.ViewHolder(page.root) {}.also { it.itemView.tag = page }
            }
            // Each bind creates a fresh grid adapter for that config. The ticks live in the config
            // items, so rebinding a page keeps them.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView.tag as FragmentNovelPreferenceSettingBinding).recyclerView.adapter = itemsAdapter(configs[position])
            }
        }
        binding.tabIndicator.navigator = CommonNavigator(context).apply {
            // Tab titles come from each config's gender (blank when null), in page order. A tap on
            // a tab sets the pager's current item from the value the tab adapter passes.
            adapter = RankTopTitleTabAdapter(configs.map { it.gender ?: "" }) { binding.tabPager.currentItem = it }
        }
        ViewPagerHelper.bind(binding.tabIndicator, binding.tabPager)
    }

    private fun itemsAdapter(config: BookReadPreferenceConfig) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = config.readPreference.orEmpty()
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemNovelPreferenceSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val text = (holder.itemView.tag as ItemNovelPreferenceSettingBinding).settingText
            text.text = item.read_preference_name
            text.isSelected = item.isSelect
            text.setOnClickListener {
                // Toggles through is_choose: a selected item becomes 0 and any other becomes 1.
                // Only this cell is rebound to show the new state.
                item.is_choose = if (item.isSelect) 0 else 1
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Sends every config with all its items, ticked or not, rather than only the changes.
     */
    private fun save() {
        disposables.add(InternetV2RequestRepository.getInstance().updateReadPreference(configs.toJsonOrEmpty())
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = {
                SPUtils.hasBeenPreferencesSet.value = true
                ToastUtil.showCharSequence("偏好已保存")
                if (refreshHome) HomeActivity.refreshHome()
                dismiss()
            }))
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity?, refreshHome: Boolean = false) {
            // Returns without showing when the activity is null or finishing. @JvmOverloads lets
            // Java call show(activity), with refreshHome false.
            if (activity == null || activity.isFinishing) return
            NovelPreferencesSettingDialog(activity, refreshHome).show()
        }
    }
}
