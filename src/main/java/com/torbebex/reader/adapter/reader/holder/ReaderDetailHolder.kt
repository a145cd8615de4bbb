package com.torbebex.reader.adapter.reader.holder

import android.annotation.SuppressLint
import android.content.Context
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

/**
 * Binds the book detail page in the reader. Every themed view is set in both branches so a
 * recycled holder never keeps colors from the other mode.
 */
class ReaderDetailHolder(val binding: ItemReaderDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun dispatchAction(function: (String) -> Unit, block: String) {
        function.invoke(block)
    }

    private fun openAuthorBooks(context: Context, bookDetail: BookDetail, view: View) {
        // 作者书籍
        AuthorBooksActivity.start(context, bookDetail.author)
    }

    private fun openComments(context: Context, bookDetail: BookDetail, view: View) {
        CommentsActivity.start(context, bookDetail.bookId, bookDetail.name)
    }

    private fun openScoreComments(context: Context, bookDetail: BookDetail, view: View) {
        CommentsActivity.start(context, bookDetail.bookId, bookDetail.name)
    }

    private fun openCategoryBooks(context: Context, category: String, view: View) {
        CategoryBooksActivity.start(context, category, "read", "阅读器分类")
    }

    private fun expandDescription(holder: ReaderDetailHolder, view: View) {
        // 展开简介
        if (holder.binding.description.ellipse) {
            holder.binding.coveringBinding.root.visibility = View.VISIBLE
        }
    }

    private fun onCoverClick(view: View) {

    }

    private fun hideCovering(holder: ReaderDetailHolder, view: View) {
        holder.binding.coveringBinding.root.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, actionInvoke: (String) -> Unit) {
        ReaderSettingUtils.applyBackdrop(binding.touchOverlay)

        // A missing detail returns after only the backdrop is applied, so themes, text and
        // listeners from an earlier bind stay in place.
        val bookDetail = ReaderStatus.bookDetail ?: return

        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.layoutFooter.setBackgroundResource(R.drawable.b1c)

            // 头部
            binding.textLabel14.setTextColor(BasicResource.getDarkModeTextColor())
            binding.author.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel11.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel13.setTextColor(BasicResource.getDarkModeTextColor())
            binding.scorePrompt.setTextColor(BasicResource.getDarkModeHintColor())

            // 分类
            binding.imageBadge.setBackgroundResource(R.drawable.b1l)

            // 读者，完结，字数
            binding.textLabel8.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel10.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel9.setTextColor(BasicResource.getDarkModeHintColor())
            binding.textLabel15.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel17.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel16.setTextColor(BasicResource.getDarkModeHintColor())

            // 分割线
            binding.divider.setBackgroundColor(BasicResource.getDarkModeDividerColor())

            // 简介
            binding.textLabel7.setTextColor(BasicResource.getDarkModeTextColor())
            binding.description.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel5.setTextColor(BasicResource.getDarkModeTextColor())
            binding.commentMore.setTextColor(BasicResource.getDarkModeHintColor())

            // 评论
            binding.imageIcon1.setBackgroundResource(R.drawable.b1g)
            binding.textLabel1.setTextColor(BasicResource.getDarkModeTextColor())
            binding.textLabel2.setTextColor(BasicResource.getDarkModeTextColor())
            binding.ratingBar.progressDrawableTiled = ContextCompat.getDrawable(context, R.drawable.eb)
            binding.textLabel4.setTextColor(BasicResource.getDarkModeHintColor())
        } else {
            binding.layoutFooter.setBackgroundResource(R.drawable.b1b)

            // 头部
            binding.textLabel14.setTextColor(BasicResource.getLightModeTextColor())
            binding.author.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel11.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel13.setTextColor(BasicResource.getLightModeTextColor())
            binding.scorePrompt.setTextColor(BasicResource.getColor80000000())

            // 分类
            binding.imageBadge.setBackgroundResource(R.drawable.b1k)

            // 读者，完结，字数
            binding.textLabel8.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel10.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel9.setTextColor(BasicResource.getColor80000000())
            binding.textLabel15.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel17.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel16.setTextColor(BasicResource.getColor80000000())

            // 分割线
            binding.divider.setBackgroundColor(BasicResource.getColor1A000000())

            // 简介
            binding.textLabel7.setTextColor(BasicResource.getLightModeTextColor())
            binding.description.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel5.setTextColor(BasicResource.getLightModeTextColor())
            binding.commentMore.setTextColor(BasicResource.getColor80000000())

            // 评论
            binding.imageIcon1.setBackgroundResource(R.drawable.b1f)
            binding.textLabel1.setTextColor(BasicResource.getLightModeTextColor())
            binding.textLabel2.setTextColor(BasicResource.getLightModeTextColor())
            binding.ratingBar.progressDrawableTiled = ContextCompat.getDrawable(context, R.drawable.ea)
            binding.textLabel4.setTextColor(BasicResource.getColor80000000())
        }

        // 点击事件
        binding.touchOverlay.insertActionCallback {
            dispatchAction(actionInvoke, it)
        }

        // 书籍封面
        if (bookDetail.cover.isNotEmpty()) {
            binding.cover.loadRoundedCornersInt(bookDetail.cover, 8)
        }

        // 书籍名称
        binding.textLabel14.text = bookDetail.name

        // 头像
        if (bookDetail.avatar.isNotEmpty()) {
            binding.avatar.loadCircleImage(bookDetail.avatar)
        }

        // 作者
        binding.author.text = bookDetail.author
        binding.author.setSafeClickListener {
            openAuthorBooks(context, bookDetail, it)
        }

        // 评分
        binding.textLabel11.text = "${bookDetail.score}"

        // 评论总数
        binding.scorePrompt.text = "${CommonMethodUtil.formatCountWithUnit(bookDetail.commentCount)}人点评"
        binding.scorePrompt.setSafeClickListener {
            openScoreComments(context, bookDetail, it)
        }

        // 阅读数量
        binding.textLabel8.text = CommonMethodUtil.formatCountNumber(bookDetail.readNumber)
        // The unit follows the raw count: 12000 reads gives "万人", 9999 gives "人". This assumes
        // formatCountNumber switches to ten-thousands at the same 10000 threshold.
        binding.textLabel10.text = if (bookDetail.readNumber >= 10000) "万人" else "人"

        // 总字数
        binding.textLabel15.text = CommonMethodUtil.formatCountNumber(bookDetail.wordCount)
        binding.textLabel17.text = if (bookDetail.wordCount >= 10000) "万字" else "字"

        // 完结
        binding.textLabel16.text = if (bookDetail.serial) "已完结" else "连载中"

        // 分类
        if (bookDetail.categories.isNotEmpty()) {
            // 移除原先的分类组件
            if (binding.flowTags.referencedIds.isNotEmpty()) {
                binding.flowTags.referencedIds.forEach {
                    binding.layoutFooter.getViewById(it)?.let { view ->
                        binding.layoutFooter.removeView(view)
                    }
                }
            }

            // 重新创建分类组件
            val ids = arrayListOf<Int>()
            bookDetail.categories.forEach { category ->
                val categoryView = CategoryView(context)
                categoryView.setCategory(category, true)
                categoryView.setSafeClickListener {
                    openCategoryBooks(context, category, it)
                }
                // The ids saved here are what the next bind uses to find and remove these views,
                // so they must match what is referenced below.
                ids.add(categoryView.id)
                // Each view is added to the parent layout as well as to the flow, because the flow
                // only positions views that are children of that layout.
                binding.layoutFooter.addView(categoryView)
                binding.flowTags.addView(categoryView)
            }
            // referencedIds is replaced with only the views created in this bind.
            binding.flowTags.referencedIds = ids.toIntArray()
            binding.flowTags.visibility = View.VISIBLE
        } else {
            binding.flowTags.visibility = View.GONE
        }

        // 简介
        binding.description.text = bookDetail.description
        binding.coveringBinding.coveringText.text = bookDetail.description
        binding.description.setSafeClickListener {
            // The covering panel opens only when the description is ellipsized. Short text that
            // fits has nothing more to show.
            expandDescription(this, it)
        }

        // 详情点击事件
        binding.coveringBinding.root.setOnClickListener {
            onCoverClick(it)
        }
        binding.coveringBinding.coveringClose.setSafeClickListener {
            hideCovering(this, it)
        }

        // 评论
        bookDetail.comment?.let { comment ->
            if (comment.avatar.isNotEmpty()) {
                binding.commentAvatar.loadCircleImage(comment.avatar)
            }
            binding.commentMore.setSafeClickListener {
                openComments(context, bookDetail, it)
            }
            binding.textLabel1.text = comment.nickname
            binding.textLabel2.text = comment.content
            // 星星
            binding.ratingBar.numStars = 5
            binding.ratingBar.stepSize = 0.5f
            binding.ratingBar.rating = comment.rating
            // 日期
            binding.textLabel4.text = CommonMethodUtil.normalizeDate(comment.createdTime)
        }
        binding.comment.visibility = if (bookDetail.comment == null) View.GONE else View.VISIBLE
        // Without a comment the description is capped at 4 lines. The comment path never resets
        // maxLines, so a recycled holder keeps the cap.
        if (bookDetail.comment == null) binding.description.maxLines = 4
    }
}
