/*
 * Binds one book comment row: avatar, nickname, content collapsed to three lines with an expand
 * icon, star rating, formatted date and like count. Tapping the footer toggles the like locally by
 * flipping the flag, adjusting the count and swapping the icon. It then hands the same changed
 * BookComment to the caller's callback. Because the object itself is modified, a later rebind from
 * the same list shows the new state.
 */
package com.torbebex.reader.adapter.comments

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.extensions.loadCircleImage
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemCommentBinding

/**
 * 书评列表元素
 * */
class CommentHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bookComment: BookComment, showDivider: Boolean, onLikeClick: ((BookComment) -> Unit)?) {
        // The avatar is loaded only when the URL string is non-empty; otherwise the image view is
        // not touched.
        if (bookComment.avatar.isNotEmpty()) {
            binding.badgeImage.loadCircleImage(bookComment.avatar)
        }
        // 用户昵称
        binding.nameText.text = bookComment.nickname
        // 评论内容
        binding.contentText.setContent(bookComment.content, 3)
        binding.contentText.setTextColor(BasicResource.themeColor())
        binding.contentText.setExpandIcon(R.drawable.dn)
        // 作品评分
        binding.ratingBar.rating = bookComment.rating.toFloat()
        // 评论时间
        binding.replyText.text = CommonMethodUtil.normalizeDate(bookComment.createdTime)
        // 点赞数据
        binding.timeText.text = bookComment.likeNumber.toString()

        // 默认点赞状态
        if (bookComment.liked == 1) {
            binding.avatarImage.setImageResource(R.drawable.dm)
        } else {
            binding.avatarImage.setImageResource(R.drawable.dl)
        }
        // 书评点赞点击
        binding.footerLayout.setSafeClickListener {
            onLikeClicked(bookComment, this, onLikeClick, it)
        }
        // The caller decides whether the divider shows; CommentsAdapter hides it only on the last
        // row.
        binding.divider.isVisible = showDivider
    }

    // 处理书评点赞监听
    private fun onLikeClicked(bookComment: BookComment, bookHolder: CommentHolder, onLikeClick: ((BookComment) -> Unit)?, view: View) {
        // Any liked value other than 0 counts as liked and flips to 0. For example, liked 0 with
        // likeNumber 5 becomes liked 1 and 6; a second click returns it to 0 and 5.
        bookComment.liked = if (bookComment.liked == 0) 1 else 0
        if (bookComment.liked == 1) {
            bookComment.likeNumber += 1
            bookHolder.binding.avatarImage.setImageResource(R.drawable.dm)
        } else {
            bookComment.likeNumber -= 1
            bookHolder.binding.avatarImage.setImageResource(R.drawable.dl)
        }
        bookHolder.binding.timeText.text = bookComment.likeNumber.toString()
        // The callback runs after the local update, so it receives the comment already in its new
        // state.
        onLikeClick?.invoke(bookComment)
    }
}
