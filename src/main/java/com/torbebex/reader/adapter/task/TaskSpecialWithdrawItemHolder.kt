/*
 * Binds a withdraw row: title, description and amount, plus an arrow, button text and decorations
 * chosen by status. A tap on the row opens the item's destination through NavHelper from the top
 * activity.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.calmeno.novel.manager.NavHelper
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskSpecialWithdrawItemBinding

class TaskSpecialWithdrawItemHolder(
    val binding: ItemTaskSpecialWithdrawItemBinding,
) : TaskCenterBaseHolder(binding) {

    override val container: ConstraintLayout get() = binding.itemLayout

    @SuppressLint("SetTextI18n")
    fun bindWithdrawItem(
        item: TaskCenterItem,
        block: ((String, TaskCenterItem, TaskCenterItem?) -> Unit)?
    ) {
        this.applyBackground(item)

        binding.run {
            titleText.text = item.title ?: ""
            labelText.text = item.desc ?: ""
            valueText.text = "${item.money}"

            // Status 0 gets the raise-limit style with icon and animation visible; any other
            // status gets the withdraw style and hides both. Each branch sets all four views, so a
            // recycled row keeps nothing from its previous item.
            when (item.status) {
                0 -> {
                    arrowImage.setImageResource(R.drawable.bb4)
                    actionButton.text = "提升额度"
                    iconImage.visibility = View.VISIBLE
                    animationView.visibility = View.VISIBLE
                }

                else -> {
                    arrowImage.setImageResource(R.drawable.bb5)
                    actionButton.text = "去提现"
                    iconImage.visibility = View.GONE
                    animationView.visibility = View.GONE
                }
            }
            // The click is attached to containerLayout, so the whole row reacts, not only
            // actionButton.
            containerLayout.setSafeClickListener {
                onWithdrawClick(item, it)
            }
        }
    }

    private fun onWithdrawClick(
        item: TaskCenterItem, view: View
    ) {
        // With no top activity the tap does nothing.
        ActivityUtils.getTopActivity()?.also {
            NavHelper.navigateByAction(it, item)
        }
    }
}
