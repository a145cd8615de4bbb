package com.torbebex.reader.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renrilio.ninenine.databinding.PopupBookmarkDeleteBinding

/**
 * Asked on a long press on a bookmark: delete this bookmark or clear all of them. Actions reach
 * the listener as "Delete" and "Clean".
 */
class BookmarkDeletePopup(context: Context) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupBookmarkDeleteBinding.inflate(LayoutInflater.from(context))
    private var actionListener: ((String) -> Unit)? = null

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.deleteText.text = "删除书签"
        binding.titleText.text = "清空书签"
        binding.deleteText.setOnClickListener { actionListener?.invoke("Delete") }
        binding.titleText.setOnClickListener { actionListener?.invoke("Clean") }
    }

    fun setOnActionListener(listener: ((String) -> Unit)?) {
        actionListener = listener
    }
}
