/*
 * Binds each chapter of the given list to one catalog row and passes the tapped chapter to the
 * listener set with setOnChapterClickListener. The row's text colour is chosen on each bind: the
 * dark-backdrop colour when shown in the reader in that mode, otherwise the layout's own colours.
 */
package com.torbebex.reader.adapter.catalog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.renrilio.ninenine.databinding.ItemCatalogBinding

/**
 * Chapter list of a book. [sourceName] tells where it is shown: "Reader" follows the reader's dark
 * backdrop, other pages keep the layout's colours.
 */
class CatalogAdapter(
    private val chapters: ArrayList<Chapter>,
    private val sourceName: String
) : RecyclerView.Adapter<CatalogAdapter.ChapterHolder>() {

    private var chapterClickListener: ((Chapter) -> Unit)? = null

    fun setOnChapterClickListener(listener: (Chapter) -> Unit) {
        chapterClickListener = listener
    }

    override fun getItemCount(): Int = chapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        return ChapterHolder(ItemCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        val chapter = chapters[position]
        holder.binding.text.text = chapter.name ?: ""
        // Both conditions are checked on every bind, so a changed backdrop mode shows up once the
        // rows are bound again.
        if (sourceName == "Reader" && ReaderParamsUtil.isDarkBackdropMode) {
            holder.binding.text.setTextColor(BasicResource.color80FFFFFF)
        } else {
            holder.binding.text.setTextColor(holder.defaultColors)
        }
        holder.itemView.setOnClickListener { chapterClickListener?.invoke(chapter) }
    }

    class ChapterHolder(val binding: ItemCatalogBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken at inflation, before any recolouring, so a recycled row tinted for the dark
         * backdrop can return to the layout's colours.
         */
        val defaultColors: ColorStateList = binding.text.textColors
    }
}
