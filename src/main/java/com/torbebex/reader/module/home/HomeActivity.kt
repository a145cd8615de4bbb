/*
 * Runs the home screen. Each tab index maps to a fragment made by createTabFragment and added to
 * one frame under the tag home_tab_index; after that, a switch only hides the current fragment and
 * shows the chosen one, so each tab keeps its state. The companion keeps a weak reference to the
 * live instance so other screens can ask it to refresh. startActivity brings a running instance
 * forward, and its onNewIntent switches the tab. Deep links go to HomeRouterHelper on creation and
 * on each new intent.
 */
package com.torbebex.reader.module.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calmeno.novel.task.reward.impl.RewardScene
import com.calmeno.novel.ui.home.mine.MineFragment
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.renrilio.ninenine.databinding.ActivityHomeBinding
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.module.home.child.bookstore.BookstoreFragment
import com.torbebex.reader.module.home.child.category.CategoryFragment
import com.torbebex.reader.module.home.child.drama.DramaMainFragment
import com.torbebex.reader.module.home.child.main.MainFragment
import com.torbebex.reader.viewModel.HomeViewModel
import java.lang.ref.WeakReference

/**
 * 首页: the tab bar (0 shelf, 1 bookstore, 2 task centre, 3 drama, 4 category, 5 mine) over one
 * content frame, each tab a fragment created on first selection.
 */
class HomeActivity : BaseMiddleActivity() {

    companion object {
        const val TAB_SHELF = 0
        const val TAB_BOOKSTORE = 1
        const val TAB_TASK = 2
        const val TAB_DRAMA = 3
        const val TAB_CATEGORY = 4
        const val TAB_MINE = 5

        private const val EXTRA_TAB = "tab"
        private const val EXTRA_CHILD_TAB = "child_tab"

        /**
         * The reference is weak so the companion does not keep a destroyed activity alive.
         * onCreate sets it, and onDestroy clears it only if it still points to that instance.
         */
        private var current: WeakReference<HomeActivity>? = null

        /** Opens Home (or brings the running one to the front) on the given tab. */
        fun startActivity(context: Context, tab: Int, childTab: Int = -1, data: Uri? = null) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                // CLEAR_TOP together with SINGLE_TOP removes the screens above a running Home and
                // delivers the intent to its onNewIntent instead of creating a new instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // A non-activity context has no task to start in, so NEW_TASK is required.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_TAB, tab)
                putExtra(EXTRA_CHILD_TAB, childTab)
                setData(data)
            }
            context.startActivity(intent)
        }

        /** Reloads what Home shows (sign config, device mode). */
        fun refreshHome() {
            current?.get()?.refresh()
        }

        /** The speech engine was destroyed: the listening entry is refreshed. */
        fun onSpeechDestroyed() {
            current?.get()?.viewModel?.requestLastListenerHistory()
        }
    }

    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * The three lists share one order: index i in tabItems, tabTexts and tabIcons is the same tab
     * and matches the TAB_ constants used in createTabFragment.
     */
    private val tabItems: List<View> by lazy {
        listOf(binding.layout2, binding.layout3, binding.layout4, binding.layout5, binding.layout6, binding.layout7)
    }

    private val tabTexts: List<View> by lazy {
        listOf(binding.textView2, binding.textView3, binding.textView4, binding.textView5, binding.textView6, binding.textView7)
    }

    private val tabIcons: List<View> by lazy {
        listOf(binding.imageView1, binding.imageView2, binding.rewardCenterIcon, binding.imageView3, binding.imageView4, binding.imageView5)
    }

    /**
     * The value is -1 until the first tab is shown, so the first changeHomePagerIndex call is
     * never skipped as a repeat.
     */
    var currentIndex = -1
        private set

    /** The home page's new-task scene for the float window, when it is ready. */
    val currentRewardScene: RewardScene?
        get() = RewardScene.NewTaskScene.getHomePage().takeIf { it.isReady() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        current = WeakReference(this)

        tabItems.forEachIndexed { index, item ->
            item.setOnClickListener { changeHomePagerIndex(index) }
        }
        binding.rewardCenterIcon.loadIcon()

        // The last listened book shows as an entry above the tab bar.
        binding.layout1.visibility = View.GONE
        viewModel.history.observe(this) { history ->
            binding.layout1.visibility = if (history == null) View.GONE else View.VISIBLE
            binding.textView1.text = history?.name.orEmpty()
        }

        // Home starts on the bookstore when the intent carries no tab extra.
        changeHomePagerIndex(intent.getIntExtra(EXTRA_TAB, TAB_BOOKSTORE))
        handleIntent(intent)
        refresh()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Only intents that carry a tab switch tabs; a deep link without one keeps the current
        // tab.
        if (intent.hasExtra(EXTRA_TAB)) {
            changeHomePagerIndex(intent.getIntExtra(EXTRA_TAB, currentIndex))
        }
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestDeviceMode()
        viewModel.requestLastListenerHistory()
    }

    override fun onDestroy() {
        // A newer Home may already have replaced the reference, so it is cleared only while it
        // still points here.
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent) {
        HomeRouterHelper.handleDeepLink(this, intent)
    }

    private fun refresh() {
        viewModel.requestSignConfigData()
    }

    /** Shows the tab at index (0..5); other indexes are ignored. */
    fun changeHomePagerIndex(index: Int) {
        // A repeated index also returns early, so tapping the tab already shown commits nothing.
        if (index !in tabItems.indices || index == currentIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        // Hides the previous tab; on the first call tabTag(-1) finds nothing to hide.
        supportFragmentManager.findFragmentByTag(tabTag(currentIndex))?.let { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tabTag(index))
        if (fragment == null) {
            // The first visit creates the fragment. Later visits find it by tag, including
            // fragments the fragment manager restored after recreation.
            transaction.add(binding.frameLayout.id, createTabFragment(index), tabTag(index))
        } else {
            transaction.show(fragment)
        }
        // Allowing state loss lets a switch from a click or onNewIntent commit even after the
        // state was saved, at the cost of that change not being saved.
        transaction.commitAllowingStateLoss()
        currentIndex = index
        tabItems.indices.forEach {
            tabTexts[it].isSelected = it == index
            tabIcons[it].isSelected = it == index
        }
    }

    /** Home counts reward time like the drama detail page: only while the drama tab shows. */
    fun isDramaTabShown(): Boolean = currentIndex == TAB_DRAMA

    private fun tabTag(index: Int) = "home_tab_$index"

    private fun createTabFragment(index: Int): Fragment = when (index) {
        // The shelf's start_bookstore action switches to the bookstore tab within this screen.
        TAB_SHELF -> MainFragment { if (it == "start_bookstore") changeHomePagerIndex(TAB_BOOKSTORE) }
        TAB_BOOKSTORE -> BookstoreFragment.newInstance()
        TAB_TASK -> TaskCenterFragment()
        TAB_DRAMA -> DramaMainFragment.newInstance()
        TAB_CATEGORY -> CategoryFragment.newInstance()
        else -> MineFragment.newInstance()
    }
}
