/*
 * Builds the book detail page inside the reader from ReaderStatus.bookDetail. Each bind first
 * recolors every header, stats, intro and comment view for the dark or light backdrop. It then
 * fills cover, author, score, counts, status, categories, intro and the latest comment. Taps on
 * author, comment count, categories and comment label open other screens. A lazily inflated
 * covering view shows the full description when the short intro is cut off and hides again on a
 * tap of its image. Page-level touch actions go to the caller's actionInvoke.
 */
package com.torbebex.reader.adapter.reader.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.extensions.loadCircleImage
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.module.books.author.AuthorBooksActivity
import com.torbebex.reader.module.books.category.CategoryBooksActivity
import com.torbebex.reader.module.comments.CommentsActivity
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.widget.CategoryView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemReaderDetailBinding
import com.renrilio.ninenine.databinding.ViewReaderDetailCoveringBinding

class ReaderDetailHolder(val binding: ItemReaderDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    /** The full description laid over the page when the short one is cut off. */
    val coveringBinding: ViewReaderDetailCoveringBinding by lazy {
        ViewReaderDetailCoveringBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true).also {
            it.root.visibility = View.GONE
        }
    }

    private fun dispatchAction(function: (String) -> Unit, block: String) {
        function.invoke(block)
    }

    /**
     * Opens the author's book list keyed only by the author name from the detail.
     */
    private fun openAuthorBooks(context: Context, bookDetail: BookDetail, view: View) {
        // 作者书籍
        AuthorBooksActivity.start(context, bookDetail.author)
    }

    private fun openComments(context: Context, bookDetail: BookDetail, view: View) {
        CommentsActivity.start(context, bookDetail.bookId, bookDetail.name)
    }

    /**
     * Reached from the comment-count text, while openComments is reached from the comment label.
     * Both start the same comments screen with the book id and name.
     */
    private fun openScoreComments(context: Context, bookDetail: BookDetail, view: View) {
        CommentsActivity.start(context, bookDetail.bookId, bookDetail.name)
    }

    private fun openCategoryBooks(context: Context, category: String, view: View) {
        CategoryBooksActivity.start(context, category, "read", "阅读器分类")
    }

    /**
     * The covering is shown only when sbIntro reports ellipse. A tap on an intro that fits does
     * nothing.
     */
    private fun expandDescription(holder: ReaderDetailHolder, view: View) {
        // 展开简介
        if (holder.binding.sbIntro.ellipse) {
            holder.coveringBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Registering any listener on the covering root makes it clickable. Taps on its background are
     * therefore consumed here instead of reaching the page views beneath it.
     */
    private fun onCoverClick(view: View) {

    }

    /**
     * Hides the covering without clearing its text. The next expand reuses the description set in
     * bind.
     */
    private fun hideCovering(holder: ReaderDetailHolder, view: View) {
        holder.coveringBinding.root.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, actionInvoke: (String) -> Unit) {
        ReaderSettingUtils.applyBackdrop(binding.itemContent)

        // Without a detail, bind stops after the backdrop is applied, and every other view keeps
        // what an earlier bind left in it.
        val bookDetail = ReaderStatus.bookDetail ?: return

        // Each branch sets the same views, in dark and light variants, so switching modes on a
        // recycled holder leaves no color from the other mode behind.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.layoutOther.setBackgroundResource(R.drawable.b1c)

            // 头部
            binding.wordNum_tit.setTextColor(BasicResource.getDarkModeTextColor())
            binding.author.setTextColor(BasicResource.getDarkModeTextColor())
            binding.infoCommentScore.setTextColor(BasicResource.getDarkModeTextColor())
            binding.extraInfoText2.setTextColor(BasicResource.getDarkModeTextColor())
            binding.infoCommentRatingText.setTextColor(BasicResource.getDarkModeHintColor())

            // 分类
            binding.wordNum_img.setBackgroundResource(R.drawable.b1l)

            // 读者，完结，字数
            binding.textNum1.setTextColor(BasicResource.getDarkModeTextColor())
            binding.wordNumTip1.setTextColor(BasicResource.getDarkModeTextColor())
            binding.extraInfoText1.setTextColor(BasicResource.getDarkModeHintColor())
            binding.textNum2.setTextColor(BasicResource.getDarkModeTextColor())
            binding.wordNumTip2.setTextColor(BasicResource.getDarkModeTextColor())
            binding.wordNum_tag.setTextColor(BasicResource.getDarkModeHintColor())

            // 分割线
            binding.spmain2.setBackgroundColor(BasicResource.getDarkModeDividerColor())

            // 简介
            binding.extraLabel.setTextColor(BasicResource.getDarkModeTextColor())
            binding.sbIntro.setTextColor(BasicResource.getDarkModeTextColor())
            binding.wordNumTip3.setTextColor(BasicResource.getDarkModeTextColor())
            binding.icoinInfoLabel3.setTextColor(BasicResource.getDarkModeHintColor())

            // 评论
            binding.openBook.setBackgroundResource(R.drawable.b1g)
            binding.icoinInfoLabel1.setTextColor(BasicResource.getDarkModeTextColor())
            binding.icoinInfoLabel2.setTextColor(BasicResource.getDarkModeTextColor())
            // Swaps the rating bar's star drawable along with the text colors so the stars match
            // the backdrop.
            binding.infoCommentRatingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.eb))
            binding.wordNum_qs.setTextColor(BasicResource.getDarkModeHintColor())
        } else {
            binding.layoutOther.setBackgroundResource(R.drawable.b1b)

            // 头部
            binding.wordNum_tit.setTextColor(BasicResource.getLightModeTextColor())
            binding.author.setTextColor(BasicResource.getLightModeTextColor())
            binding.infoCommentScore.setTextColor(BasicResource.getLightModeTextColor())
            binding.extraInfoText2.setTextColor(BasicResource.getLightModeTextColor())
            binding.infoCommentRatingText.setTextColor(BasicResource.color80000000)

            // 分类
            binding.wordNum_img.setBackgroundResource(R.drawable.b1k)

            // 读者，完结，字数
            binding.textNum1.setTextColor(BasicResource.getLightModeTextColor())
            binding.wordNumTip1.setTextColor(BasicResource.getLightModeTextColor())
            binding.extraInfoText1.setTextColor(BasicResource.color80000000)
            binding.textNum2.setTextColor(BasicResource.getLightModeTextColor())
            binding.wordNumTip2.setTextColor(BasicResource.getLightModeTextColor())
            binding.wordNum_tag.setTextColor(BasicResource.color80000000)

            // 分割线
            binding.spmain2.setBackgroundColor(BasicResource.color1A000000)

            // 简介
            binding.extraLabel.setTextColor(BasicResource.getLightModeTextColor())
            binding.sbIntro.setTextColor(BasicResource.getLightModeTextColor())
            binding.wordNumTip3.setTextColor(BasicResource.getLightModeTextColor())
            binding.icoinInfoLabel3.setTextColor(BasicResource.color80000000)

            // 评论
            binding.openBook.setBackgroundResource(R.drawable.b1f)
            binding.icoinInfoLabel1.setTextColor(BasicResource.getLightModeTextColor())
            binding.icoinInfoLabel2.setTextColor(BasicResource.getLightModeTextColor())
            binding.infoCommentRatingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.ea))
            binding.wordNum_qs.setTextColor(BasicResource.color80000000)
        }

        // 点击事件
        binding.itemContent.insertActionCallback {
            dispatchAction(actionInvoke, it)
        }

        // 书籍封面
        if (bookDetail.cover.isNotEmpty()) {
            // An empty cover or avatar URL skips loading. The image view then keeps whatever it
            // showed before.
            binding.cover.loadRoundedCornersInt(bookDetail.cover, 8)
        }

        // 书籍名称
        binding.wordNum_tit.text = bookDetail.name

        // 头像
        if (bookDetail.avatar.isNotEmpty()) {
            binding.iconInfo1.loadCircleImage(bookDetail.avatar)
        }

        // 作者
        binding.author.text = bookDetail.author
        binding.author.setSafeClickListener {
            openAuthorBooks(context, bookDetail, it)
        }

        // 评分
        binding.infoCommentScore.text = "${bookDetail.score}"

        // 评论总数
        binding.infoCommentRatingText.text = "${CommonMethodUtil.formatCountWithUnit(bookDetail.commentCount)}人点评"
        // Registered only once a detail exists, so this tap always has a bookDetail to pass on.
        binding.infoCommentRatingText.setSafeClickListener {
            openScoreComments(context, bookDetail, it)
        }

        // 阅读数量
        binding.textNum1.text = CommonMethodUtil.formatCountNumber(bookDetail.readNumber)
        // The unit switches at 10000. A count of 9999 is shown with the plain unit, and 10000 with
        // the ten-thousand unit, next to the number formatted by formatCountNumber.
        binding.wordNumTip1.text = if (bookDetail.readNumber >= 10000) "万人" else "人"

        // 总字数
        binding.textNum2.text = CommonMethodUtil.formatCountNumber(bookDetail.wordCount)
        // Uses the same 10000 threshold as the read count, here with the word units.
        binding.wordNumTip2.text = if (bookDetail.wordCount >= 10000) "万字" else "字"

        // 完结
        binding.wordNum_tag.text = if (bookDetail.serial) "连载中" else "已完结"

        // 分类
        if (bookDetail.categories.isNotEmpty()) {
            // 移除原先的分类组件
            if (binding.flowKind.referencedIds.isNotEmpty()) {
                // A recycled holder still holds the category views from its last bind. They are
                // removed from layoutOther by the ids that flowKind references, so rebinding does
                // not stack duplicates.
                binding.flowKind.referencedIds.forEach {
                    binding.layoutOther.getViewById(it)?.let { view ->
                        binding.layoutOther.removeView(view)
                    }
                }
            }

            // 重新创建分类组件
            val ids = arrayListOf<Int>()
            // One CategoryView is built per category. Each is added to layoutOther first and then
            // registered with flowKind, which arranges the views.
            bookDetail.categories.forEach { category ->
                val categoryView = CategoryView(context)
                categoryView.setCategory(category, true)
                categoryView.setSafeClickListener {
                    openCategoryBooks(context, category, it)
                }
                // Collected ids become flowKind's referencedIds, which the removal step above uses
                // on the next bind.
                ids.add(categoryView.id)
                binding.layoutOther.addView(categoryView)
                binding.flowKind.addView(categoryView)
            }
            binding.flowKind.referencedIds = ids.toIntArray()
            binding.flowKind.visibility = View.VISIBLE
        } else {
            // With no categories, only the flow is hidden. Category views from an earlier bind are
            // not removed in this branch.
            binding.flowKind.visibility = View.GONE
        }

        // 简介
        binding.sbIntro.text = bookDetail.description
        // The same description goes to both the short intro and the covering, so expanding shows
        // the full text of the current book.
        coveringBinding.subtitleText.text = bookDetail.description
        binding.sbIntro.setSafeClickListener {
            expandDescription(this, it)
        }

        // 详情点击事件
        coveringBinding.root.setOnClickListener {
            // A tap on the covering background does nothing, while a tap on coverImage closes it.
            onCoverClick(it)
        }
        coveringBinding.coverImage.setSafeClickListener {
            hideCovering(this, it)
        }

        // 评论
        bookDetail.comment?.let { comment ->
            if (comment.avatar.isNotEmpty()) {
                binding.iconInfo2.loadCircleImage(comment.avatar)
            }
            binding.icoinInfoLabel3.setSafeClickListener {
                openComments(context, bookDetail, it)
            }
            binding.icoinInfoLabel1.text = comment.nickname
            binding.icoinInfoLabel2.text = comment.content
            // 星星
            binding.infoCommentRatingBar.numStars = 5
            binding.infoCommentRatingBar.stepSize = 0.5f
            // Five stars with half-star steps, so the comment's rating is shown in halves.
            binding.infoCommentRatingBar.rating = comment.rating.toFloat()
            // 日期
            binding.wordNum_qs.text = CommonMethodUtil.normalizeDate(comment.createdTime)
        }
        // The comment block is shown only when a comment exists. Without one, the intro is limited
        // to 4 lines.
        binding.iconInfo.visibility = if (bookDetail.comment == null) View.GONE else View.VISIBLE
        if (bookDetail.comment == null) binding.sbIntro.maxLines = 4
    }
}
