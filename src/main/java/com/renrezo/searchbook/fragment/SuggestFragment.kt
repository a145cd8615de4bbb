/*
 * Shows search suggestions for the current query in a list and routes taps on them.
 * updateSearchKey stores the key and asks SuggestPresenter for suggestions. The presenter answers
 * through showSuggestions, which builds a SuggestAdapter and installs the click and scroll
 * listeners. featureFlagB picks which item class the click handler reads. Book taps open
 * CoverActivity directly, while label, author and other taps may go to suggestClickListener. The
 * presenter is started in onViewCreated and released in onDestroy.
 */
package com.renrezo.searchbook.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.torbebex.reader.module.cover.CoverActivity
import com.mitabex.basic.bean.SearchCommonBeanYouHua
import com.mitabex.basic.bean.search.SearchSuggest
import com.mitabex.basic.config.WebViewConfig
import com.renrezo.base.config.featureFlagB
import com.renrezo.base.utils.ToastUtil
import com.renrezo.searchbook.adapter.SuggestAdapter
import com.renrezo.searchbook.presenter.SuggestPresenter
import com.renrezo.searchbook.view.ISuggestView
import com.renrilio.ninenine.databinding.FragmentListviewBinding

class SuggestFragment : Fragment(), ISuggestView {
    /**
     * Holds the last non-blank query. It is given to each new SuggestAdapter and compared in
     * updateSearchKey to decide whether to clear the list.
     */
    private var searchKey: String = ""
    private val presenter: SuggestPresenter by lazy { SuggestPresenter(this) }
    /**
     * Inflated once, on first use, from the fragment's layoutInflater, so onCreateView returns the
     * same root view every time it is called.
     */
    private val binding: FragmentListviewBinding by lazy {
        FragmentListviewBinding.inflate(layoutInflater)
    }

    /**
     * While null, taps still run their branching and may still open CoverActivity, but nothing is
     * passed on.
     */
    var suggestClickListener: OnSuggestClickListener? = null

    interface OnSuggestClickListener {
        /**
         * Callers here pass the type code ("1", "2" or "0") as isAuthor, and the isAuthor integer
         * as redirectTo.
         */
        fun onSuggestClick(text: String, isAuthor:String, redirectTo: Int = 0)
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showSuggestions(suggestList: List<Any>) {
        // 创建适配器并设置给 ListView
        val adapter = SuggestAdapter(suggestList as MutableList<Any>, searchKey)
        binding.listView.adapter = adapter

        // The click listener captures this same list, so a tapped position indexes the items the
        // adapter was built from.
        setupItemClickListener(suggestList)

        setupScrollListener()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    private fun onListScrolled(view: View) {
        hideKeyboard(view)
    }

    private fun hideKeyboard(listView: View) {
        val context = listView.context ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // Uses the application window token with no hide flags.
            imm.hideSoftInputFromWindow(listView.applicationWindowToken, 0)
        }
    }

    private lateinit var searchCommonBean: SearchCommonBeanYouHua
    private lateinit var searchSuggest: SearchSuggest

