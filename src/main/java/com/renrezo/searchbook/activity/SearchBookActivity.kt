/*
 * Search screen that swaps one container between history, suggestion and result fragments. Typing
 * drives doAfterTextChanged, which picks history or suggestions. search is reached from the action
 * text, the keyboard, history and suggestion clicks; it fills the input and hands the keyword to
 * the result fragment. The settingText flag must wrap the input change in search so the text
 * watcher does not switch back to suggestions.
 */
package com.renrezo.searchbook.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.renrezo.base.BaseActivity
import com.renrezo.searchbook.fragment.HistoryFragment
import com.renrezo.searchbook.fragment.SearchResultFragment
import com.renrezo.searchbook.fragment.SuggestFragment
import com.renrezo.searchbook.interfaces.OnKeyWordListener
import com.renrezo.searchbook.interfaces.OnResultListener
import com.renrilio.ninenine.databinding.ActivityBaseSearchBinding
import com.renrilio.ninenine.databinding.ActivitySearchBookBinding

/**
 * 搜索页: the search bar over one container that shows the history (empty input), suggestions
 * (while typing) or the results (after a search).
 */
class SearchBookActivity : BaseActivity(), OnKeyWordListener, SuggestFragment.OnSuggestClickListener {

    companion object {
        private const val EXTRA_HINT = "hint"
        private const val EXTRA_SEARCH_NOW = "search_now"

        /** [hint] shows in the empty input; with [searchNow] it is searched at once. */
        fun startActivity(context: Context, hint: String?, searchNow: Boolean) {
            val intent = Intent(context, SearchBookActivity::class.java)
                .putExtra(EXTRA_HINT, hint)
                .putExtra(EXTRA_SEARCH_NOW, searchNow)
            // A context that is not an activity has no task to start into, so the screen gets a
            // new one.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val baseBinding by lazy { ActivityBaseSearchBinding.inflate(layoutInflater) }
    private val binding by lazy {
        // Inflated into the base layout's searchLayout and attached there, so it is not set as
        // content itself.
        ActivitySearchBookBinding.inflate(LayoutInflater.from(this), baseBinding.searchLayout, true)
    }
    private val historyFragment by lazy { HistoryFragment().apply { keyWordListener = this@SearchBookActivity } }
    private val suggestFragment by lazy { SuggestFragment().apply { suggestClickListener = this@SearchBookActivity } }
    private val resultFragment by lazy {
        SearchResultFragment().apply {
            // Success results are not acted on here.
            listener = object : OnResultListener<String> {
                override fun onSuccess(result: String) {}
            }
        }
    }
    private var hint = ""
    /** Set while the input is filled by a search, so the text change shows no suggestions. */
    private var settingText = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseBinding.root)
        hint = intent.getStringExtra(EXTRA_HINT).orEmpty()
        binding.searchInput.hint = hint
        baseBinding.backButton.setOnClickListener { finish() }
        binding.backImage.setOnClickListener { finish() }
        binding.clearImage.setOnClickListener { binding.searchInput.setText("") }
        binding.actionText.setOnClickListener { search(binding.searchInput.text?.toString().orEmpty()) }
        // Consumes only the search action; other editor actions keep their default handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.searchInput.doAfterTextChanged { text ->
            val key = text?.toString().orEmpty()
            binding.clearImage.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
            if (settingText) return@doAfterTextChanged
            // Blank input brings back the history, which is reloaded only when that fragment is
            // already added.
            if (key.isBlank()) {
                show(historyFragment)
                historyFragment.takeIf { it.isAdded }?.loadHistory()
            } else {
                show(suggestFragment)
                suggestFragment.updateSearchKey(key)
            }
        }
        binding.clearImage.visibility = View.GONE
        show(historyFragment)
        // The history list fills once the fragment's view exists.
        baseBinding.root.post { if (historyFragment.view != null) historyFragment.loadHistory() }
        if (intent.getBooleanExtra(EXTRA_SEARCH_NOW, false) && hint.isNotEmpty()) {
            // Posted, so the search runs after onCreate has returned.
            baseBinding.root.post { search(hint) }
        }
    }

    /** An empty input searches the hint. */
    private fun search(word: String, searchType: String = "0") {
        // Blank input falls back to the hint, e.g. spaces with hint "abc" search "abc". When the
        // hint is blank too, nothing happens.
        val keyWord = word.ifBlank { hint }
        if (keyWord.isBlank()) return
        // setText calls the text watcher at once. The flag makes it skip the fragment switch while
        // still updating the clear button.
        settingText = true
        binding.searchInput.setText(keyWord)
        binding.searchInput.setSelection(keyWord.length)
        settingText = false
        show(resultFragment)
        resultFragment.search(keyWord, searchType)
    }

    private fun show(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        listOf(historyFragment, suggestFragment, resultFragment).filter { it !== fragment && it.isAdded }
            .forEach { transaction.hide(it) }
        // The other added fragments are hidden, not removed, so each keeps its state. The target
        // is added on first use.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(baseBinding.searchContainer.id, fragment)
        // Committed now so the fragment is attached before callers use it, such as search calling
        // resultFragment.search right after.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onKeyWordChanged(keyWord: String?) {
        search(keyWord.orEmpty())
    }

    override fun onSuggestClick(text: String, isAuthor: String, redirectTo: Int) {
        // isAuthor is passed on as the search type, which otherwise defaults to "0".
        search(text, isAuthor)
    }
}
