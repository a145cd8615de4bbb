/*
 * Renders one flat list of CategoryItem, where itemType picks the row layout: 1001 is a strip
 * title, 1002 is a header, and any other value is a category entry with an icon, a name and up to
 * three sub-category names. selectTitle sets which strip title is highlighted and rebinds every
 * row. Every row, whatever its type, passes its item to the click listener.
 */
package com.torbebex.reader.adapter.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.CategoryItem
import com.torbebex.reader.extensions.loadImage
import com.renrilio.ninenine.databinding.ItemCategoryNavigationBinding
import com.renrilio.ninenine.databinding.ItemCategoryTitleBinding
import com.renrilio.ninenine.databinding.ItemCategoryTypeBinding

/**
 * Category lists of one channel. Item types: 1001 a title of the horizontal strip, 1002 a
 * collection header of the grid, 1003 a first-level category of the grid.
 */
class CategoryAdapter(private val items: ArrayList<CategoryItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCategoryClick: ((CategoryItem) -> Unit)? = null
    /**
     * Null until selectTitle is first called; until then, strip rows compare against the first
     * item's title.
     */
    private var selectedTitle: String? = null

    fun setOnCategoryClick(listener: (CategoryItem) -> Unit) {
        onCategoryClick = listener
    }

    fun getItem(position: Int): CategoryItem? = items.getOrNull(position)

    /** Highlights the strip title of the collection now at the top of the grid. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectTitle(title: String) {
        // Skips the full rebind when the title has not changed, so repeated calls with the same
        // title cost nothing.
        if (title == selectedTitle) return
        selectedTitle = title
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the raw itemType; onCreateViewHolder treats any value other than 1001 and 1002 as a
     * category entry.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1001 -> NavigationHolder(ItemCategoryNavigationBinding.inflate(inflater, parent, false))
            1002 -> TitleHolder(ItemCategoryTitleBinding.inflate(inflater, parent, false))
            else -> TypeHolder(ItemCategoryTypeBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is NavigationHolder -> {
                holder.binding.labelText.text = item.categoryTitle
                // The first title counts as selected until the grid reports one.
                holder.binding.labelText.isSelected =
                    item.categoryTitle == (selectedTitle ?: items.firstOrNull()?.categoryTitle)
            }
            is TitleHolder -> holder.binding.titleText.text = item.categoryTitle
            is TypeHolder -> {
                val category = item.categoryList
                holder.binding.titleText.text = category?.categoryName ?: ""
                // Joins the first three sub-category names with spaces, e.g. [A, B, C, D] gives "A
                // B C"; a missing category or sub-category list gives an empty subtitle.
                holder.binding.subtitleText.text = category?.categories?.take(3)?.joinToString(" ") ?: ""
                holder.binding.iconImage.loadImage(category?.categoryIcon)
            }
        }
        // Set on every row type, so taps on titles and headers also reach the listener with their
        // item.
        holder.itemView.setOnClickListener { onCategoryClick?.invoke(item) }
    }

    class NavigationHolder(val binding: ItemCategoryNavigationBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleHolder(val binding: ItemCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class TypeHolder(val binding: ItemCategoryTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
