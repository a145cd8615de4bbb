package com.torbebex.reader.module.reader.child

import com.mitabex.basic.util.DataCache
import java.io.File
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.adapter.catalog.CatalogAdapter
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.viewModel.CatalogViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.renrezo.base.utils.NetworkUtil
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentCatalogBinding

/**
 * Shows the book's chapter list with a sort toggle and jumps the reader to a tapped chapter.
 */
class CatalogFragment : Fragment() {

    /**
     * Only the display order flips; the view model always supplies chapters in its own order.
     */
    private var sortReversed = false
    var chapters = arrayListOf<Chapter>()

    private val binding by lazy {
        FragmentCatalogBinding.inflate(layoutInflater)
    }
    private val loadingView by lazy { LoadingStatusView(requireActivity(), binding.container) }
    private val adapter by lazy {
        CatalogAdapter(chapters, "Reader").apply {
            setOnChapterClickListener {
                openChapter(it)
            }
        }
    }
    private lateinit var catalogViewModel: CatalogViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.fastScroller.release()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView.showLoadingDelayed(true)
        catalogViewModel = ViewModelProvider(this).get(CatalogViewModel::class.java)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.countText.setOnClickListener {
            sortReversed = !sortReversed
            binding.countText.setText(if(sortReversed) R.string.a8 else R.string.a7)
            if (ReaderParamsUtil.isDarkBackdropMode) {
                binding.iconImage.setImageResource(if (sortReversed) R.drawable.c6 else R.drawable.c8)
            } else {
                binding.iconImage.setImageResource(if (sortReversed) R.drawable.c5 else R.drawable.c7)
            }
            // Reloads rather than reversing in place, so the observer rebuilds the list in the new
            // order.
            catalogViewModel.loadCachedChapters()
        }
        // Cleared because the list object survives view recreation along with the lazy adapter.
        chapters.clear()
        binding.fastScroller.setDrawerLockEnabled(true)
        binding.fastScroller.setRecyclerView(binding.recyclerView)

        catalogViewModel.chapters.observe(viewLifecycleOwner) {
            loadingView.dismiss()
            if (ReaderStatus.bookInitialized()) {
                val serial = ReaderStatus.book.serial
                // Size is printed straight into the text, so a null list shows "null" as the
                // count.
                val text = (if (serial) "连载中" else "已完结") + " ｜ 共" + it?.size + "章"
                binding.titleText.text = text
                binding.headerLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.visibility = View.GONE
            }

            if (!it.isNullOrEmpty()) {
                // groupNumber is used as the zero-based list index of the current chapter.
                var index = ReaderStatus.position.group
                if (sortReversed) {
                    // Mirrors the index for reversed order, e.g. 100 chapters and index 10 gives
                    // 89.
                    index = (it.size - 1) - index
                    it.reverse()
                }
                chapters.clear()
                chapters.addAll(it)
                adapter.notifyDataSetChanged()
                // Index 0 is skipped since the list already starts at the top; out-of-range values
                // are ignored.
                if (index > 0 && index < chapters.size) {
                    binding.recyclerView.scrollToPosition(index)
                }
            } else {
                loadingView.showEmpty(true, "暂时没有章节")
            }
        }
        loadingView.setRetryCallback {
            catalogViewModel.loadCachedChapters()
        }
        if (ReaderStatus.bookInitialized()) {
            catalogViewModel.loadCachedChapters()
        }
        applyTheme()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyTheme() {
        // Re-applied on theme change so label and arrow icon match both the sort state and the
        // backdrop.
        binding.countText.setText(if(sortReversed) R.string.a8 else R.string.a7)
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.titleText.setTextColor(BasicResource.color80FFFFFF)
            binding.countText.setTextColor(BasicResource.sortTextColorLight)
            binding.iconImage.setImageResource(if (sortReversed) R.drawable.c6 else R.drawable.c8)
            binding.fastScroller.inflateThumb(R.layout.aai, R.id.W2)
        } else {
            binding.titleText.setTextColor(BasicResource.color99000000)
            binding.countText.setTextColor(BasicResource.sortTextColorDark)
            binding.iconImage.setImageResource(if (sortReversed) R.drawable.c5 else R.drawable.c7)
            binding.fastScroller.inflateThumb(R.layout.aah, R.id.W2)
        }
        adapter.notifyDataSetChanged()
    }

    fun openChapter(chapter: Chapter) {
        val cached = File(DataCache.getCachePath(chapter)).exists()
        // Blocks opening an uncached online chapter when the network type reads 80; local books
        // and cached chapters always open.
        if (ReaderStatus.book.bookType != "Local" && !cached && NetworkUtil.getNetworkType() == 80) {
            ToastUtil.showResToast(R.string.ck)
            return
        }
        // Chapter sequence is one-based while the position index is zero-based, and the offset
        // starts at 0.
        val position = Position(ReaderStatus.book.bookId, chapter.sequence - 1, 0)
        BasicVariable.eventCallback?.invoke(
            "reader_position_changed",
            hashMapOf(Pair("position", position))
        )
    }

    fun loadChapters() {
        catalogViewModel.loadCachedChapters()
    }
}
