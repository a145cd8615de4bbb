/*
 * Fills a list widget with at most six hot search words. Each row shows the keyword, an optional
 * badge image picked from the word's superscript, and an optional text color taken from the word.
 * A ViewHolder kept in the row's tag lets getView skip layout inflation and view lookups when it
 * is handed a recycled row.
 */
package com.renrezo.searchbook.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mitabex.basic.bean.search.SearchHotWord
import com.renrilio.ninenine.R

class HotWordAdapter(private var list: List<SearchHotWord>) : BaseAdapter() {

    private inner class ViewHolder {
        lateinit var hotWordText: TextView
        lateinit var typeImg: ImageView
    }

    // Shows at most six hot words
    override fun getCount(): Int {
        // Caps the row count at six: a list of 10 gives 6 rows and a list of 4 gives 4, so getView
        // only reads indices below the cap.
        return if (list.isNotEmpty()) {
            if (list.size >= 6) 6 else list.size
        } else {
            0
        }
    }

    /**
     * Lookups through the adapter return no bean. Row data is read only from list inside getView.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val context = parent.context
        val viewHolder: ViewHolder

        // A recycled convertView already carries a ViewHolder in its tag, because every row this
        // adapter creates sets one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.f7, parent, false)
            viewHolder = ViewHolder()
            viewHolder.hotWordText = convertView.findViewById(R.id.A4)
            viewHolder.typeImg = convertView.findViewById(R.id.a1p)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val hotWordBean = list[position]
        viewHolder.hotWordText.text = hotWordBean.keyword

        // The badge shows only when superscript is non-empty, and each of the three known values
        // maps to its own drawable.
        if (!TextUtils.isEmpty(hotWordBean.superscript)) {
            viewHolder.typeImg.visibility = View.VISIBLE
            when (hotWordBean.superscript) {
                "新" -> viewHolder.typeImg.setImageResource(R.drawable.abf)
                "热" -> viewHolder.typeImg.setImageResource(R.drawable.abe)
                "荐" -> viewHolder.typeImg.setImageResource(R.drawable.abg)
            }
        } else {
            viewHolder.typeImg.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(hotWordBean.color)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one not in "#RRGGBB" or "#AARRGGBB" form.
            viewHolder.hotWordText.setTextColor(Color.parseColor(hotWordBean.color))
        }

        return convertView!!
    }
}
