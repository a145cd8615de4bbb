/*
 * Shows the subcategories of one rank channel as tappable labels and, beside them, one
 * Rank3ThirdListFragment child per selected subcategory. The channel is picked from the app config
 * by primaryIndex. On a tap, setupViews stores the selection and showChildFragment runs: it
 * highlights the label, shows or hides the gender bar from the item's showGenderPref, then hides
 * the previous child and shows a cached one or adds a new one. Children are cached under paramType
 * plus subcategory name. Gender taps push isMale and hasGender into the current child, and every
 * selection refreshes the parent's rank icon.
 */
package com.calmeno.novel.ui.rank

import android.graphics.Color
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.torbebex.basic.BasicResource
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.model.RankSubcategoryItem
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentNovelRank1TopCateBinding
import com.renrilio.ninenine.databinding.LayoutNovelRankLeftCateBinding

class Rank1TopCateFragment : BaseFragment() {

    /**
     * Inflated once on first access and kept for the fragment's lifetime, so onCreateView always
     * returns this same root view.
     */
    private val bindingLazy = lazy {
        FragmentNovelRank1TopCateBinding.inflate(layoutInflater)
    }

    private val binding: FragmentNovelRank1TopCateBinding
        get() = bindingLazy.value

    private val paramTypeLazy = lazy {
        arguments?.getString(paramTypeKey)
    }

    val paramType: String?
        get() = paramTypeLazy.value

    private val primaryIndexLazy = lazy {
        // A null arguments Bundle and a missing key both yield 0.
        arguments?.getInt(primaryIndexKey) ?: 0
    }

    val primaryIndex: Int
        get() = primaryIndexLazy.value

    private val fromLazy = lazy {
        arguments?.getString(fromKey)
    }

    val from: String?
        get() = fromLazy.value

    /**
     * Keyed by currentKey(); entries are added but never removed in this class.
     */
    private val fragmentCache = mutableMapOf<String, Rank3ThirdListFragment>()
    /**
     * Filled in subcategory order, so a list index matches selectedIndex in
     * refreshLeftCateHighlight.
     */
    private val leftCateBindings = java.util.ArrayList<LayoutNovelRankLeftCateBinding>()
    var selectedName: String = ""
    private var lastKey: String = ""
    private var selectedIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.declareTxt.setOnClickListener {
            isMaleSelected = true
            updateGenderTabs()
        }

        binding.registerTxt.setOnClickListener {
            isMaleSelected = false
            updateGenderTabs()
        }

        // 默认隐藏性别切换栏，仅当分类需要性别偏好时才展示
        binding.linearLayout2.visibility = View.GONE

        // Clearing first keeps a repeated setupViews call from duplicating labels or stale
        // bindings.
        binding.registerBtn.removeAllViews()
        leftCateBindings.clear()

        // The subcategories property reads the config on every access, so it is read once here and
        // the local copy is used for the loop and the default selection.
        val subcategories = subcategories ?: emptyList()
        binding.registerBtn.visibility = if (subcategories.isNotEmpty()) View.VISIBLE else View.GONE

        subcategories.forEachIndexed { index, item ->
            val cateBinding = LayoutNovelRankLeftCateBinding.inflate(layoutInflater)
            val params = LinearLayout.LayoutParams(
                76.dpToPx(),
                50.dpToPx()
            )

            cateBinding.label.text = item.name
            cateBinding.root.setOnClickListener {
                selectedIndex = index
                selectedName = item.name
                selectedItem = item
                showChildFragment()
                notifyParentRankIcon()
            }

            binding.registerBtn.addView(cateBinding.root, params)
            leftCateBindings += cateBinding
        }

        // 默认选中第一个分类
        selectedIndex = 0
        // With an empty list, selectedName becomes "" and selectedItem null; showChildFragment
        // still runs with a key made of paramType alone.
        selectedName = subcategories.getOrNull(0)?.name.orEmpty()
        selectedItem = subcategories.getOrNull(0)

