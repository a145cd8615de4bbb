package com.torbebex.reader.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renrilio.ninenine.databinding.PopupMainHeaderActionBinding

/**
 * The "more" menu of the shelf header: the first row switches the display mode ("Mode"), the
 * second opens the current tab's manager ("Manage", titled by the tab).
 */
class MainHeaderActionPopup(activity: Activity) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupMainHeaderActionBinding.inflate(activity.layoutInflater)
    private var actionListener: ((String) -> Unit)? = null

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.label1.setOnClickListener {
            dismiss()
            actionListener?.invoke("Mode")
        }
        binding.label2.setOnClickListener {
            dismiss()
            actionListener?.invoke("Manage")
        }
    }

    fun setActionListener(listener: ((String) -> Unit)?) {
        actionListener = listener
    }

    fun setTitle(title: String) {
        binding.label2.text = title
    }

    /** The mode row shows the list style when set, the cover style otherwise. */
    fun setEditEnabled(enabled: Boolean) {
        binding.label1.text = if (enabled) "封面模式" else "列表模式"
    }

    fun showAt(anchor: View) {
        showAsDropDown(anchor)
    }
}
