/*
 * A base fragment that lists saved search history above a grid of hot search words, and passes any
 * tapped entry to keyWordListener as the new keyword. HistoryPresenter drives it through the
 * IHistoryView callbacks: showLoading and hideLoading manage a loading overlay, and showHistory
 * builds a new HistoryAdapter. onViewCreated starts the presenter, wires up the hot-word grid and
 * then runs the initView and initData hooks that subclasses override. onDestroy passes the same
 * event on to the presenter.
 */
package com.renrezo.searchbook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.fragment.app.Fragment

import com.mitabex.basic.bean.search.SearchHotWord
import com.renrezo.searchbook.adapter.HistoryAdapter
import com.renrezo.searchbook.adapter.HotWordAdapter
import com.renrezo.searchbook.model.BookViewModel
import com.renrilio.ninenine.R
import com.renrezo.searchbook.interfaces.OnKeyWordListener
import com.renrezo.searchbook.presenter.HistoryPresenter
import com.renrezo.searchbook.view.IHistoryView
import com.renrilio.ninenine.databinding.FragmentListviewBinding

import net.ralterio.kit.ui.widget.LoadingPage

abstract class BaseHistoryFragment : Fragment(), IHistoryView, HistoryAdapter.OnHistoryItemClickListener {
    private val binding by lazy { FragmentListviewBinding.inflate(layoutInflater) }
    /**
     * Created on first access with this fragment as its view, so presenter callbacks land on the
     * IHistoryView methods below.
     */
    val presenter:HistoryPresenter by lazy { HistoryPresenter(this) }
    private var loadingPage:LoadingPage? = null
    var keyWordListener: OnKeyWordListener? = null
    var adapter: HistoryAdapter? = null
    open fun initView(){}

    open fun initData(){}

    override fun hideLoading() {
        loadingPage?.dismiss()
    }

    override fun showLoading() {
        // Each call creates a new LoadingPage over relativeLayout, and hideLoading dismisses only
        // the most recent one.
        loadingPage = LoadingPage(requireActivity(),binding.relativeLayout,85 )
    }

    override fun showHistory(historyList: ArrayList<String>) {
        // A new adapter is built on every call and kept, so subclasses can refresh it after
        // changing the data.
        adapter = HistoryAdapter(requireContext(), historyList, this)
        binding.listView.adapter = adapter
    }

    override fun showEmpty() {

    }

    fun loadHistory(){
        presenter.loadHistory()
    }
    override fun onHistoryItemClick(position: Int, list: List<String>?) {
        // Ignores a null or empty list and out-of-range positions; for example, position 3 in a
        // three-item list does nothing.
        list?.run { if (isNotEmpty() && position > -1 && position < size) keyWordListener?.onKeyWordChanged(get(position)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
        // Hot words over the history: a tapped one is searched like a history entry.
        val hotWords = view.findViewById<GridView>(R.id.b1g)
        // Reads BookViewModel.hotWords by grid position, so the grid must be built from that list
        // in the same order.
        hotWords.setOnItemClickListener { _, _, position, _ -> keyWordListener?.onKeyWordChanged(BookViewModel.hotWords[position]) }
        // The adapter is attached only inside the load callback, and each word is wrapped in a
        // SearchHotWord with only its keyword set.
        BookViewModel().loadHotSearchWords { hotWords.adapter = HotWordAdapter(BookViewModel.hotWords.map { SearchHotWord().apply { keyword = it } }) }
        initView()
        initData()

    }
}
