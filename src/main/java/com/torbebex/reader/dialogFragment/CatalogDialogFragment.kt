package com.torbebex.reader.dialogFragment

import com.mitabex.basic.util.DataCache
import java.io.File
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.adapter.catalog.CatalogAdapter
import com.torbebex.reader.base.BaseDialogFragment
import com.torbebex.reader.viewModel.CatalogViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.NetworkUtil
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogFragmentCatalogBinding

class CatalogDialogFragment : BaseDialogFragment() {
    private var binding: DialogFragmentCatalogBinding? = null
    var scrollPosition: Int = 0
    var bookDetail: BookDetail? = null
    var sourceName = "Listener"

    var chapterListener: ((String, Chapter?) -> Unit)? = null

    private var reverseOrder = false
    private var layoutManager: LinearLayoutManager?=null
    private val viewModel: CatalogViewModel by lazy {
        ViewModelProvider(this).get(CatalogViewModel::class.java)
    }
    private val chapters = ArrayList<Chapter>()
    /**
     * Lazy so the adapter captures sourceName as it is when the view is first built; later changes
     * to sourceName do not reach the adapter.
     */
    private val adapter: CatalogAdapter by lazy {
        createAdapter()
    }

    private fun createAdapter(): CatalogAdapter {
        val catalogAdapter = CatalogAdapter(chapters, sourceName)
        catalogAdapter.setOnChapterClickListener {
            onAdapterChapterClick(it)
        }
        return catalogAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ai)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DialogFragmentCatalogBinding.inflate(inflater, container, false).also { this.binding = it }
        return binding?.root
    }

    /**
     * The window is set up before super.onResume so the dialog appears with the custom window
     * settings on every resume.
     */
    override fun onResume() {
        initWindow()
        super.onResume()
    }

    /** The catalog sits at the bottom of the screen, across its width. */
    private fun initWindow() {
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(android.view.Gravity.BOTTOM)
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView.showLoading(false, showBackground = true)
        binding?.backButton?.setSafeClickListener { onCloseClick(it) }
        binding?.subtitleText?.setSafeClickListener { onOrderToggleClick(it) }

        layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false).also {
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.layoutManager = it
        }

        binding?.fastScroller?.setRecyclerView(binding?.recyclerView)
        binding?.fastScroller?.inflateThumb(
                R.layout.aah,
            R.id.W2
        )
        // Observing with the fragment as owner keeps the observer until the fragment is destroyed,
        // not when its view is.
        viewModel.chapterList.observe(this) {onChaptersChanged(it) }
        loadingView.setRetryCallback {
            loadChapters()
        }

        // Without bookDetail set before the view is created, no catalog request is made and the
        // loading state stays shown.
        bookDetail?.apply {
            binding?.titleText?.text = if (serial) "连载中" else "已完结"
            viewModel.requestNetworkCatalog(this)
        }
    }

    private val loadingView: LoadingStatusView by lazy {
        createLoadingView()
    }

    private fun createLoadingView(): LoadingStatusView {
        return LoadingStatusView(requireActivity(), binding?.container)
    }

    private fun onAdapterChapterClick(chapter: Chapter) {
        selectChapter(chapter)
    }

    private fun selectChapter(chapter: Chapter) {
        // A chapter with no cached file cannot be read offline, so selection is refused only when
        // the file is missing and the network type is 80; cached chapters open regardless of
        // network state.
        if (!File(DataCache.getCachePath(chapter)).exists() && NetworkUtil.instance.getNetworkType() == 80) {
            ToastUtil.showToastOnMain( "网络不给力，请稍后重试~")
            return
        }
        chapterListener?.invoke("Chapter", chapter)

    }

    /**
     * A null or empty list shows the empty state but leaves the previous chapters and adapter
     * untouched; the title then reads "共null章" for null and "共0章" for empty.
     */
    private fun onChaptersChanged(chapterList: List<Chapter>?) {
        if (chapterList.isNullOrEmpty()) {
            loadingView.showEmpty(false, "暂无章节数据")
        } else {
            loadingView.dismiss()
            chapters.clear()
            chapters.addAll(chapterList)
            adapter.notifyDataSetChanged()

            restoreScrollPosition()
        }

        binding?.titleText?.text =
            (if (bookDetail?.serial == true) "连载中" else "已完结") +
                    " ｜ 共" + chapterList?.size.toString() + "章"

    }

    /**
     * Reverse order is applied through the layout manager rather than by reordering the list, so
     * adapter positions and scrollPosition keep their original meaning in both orders.
     */
    private fun restoreScrollPosition() {
        layoutManager?.setReverseLayout(reverseOrder)
        // Position 0 is skipped because the list already starts there; out-of-range values are
        // ignored so a stale position from a longer catalog cannot scroll past the end.
        if (scrollPosition > 0 && scrollPosition < chapters.size) {
            layoutManager?.scrollToPositionWithOffset(scrollPosition, 0)
        }
    }

    private fun onCloseClick(view: View) {
        chapterListener?.invoke("Close", null)
    }

    private fun onOrderToggleClick(view: View) {
        reverseOrder = !reverseOrder
        binding?.headerImage?.setImageResource(if (reverseOrder) R.drawable.c5 else R.drawable.c7)
        binding?.subtitleText?.setText(if (reverseOrder) R.string.a8 else R.string.a7)
        restoreScrollPosition()
    }

    private fun loadChapters() {
        bookDetail?.apply {
            viewModel.requestNetworkCatalog(this)
        }
    }

    /**
     * Callers use this to redraw rows after outside state changes, for example once a chapter file
     * has been cached.
     */
    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

}
