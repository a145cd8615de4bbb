/*
 * Two pieces of state decide the labels and whether delete fires: allSelected and selectedCount.
 * The caller pushes them in through setAllSelected and setSelectedCount. A tap on the left label
 * flips allSelected itself before telling the listener, so the caller can read the new value with
 * isAllSelected.
 */
package com.torbebex.reader.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renrilio.ninenine.databinding.PopupCommonRemoveBinding

/**
 * Bottom bar of the edit mode: "全选"/"取消全选" on the left, "删除(n)" on the right. Actions reach the
 * listener as "select_all" (after the select-all state has flipped) and "delete".
 */
class CommonRemovePopup(context: Context) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupCommonRemoveBinding.inflate(LayoutInflater.from(context))
    private var actionListener: ((String) -> Unit)? = null
    private var allSelected = false
    private var selectedCount = 0

    init {
        contentView = binding.root
        // Neither focusable nor outside-touchable, so the list behind stays usable while the bar
        // is shown.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.cancelText.setOnClickListener {
            setAllSelected(!allSelected)
            actionListener?.invoke("select_all")
        }
        binding.confirmText.setOnClickListener {
            // Nothing selected, nothing to delete.
            if (selectedCount > 0) actionListener?.invoke("delete")
        }
        // The bar starts disabled, reading "删除" with a count of 0.
        setSelectedCount(0)
    }

    fun setOnActionListener(listener: ((String) -> Unit)?) {
        actionListener = listener
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
        // A count of 3 reads "删除(3)"; 0 or less reads "删除" and turns the label off.
        binding.confirmText.text = if (count > 0) "删除($count)" else "删除"
        binding.confirmText.isEnabled = count > 0
    }

    fun setAllSelected(selected: Boolean) {
        allSelected = selected
        binding.cancelText.text = if (selected) "取消全选" else "全选"
    }

    fun isAllSelected(): Boolean = allSelected

    fun showAtLocation(parent: View) {
        // Returns early when already shown, so repeated calls do not show the bar twice.
        if (isShowing) return
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }
}
