/*
 * Shows the screen reached at the end of a book: it reads the Book from the launching intent,
 * labels it as finished or still serialized, and asks FinishViewModel for one recommended book.
 * The recommendation's detail and chapter arrive through separate LiveData streams; each fills its
 * part of the card, or hides it when the value is null. Buttons lead to comments, the shelf or
 * bookstore tab of HomeActivity, an urge-update request, a fresh recommendation, or the reader for
 * the recommended book. Every handler depends on the book field, so onCreate stops early when it
 * is missing.
 */
package com.torbebex.reader.module.finish

import com.torbebex.basic.BasicResource
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.response.actual.BookChapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.comments.CommentsActivity
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.viewModel.FinishViewModel
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ActivityFinishBinding
import net.ralterio.kit.app.core.SensorsUtils

/**
 * 书籍完成页面
 * 显示书籍完成状态、推荐信息，支持"别人都在看"
 */
class FinishActivity : BaseActivity() {

    companion object {
        /**
         * Puts the whole Book in the intent as a serializable extra, plus its id and name as
         * separate extras; this class reads back only the "book" extra.
         */
        fun startActivity(context: Context, book: Book) {
            val intent = Intent(context, FinishActivity::class.java).apply {
                putExtra("book", book)
                putExtra("book_id", book.bookId)
                putExtra("book_name", book.name)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the layout is inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityFinishBinding by lazy {
        ActivityFinishBinding.inflate(layoutInflater)
    }

    private val viewModel: FinishViewModel by lazy {
        ViewModelProvider(this).get(FinishViewModel::class.java)
    }

    private var book: Book? = null

    /**
     * Wraps contentLayout. It is created on the first showLoading call and hidden again in
     * onDetailChanged.
     */
    private val loadingView: LoadingStatusView by lazy {
        LoadingStatusView(this, binding.contentLayout)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 设置状态栏高度
        binding.scrollView.setPadding(0, BasicResource.getStatusBarHeight(), 0, 0)

        // This must run before anything else in onCreate, because every later step and click
        // handler reads book.
        readBookFromIntent()
        if (book == null) {
            finish()
            return
        }

        // Loading stays visible until the first bookDetail emission, even a null one.
        loadingView.showLoading(false)

        binding.closeIcon.setSafeClickListener { onBackClick() }

        // 根据是否连载更新状态文案
        book?.let {
            // The urge-update button is shown only for serialized books, since a finished book has
            // nothing left to urge.
            if (it.serial) {
                binding.titleText.text = "未完待续"
                binding.subtitleText.text = "作者努力更新中"
                binding.bottomText.visibility = View.VISIBLE
            } else {
                binding.titleText.text = "全书完"
                binding.subtitleText.text = "恭喜读完这本书"
                binding.bottomText.visibility = View.GONE
            }
        }

        // 催更按钮点击
        binding.bottomText.setSafeClickListener { onUrgeClick() }

        // 评论按钮点击
        binding.leftButtons.setSafeClickListener { onCommentsClick() }

        // 书架按钮点击
        binding.rightButtons.setSafeClickListener { onBookshelfClick() }

        // 书城按钮点击
        binding.yellowTopRow.setSafeClickListener { onBookstoreClick() }

        // 设置"别人都在看"标题
        binding.contentText.text = "看过《${book?.name}》的人都在看"

        // 换一换按钮点击
        binding.bottomText2.setSafeClickListener { onRetryClick() }

        // 立即阅读按钮点击
        binding.bottomText3.setSafeClickListener { onReadClick(binding.bottomText3) }

        // The observers are registered before the request below, so its results are delivered to
        // this screen.
        viewModel.bookDetail.observe(this) { onDetailChanged(it) }
        viewModel.chapter.observe(this) { onChapterChanged(it) }
        viewModel.urgeUpdateResult.observe(this) { onUrgeResult(it) }

        loadingView.setRetryCallback { retryRecommend() }
        viewModel.requestRecommendBook(book)
    }

    private fun onDetailChanged(bookDetail: BookDetail?) {
        loadingView.hideLoading()
        // A null detail hides the whole recommendation card; a non-null one shows it again.
        bookDetail?.let { showDetail(it) } ?: hideDetailView()
    }

    private fun onChapterChanged(chapter: BookChapter?) {
        chapter?.let { showChapter(it) } ?: hideChapterView()
    }

    /**
     * On success the button is dimmed and made unclickable so the same urge is not sent twice; on
     * failure it is restored so the reader can retry.
     */
    private fun onUrgeResult(success: Boolean) {
        if (success) {
            binding.bottomText.text = "已催更"
            binding.bottomText.alpha = 0.7f
            binding.bottomText.isClickable = false
            ToastUtil.showToastOnMain("作者已收到催更，正在加速码字")
        } else {
            binding.bottomText.text = "催更"
            binding.bottomText.alpha = 1f
            binding.bottomText.isClickable = true
            ToastUtil.showToastOnMain("催更失败，请稍后重试～")
        }
    }

    /**
     * Called by the loading view's retry action. Unlike onRetryClick, it does not show loading
     * again or reset the scroll position.
     */
    private fun retryRecommend() {
        viewModel.requestRecommendBook(book)
    }

    private fun onUrgeClick() {
        viewModel.reportUrgeUpdate(book)
    }

    private fun onCommentsClick() {
        val bookId = book?.bookId
        // Comments are opened only when the book has a non-empty id.
        if (!bookId.isNullOrEmpty()) {
            book?.let { b ->
                CommentsActivity.start(this, b.bookId, b.name)
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onBookshelfClick() {
        HomeActivity.startActivity(this, HomeActivity.TAB_SHELF)
    }

    private fun onBookstoreClick() {
        HomeActivity.startActivity(this, HomeActivity.TAB_BOOKSTORE)
    }

    private fun onRetryClick() {
        // Shows loading and scrolls back to the top so the new recommendation is seen from its
        // start.
        loadingView.showLoading(false)
        binding.scrollView.scrollTo(0, 0)
        viewModel.requestRecommendBook(book)
    }

    private fun onReadClick(view: View) {
        // Uses the latest recommendation stored in the view model. Before any detail has arrived,
        // this shows an error toast instead.
        viewModel.bookDetail.value?.let { bookDetail ->
            // 打开阅读器
            openReader(bookDetail)
            // 埋点
            ReportManager.reportBookClickDetail(bookDetail.bookId, "related_recommend")
        } ?: run {
            ToastUtil.showToastOnMain("参数异常，暂时无法阅读～")
        }
    }

    private fun openReader(bookDetail: BookDetail) {
        // 埋点
        SensorsUtils.trackBookClick(
            bookDetail.bookId,
            "1",
            "book_finish",
            "recommend",
            book?.reqId ?: "",
            0
        )
        // 优先从本地获取，如果没有则使用接口数据
        val localBook = LocalDataRepository.getBook(bookDetail.bookId)
        if (localBook != null) {
            // The recommended book carries the current book's reqId, so the reader is tied to the
            // same request as this screen.
            localBook.reqId = book?.reqId
            ReaderActivity.startActivity(
                this,
                localBook,
                "related_recommend",
                "book_finish",
                "recommend"
            )
        } else {
            // This local val shadows the field, so the current book is reached through this.book.
            val book = bookDetail.transform()
            book.reqId = this.book?.reqId
            ReaderActivity.startActivity(
                this,
                book,
                "related_recommend",
                "book_finish",
                "recommend"
            )
        }
    }

    private fun hideChapterView() {
        binding.tvLeftTitle.visibility = View.GONE
        binding.tvLeftInfo.visibility = View.GONE
    }

    private fun hideDetailView() {
        binding.bottomLayout.visibility = View.GONE
    }

    private fun readBookFromIntent() {
        if (intent != null) {
            // The book is taken from the serializable "book" extra set by startActivity.
            book = intent.getSerializableExtra("book") as Book
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDetail(bookDetail: BookDetail) {
        binding.bottomLayout.visibility = View.VISIBLE

        // With an empty cover URL no image is loaded and the view keeps what it already shows.
        if (bookDetail.cover.isNotEmpty()) {
            binding.yellowBorder.loadRoundedImageWithPlaceholders(
                bookDetail.cover,
                8,
                R.drawable.book_cover_default,
                R.drawable.book_cover_default
            )
        }

        // 设置书名
        binding.tvRightTitle.text = bookDetail.name

        // 设置作者
        binding.tvRightInfo.text = bookDetail.author

        // 设置评分
        binding.rightNote.text = "${bookDetail.score}分"

        // 设置标签: 分类 · 状态 · 追读量
        val categoryText = bookDetail.majorCategory
        val statusText = if (bookDetail.serial) "连载中" else "完结"
        val followerText = CommonMethodUtil.instance.formatCountWithUnit(bookDetail.followerCount)
        // Joins three parts with " · ". For example, majorCategory "Romance" with serial false
        // gives "Romance · 完结 · " followed by the formatted follower count and "人在追".
        binding.bottomText1.text = "$categoryText · $statusText · ${followerText}人在追"
    }

    @SuppressLint("SetTextI18n")
    private fun showChapter(chapter: BookChapter) {
        // Both views are made visible again because hideChapterView may have hidden them after an
        // earlier null chapter.
        binding.tvLeftTitle.visibility = View.VISIBLE
        binding.tvLeftTitle.text = chapter.title
        binding.tvLeftInfo.visibility = View.VISIBLE
        binding.tvLeftInfo.text = chapter.content
    }
}