    private var suggestPosition = 0
    private fun handleSuggestClick(
        list: List<Any>,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        try {
            val item = list.get(position)
            if (item is SearchSuggest) {
                searchSuggest = item
            } else {
                return
            }
            val analysisDataMap = HashMap<String, String?>()
            var type = "0" // 0-其他 1-标签，2-作者，3-书籍
            var suggestText: String? = null
            var isAuthor = 0
            // Only "book", "label" and "author" change the defaults, so any other beanType keeps
            // type "0", suggestText null and isAuthor 0, and the listener is never called.
            when (searchSuggest.beanType) {
                "book" -> {
                    type = "3"
                    suggestText = searchSuggest.book?.bookName
                    analysisDataMap["bookid"] = searchSuggest.book?.bookId ?: ""
                    CoverActivity.startWithOpenAnim(requireActivity(), searchSuggest.book?.bookId?:"","search", "search_suggest")
                }

                "label" -> {
                    type = "1"
                    suggestText = searchSuggest.label?.labelName
                }

                "author" -> {
                    type = "2"
                    isAuthor = searchSuggest?.author?.isAuthor ?: 0
                    suggestText = searchSuggest.author?.authorName
                }
            }
            // Example: a label with isAuthor 0 goes to the else branch with type "1", so the
            // listener gets (labelName, "1", 0). A book has type "3", so neither branch calls the
            // listener.
            if (suggestText != null && suggestText.isNotEmpty() && list.isNotEmpty()) {
                // isAuthor can become 1 only in the "author" case, where type is "2". This branch
                // therefore never reaches the listener call.
                if (WebViewConfig.isAuthorPageEnabled() && isAuthor == 1) {
                    if (type == "3") {

                    }else{
                        if (type == "2") {

                        }else{
                            suggestClickListener?.onSuggestClick(suggestText, type, isAuthor)

                        }

                    }
                }else{
                    if (type == "3") {
                    }else{
                        suggestClickListener?.onSuggestClick(suggestText, type, isAuthor)

                    }
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtil.showToastOnMain("跳转失败")
        }
    }


    private fun handleCommonBeanClick(
        list: List<Any>,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        try {
            val item = list.get(position)
            if (item is SearchCommonBeanYouHua) {
                searchCommonBean = item
            } else {
                return
            }
            val suggest = searchCommonBean.suggest
            val analysisDataMap = HashMap<String, String?>()
            var type = "0" // 0-其他 1-标签，2-作者，3-书籍
            var suggestText: String? = suggest
            var isAuthor = 0
            // When wordtype matches none of these, type stays "0" but suggestText still holds
            // suggest, so a non-empty suggest is still passed on as an "other" click.
            when (searchCommonBean.wordtype) {
                "author" -> {
                    type = "2"
                    isAuthor = searchCommonBean.isAuthor
                    suggestText = suggest
                }

                "name" -> {
                    type = "3"
                    suggestText = suggest
                    analysisDataMap["bookid"] = searchCommonBean.book_id
                    CoverActivity.startWithOpenAnim(requireActivity(),searchCommonBean.book_id,"search", "search_suggest")
                }

                "label" -> {
                    type = "1"
                    suggestText = suggest
                }
            }
            // TextUtils.isEmpty rejects both null and "", so suggestText is non-null wherever the
            // !! below runs.
            if (!TextUtils.isEmpty(suggestText) && list.isNotEmpty()) {
                // As in handleSuggestClick, isAuthor is set only for "author", so with isAuthor 1
                // the type is "2" and no listener call happens.
                if (WebViewConfig.isAuthorPageEnabled() && isAuthor == 1) {
                    if (type == "3") {

                    }else{
                        if (type == "2") {

                        }else{
                            suggestClickListener?.onSuggestClick(suggestText!!, type, isAuthor)

                        }
                    }
                }else{
                    if (type == "3") {
                    }else{
                        suggestClickListener?.onSuggestClick(suggestText!!, type, isAuthor)

                    }
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtil.showToastOnMain("跳转失败")
        }
    }

    private fun setupItemClickListener(list: List<Any>) {
        // Items that are not of the class the chosen handler expects hit its early return, so
        // tapping them does nothing.
        if (featureFlagB()) {
            binding.listView.setOnItemClickListener { parent, view, position, id ->
                handleSuggestClick(list, parent, view, position, id)
            }
        } else {
            binding.listView.setOnItemClickListener { parent, view, position, id ->
                handleCommonBeanClick(list, parent, view, position, id)
            }
        }
    }

    private fun setupScrollListener() {
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Every scroll-state change, including the return to idle, hides the soft
                // keyboard.
                onListScrolled(view)
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Nothing to do here
            }
        })
    }

    fun updateSearchKey(key: String) {
        // A blank key returns before any query, and the previous suggestions stay on screen.
        if(key.isNullOrBlank()){
            return
        }
        // The length check always passes after the blank check, so the list is cleared only when
        // the key differs from the stored one.
        if (key.length>0 && key!=searchKey){
            try {
                // This assumes the adapter is a SuggestAdapter. Any exception from the cast or the
                // clear is printed and ignored.
                if (binding.listView.adapter != null) {
                    (binding.listView.adapter as SuggestAdapter).clearItems()
                    (binding.listView.adapter as SuggestAdapter).notifyDataSetChanged()
                }
            }catch (e:Exception){e.printStackTrace()}

        }
        searchKey =key
        // The presenter is queried even when the key equals the previous one, although then the
        // list is not cleared first.
        presenter.suggest(searchKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onCreate in onViewCreated.
        presenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }
}
