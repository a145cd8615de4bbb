package com.torbebex.reader.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renrilio.ninenine.databinding.PopupSettingHeaderMoreBinding

/**
 * The "more" menu of the reader's settings bar: report an error, open the book detail, add or
 * remove a bookmark. Actions reach the listener as "Report", "Detail" and "Bookmark".
 */
class SettingHeaderMorePopup(context: Context) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupSettingHeaderMoreBinding.inflate(LayoutInflater.from(context))
    private var actionListener: ((String) -> Unit)? = null

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.headerTitle.text = "报错"
        binding.moreLabel.text = "书籍详情"
        binding.headerTitle.setOnClickListener { actionListener?.invoke("Report") }
        binding.moreLabel.setOnClickListener { actionListener?.invoke("Detail") }
        binding.moreValue.setOnClickListener { actionListener?.invoke("Bookmark") }
    }

    fun setOnActionListener(listener: ((String) -> Unit)?) {
        actionListener = listener
    }

    fun setBookmarkLabel(label: String) {
        binding.moreValue.text = label
    }

    /** Drops the menu below the anchor (the "more" button). */
    fun showAtLocation(anchor: View) {
        if (isShowing) return
        showAsDropDown(anchor)
    }
}