        showChildFragment()
        // 初始化时也刷新顶部图标
        notifyParentRankIcon()
    }

    private fun refreshLeftCateHighlight() {
        val subcategories = subcategories
        val currentItem = subcategories?.getOrNull(selectedIndex)
        // 仅当 showGenderPref == 1 时展示男生/女生选择器
        val showGenderSwitch = subcategories != null && currentItem?.showGenderPref == 1
        binding.linearLayout2.visibility = if (showGenderSwitch) View.VISIBLE else View.GONE

        leftCateBindings.forEachIndexed { index, cate ->
            if (index == selectedIndex) {
                cate.label.paint.isFakeBoldText = true
                cate.label.setTextColor(ResUtils.getColor(R.color.bf))
            } else {
                cate.label.paint.isFakeBoldText = false
                cate.label.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    private fun updateGenderTabs() {
        binding.declareTxt.setTextColor(
            if (isMaleSelected) Color.parseColor("#FF000000") else Color.parseColor("#FF999999")
        )
        binding.registerTxt.setTextColor(
            if (!isMaleSelected) Color.parseColor("#FF000000") else Color.parseColor("#FF999999")
        )

        // 刷新当前已存在的子 Fragment
        val currentKey = currentKey()
        // Only the child for the current key is updated here; other cached children pick up
        // isMaleSelected when showChildFragment shows them again.
        fragmentCache[currentKey]?.let { fragment ->
            fragment.isMale = isMaleSelected
            fragment.hasGender = binding.linearLayout2.visibility == View.VISIBLE
            fragment.tryLoadDataIfVisible()
        }
    }

    private var currentFragment: Fragment? = null

    private fun currentKey(): String {
        // For example, paramType "hot" and name "Fantasy" give "hotFantasy"; a null paramType is
        // written into the template as the text "null".
        return "$paramType$selectedName"
    }

    private var selectedItem: RankSubcategoryItem? = null

    private fun showChildFragment() {
        // Must run first, because hasGender below is read from the gender bar visibility that this
        // call sets.
        refreshLeftCateHighlight()

        val currentKey = currentKey()
        var targetFragment: Rank3ThirdListFragment? = null

        // Falls back to a tag lookup so that children the FragmentManager restored after
        // recreation, which are not in the empty map, are reused and re-cached.
        val cachedFragment = fragmentCache[currentKey]
            ?: (childFragmentManager.findFragmentByTag(currentKey) as? Rank3ThirdListFragment)
                ?.also { fragmentCache[currentKey] = it }
        if (cachedFragment != null) {
            targetFragment = cachedFragment
            cachedFragment.primaryCategory = paramType.orEmpty()
            cachedFragment.subCategory = selectedName
            cachedFragment.isMale = isMaleSelected
            cachedFragment.hasGender = binding.linearLayout2.visibility == View.VISIBLE
        }

        childFragmentManager.beginTransaction().apply {
            // 隐藏当前显示的 Fragment
            currentFragment?.let { hide(it) }
            // Also hides visible list children that currentFragment does not track, such as
            // restored ones.
            childFragmentManager.fragments.forEach {
                if (it is Rank3ThirdListFragment && it !== targetFragment && it !== currentFragment && !it.isHidden) hide(it)
            }

            // 显示或添加目标 Fragment
            if (targetFragment == null) {
                targetFragment = Rank3ThirdListFragment().also { fragment ->
                    fragment.primaryCategory = paramType.orEmpty()
                    fragment.subCategory = selectedName
                    fragment.isMale = isMaleSelected
                    fragment.hasGender = binding.linearLayout2.visibility == View.VISIBLE
                }
                fragmentCache[currentKey] = targetFragment!!
            }

            // A cached fragment is already added and only needs showing; a new one is added into
            // the banner container. Either way the previous child was hidden above, so only one
            // child is visible at a time.
            if (targetFragment!!.isAdded) {
                show(targetFragment!!).commitAllowingStateLoss()
            } else {
                add(binding.banner.id, targetFragment!!, currentKey).commit()
            }
        }

        currentFragment = targetFragment
        lastKey = currentKey
    }

    fun notifyParentRankIcon() {
        val subcategories = subcategories
        // The fallback icon is taken from this channel's subcategory list at position
        // primaryIndex.
        val primaryIcon = subcategories?.getOrNull(primaryIndex)?.rankIcon
        // An empty rankIcon is treated as absent; for example, a selected item with "" falls back
        // to primaryIcon.
        val subIcon = selectedItem?.rankIcon?.takeIf { it.isNotEmpty() }
        val targetIcon = subIcon ?: primaryIcon
        // If the parent is not a NovelRankFragment, the icon update is skipped.
        val parent = parentFragment as? NovelRankFragment
        parent?.updateRankIcon(targetIcon)
    }

    companion object {
        private const val paramTypeKey = "param_type"
        private const val primaryIndexKey = "primary_index"
        private const val fromKey = "from"

        @JvmStatic
        fun newInstance(
            type: String,
            primaryIndex: Int,
            from: String
        ) = Rank1TopCateFragment().apply {
            // This Bundle is the only source of the lazily read paramType, primaryIndex and from
            // values.
            arguments = Bundle().apply {
                putString(paramTypeKey, type)
                putInt(primaryIndexKey, primaryIndex)
                putString(fromKey, from)
            }
        }
    }

    /**
     * Starts on the male tab; the text colours only follow after a tab tap calls updateGenderTabs.
     */
    private var isMaleSelected = true

    val subcategories: List<RankSubcategoryItem>?
        get() = AppConfigHelper.appConfig.rankChannelConfig.getOrNull(primaryIndex)?.subcategory
}
