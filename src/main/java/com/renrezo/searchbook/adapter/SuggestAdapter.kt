/*
 * Backs a list of search suggestions that has two row kinds. A SearchCommonBeanYouHua whose
 * viewType is not 1 gets a row with an icon for its word type and its suggestion text, with the
 * typed input colored. Beans with viewType 1 and any other objects get the fixed layout x0 with no
 * data bound. Reporting two view types makes ListView hand each getView call a recycled row of the
 * matching kind only. editInput is fixed at construction, so the highlight always uses the text
 * given when the adapter was built.
 */
package com.renrezo.searchbook.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitabex.basic.bean.SearchCommonBeanYouHua
import com.renrilio.ninenine.R
import net.ralterio.kit.utils.AppUtils

class SuggestAdapter(
    private val items: MutableList<Any>?,
    val editInput: String
) : BaseAdapter() {

    /**
     * Empties the list object that was passed in, so the caller's list is emptied too, and
     * getCount then returns 0.
     */
    fun clearItems() {
        items?.clear()
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Any? = items?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = VIEW_TYPE_COUNT

    /**
     * Maps each item to a type. A bean with viewType 1 is TYPE_SUGGEST and any other bean is
     * TYPE_ITEM. A non-bean item, or a null list, is TYPE_SUGGEST.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items != null && items[position] is SearchCommonBeanYouHua) {
            val searchCommonBeanYouHua = items[position] as SearchCommonBeanYouHua
            if (searchCommonBeanYouHua.viewType == 1) {
                TYPE_SUGGEST
            } else {
                TYPE_ITEM
            }
        } else {
            TYPE_SUGGEST
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val context = parent.context
        val type = getItemViewType(position)
        var view = convertView

        when (type) {
            TYPE_ITEM -> {
                val viewHolder: ViewHolder
                // Because rows are recycled per view type, a non-null convertView here was built
                // by this branch and holds a ViewHolder in its tag.
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.xz, parent, false)
                    viewHolder = ViewHolder()
                    viewHolder.iv_type = view.findViewById(R.id.a1p)
                    viewHolder.tv_search_item = view.findViewById(R.id.F4)
                    view.tag = viewHolder
                } else {
                    viewHolder = convertView.tag as ViewHolder
                }
                val searchCommonBeanYouHua = items!![position] as SearchCommonBeanYouHua

                // The icon is chosen by wordtype, with one drawable each for name, author and
                // label.
                when (searchCommonBeanYouHua.wordtype) {
                    "name" -> {
                        viewHolder.iv_type.setImageResource(R.drawable.z0j)
                    }
                    "author" -> {
                        viewHolder.iv_type.setImageResource(R.drawable.z0p)
                    }
                    "label" -> {
                        viewHolder.iv_type.setImageResource(R.drawable.z0o)
                    }
                }

                val searchItem = searchCommonBeanYouHua.suggest
                // The formatted keyword is used as a regex pattern. Every match in the suggestion
                // is wrapped in a font tag colored with resource color cp, so for input "ab" the
                // suggestion "abc" becomes "<font color='…'>ab</font>c" before Html.fromHtml
                // renders it. Regex metacharacters in the keyword follow regex rules.
                val keyword = AppUtils.formatKeyword(editInput)

                // Highlight the typed keyword inside the suggestion
                viewHolder.tv_search_item.text = Html.fromHtml(
                    searchItem!!.replace(keyword.toRegex(),
                        java.lang.String.format("<font color='%s'>", AppUtils.colorToString(ContextCompat.getColor(context, R.color.cp))) + keyword + "</font>")
                )
            }
            TYPE_SUGGEST -> {
                // These rows bind no data, so a recycled view is returned unchanged.
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.x0, parent, false)
                }
            }
        }
        return view
    }

    private class ViewHolder {
        lateinit var tv_search_item: TextView
        lateinit var iv_type: ImageView
    }

    companion object {
        /**
         * These type values must stay in the range 0 to VIEW_TYPE_COUNT - 1, as BaseAdapter
         * requires for getItemViewType.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_SUGGEST = 1
        private const val VIEW_TYPE_COUNT = 2
    }
}
