/*
 * Binds one cell of the book cover grid. It sizes the cell to a shared width, sets margins by the
 * item's column position, loads the rounded cover and shows the title. The width comes from a
 * lazily computed companion value, so every cell uses the same number and it is worked out only
 * once. Clicks go through onCoverClicked, which forwards the book only when both the detail and
 * the callback exist.
 */
package com.torbebex.reader.adapter.cover

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.reader.bean.cover.CoverItem
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ItemCoverBookBinding

/**
 * 书籍展示元素
 * */
class CoverBookHolder(val binding: ItemCoverBookBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(coverItem: CoverItem, onBookClick: ((BasalBookDetail) -> Unit)? = null) {
        // 封面宽度计算
        binding.container.layoutParams.width = getCoverWidth()
        // 调整封面间距
        if (binding.container.layoutParams is ViewGroup.MarginLayoutParams) {
            // listIndex % 4 picks the horizontal margins: 0 gives 10dp left and 14dp right, 1
            // gives 14dp and 10dp, and any other remainder (2, 3, or a negative one) gives 10dp
            // each. Top and bottom are always 6dp, and the existing layout params object is
            // changed in place.
            if (coverItem.listIndex % 4 == 0) {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        with(BasicResource) { (10).dpToPx() }, with(BasicResource) { (6).dpToPx() },
                        with(BasicResource) { (14).dpToPx() }, with(BasicResource) { (6).dpToPx() }
                )
            }
            else if (coverItem.listIndex % 4 == 1) {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        with(BasicResource) { (14).dpToPx() }, with(BasicResource) { (6).dpToPx() },
                        with(BasicResource) { (10).dpToPx() }, with(BasicResource) { (6).dpToPx() }
                )
            }
            else {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        with(BasicResource) { (10).dpToPx() }, with(BasicResource) { (6).dpToPx() },
                        with(BasicResource) { (10).dpToPx() }, with(BasicResource) { (6).dpToPx() }
                )
            }
        }
        // 加载封面
        if (!coverItem.bookDetail?.cover.isNullOrEmpty()) {
            // Loading is skipped when the cover URL is null or empty, and the image view is then
            // left untouched.
            binding.coverImage.loadRoundedCornersInt(coverItem.bookDetail?.cover, 6)
        }
        // 设置书名
        binding.titleText.text = coverItem.bookDetail?.name ?: ""
        // 书籍点击
        binding.container.setSafeClickListener { onCoverClicked(coverItem, onBookClick, it) }
    }

    // 书籍点击监听
    private fun onCoverClicked(coverItem: CoverItem, onBookClick: ((BasalBookDetail) -> Unit)?, view: View) {
        val bookDetail = coverItem.bookDetail
        // Nothing happens when the item has no book detail or no callback was given.
        if (bookDetail != null) {
            if (onBookClick != null) {
                onBookClick.invoke(bookDetail)
            }
        }
    }

    /**
     * The width is (screen width − 8dp) / 4 − 20dp in integer pixels. Where 8dp is 24px and 20dp
     * is 60px, a 1080px screen gives (1080 − 24) / 4 − 60 = 204. Because it is lazy, it is
     * computed on first use and never recalculated, even if the screen width changes later.
     */
    companion object {
        /*获取书籍封面的大小*/
        private val widthLazy = lazy {
            (BasicResource.screenWidth - with(BasicResource) { (8).dpToPx() }) / 4 - with(BasicResource) { (20).dpToPx() }
        }

        /**
         * 获取书籍封面的大小
         * */
        fun getCoverWidth(): Int {
            return widthLazy.value
        }
    }
}
