/*
 * Binds one book row in a category list: forwards row clicks to the caller, loads the cover, fills
 * the text fields and score, and rebuilds a scrollable row of CategoryView chips from the book's
 * categories.
 */
package com.torbebex.reader.adapter.books.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.widget.CategoryView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ItemCategoryBookBinding

class CategoryBookHolder(val binding: ItemCategoryBookBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, bookDetail: BookDetail, clickCallback: (bookDetail: BookDetail) -> Unit) {
        binding.container.setSafeClickListener {
            clickCallback(bookDetail)
        }
        // With an empty cover the image load is skipped.
        if (bookDetail.cover.isNotEmpty()) {
            binding.imageView.loadRoundedCornersInt(bookDetail.cover, 6)
        }
        binding.countText.text = bookDetail.name
        binding.nameText.text = bookDetail.description
        if (bookDetail.categories.isNotEmpty()) {
            // Drop category views left over from a previously bound item
            binding.gridLayout.removeAllViews()
            for ((i, category) in bookDetail.categories.withIndex()) {
                // Only the first six categories get a view, so 8 categories produce 6 chips.
                if (i < 6) {
                    val cv = CategoryView(context)
                    cv.setCategory(category, false)
                    // The first chip has no start padding and later chips have 4dp on both sides,
                    // so the row starts flush and neighbouring chips are 8dp apart.
                    if (i == 0) {
                        cv.setPadding(0, 0, with(BasicResource) { (4).dpToPx() }, 0)
                    } else {
                        cv.setPadding(with(BasicResource) { (4).dpToPx() }, 0, with(BasicResource) { (4).dpToPx() }, 0)
                    }
                    binding.gridLayout.addView(cv)
                }
            }
            // A recycled holder may still be scrolled to its previous item's offset.
            binding.scrollView.scrollX = 0
            binding.scrollView.visibility = View.VISIBLE
        } else {
            // The old chips are not removed here, but the whole row is hidden.
            binding.scrollView.visibility = View.GONE
        }

        // The score is formatted to one decimal and followed by a fixed suffix character.
        binding.subtitleText.text = CommonMethodUtil.instance.formatFloatOneDecimal(bookDetail.score) + "分"
    }
}
