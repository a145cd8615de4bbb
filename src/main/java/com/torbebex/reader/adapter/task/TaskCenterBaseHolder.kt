/*
 * Provides shared binding for task center rows. Subclasses supply the container, action button and
 * overlay views, and each helper does nothing for a view left null. bindItem runs its steps in a
 * fixed order: background by list position, a reset of the button's animation, scale and alpha,
 * button color and background from the task status, then the click handler. The reset must come
 * before bindButton, because the dimmed case lowers alpha and the active case starts a pulse, and
 * a recycled row would otherwise keep both.
 */
package com.torbebex.reader.adapter.task

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torbebex.basic.BasicAnimations
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import net.ralterio.kit.app.core.SensorsUtils

open class TaskCenterBaseHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each of these views defaults to null; a subclass overrides the ones its layout provides.
     */
    protected open val container: ConstraintLayout? = null
    protected open val actionView: TextView? = null
    protected open val overlayView: View? = null

    protected fun bindItem(
        taskCenterItem: TaskCenterItem,
        taskType: String = "daily_task",
        activeColor: Int = ResUtils.getColor(R.color.dt),
        normalColor: Int = ResUtils.getColor(R.color.a0),
        data: TaskCenterItem? = null,
        function: ((String, TaskCenterItem, TaskCenterItem?) -> Unit)? = null
    ) {
        applyBackground(taskCenterItem)
        resetActionView()
        bindButton(taskCenterItem, activeColor, normalColor)
        bindActionClick(taskType, taskCenterItem, data, function)
    }

    protected fun resetActionView() {
        val actionViewSafety = actionView ?: return
        actionViewSafety.clearAnimation()
        BasicAnimations.cancelAnimation(actionViewSafety)
        actionViewSafety.scaleX = 1f
        actionViewSafety.scaleY = 1f
        actionViewSafety.alpha = 1f
    }

    protected fun bindActionClick(
        taskType: String,
        taskCenterItem: TaskCenterItem,
        data: TaskCenterItem? = null,
        function: ((String, TaskCenterItem, TaskCenterItem?) -> Unit)?
    ) {
        val actionViewSafety = actionView ?: return
        actionViewSafety.setSafeClickListener {
            // The caller's callback runs before the click is tracked, and the same item is passed
            // to both.
            function?.invoke(taskType, taskCenterItem, data)
            SensorsUtils.trackTaskCenterItemClick(taskCenterItem)
        }
    }

    /**
     * Uses the same two colors as bindItem's defaults but does not call resetActionView, so any
     * earlier alpha or pulse stays unless the caller resets first.
     */
    protected fun bindDefaultButton(taskCenterItem: TaskCenterItem) {
        val resources = ResUtils
        bindButton(
            taskCenterItem,
            resources.getColor(R.color.dt),
            resources.getColor(R.color.a0)
        )
    }

    protected fun bindButton(taskCenterItem: TaskCenterItem, activeColor: Int, normalColor: Int) {
        val actionButton = actionView ?: return
        actionButton.text = taskCenterItem.but.toString()
        // Branches are checked in order and the first match wins. Status 0 with butType 2 is shown
        // active even when nextTime is positive. Status 0 with butType 1 and an empty action gets
        // the dimmed 0.5 alpha. A null status or any other value falls through to the plain normal
        // style.
        when {
            (taskCenterItem.status != null
                    && taskCenterItem.status == 0
                    && taskCenterItem.butType != null
                    && taskCenterItem.butType == 2) ||
                    (taskCenterItem.status == 1) -> {
                actionButton.setTextColor(activeColor)
                actionButton.setBackgroundResource(R.drawable.axr)
                BasicAnimations.scaleAnimation(actionButton, scale = 0.93f, duration = 1200L)
            }

            (taskCenterItem.status == 2)
                    || (taskCenterItem.status == 0 && taskCenterItem.action.isEmpty())
                    || (taskCenterItem.status == 0 && (taskCenterItem.nextTime ?: 0) > 0) -> {
                actionButton.alpha = 0.5f
                actionButton.setTextColor(normalColor)
                actionButton.setBackgroundResource(R.drawable.dv)
            }

            taskCenterItem.status == 0 -> {
                actionButton.setTextColor(normalColor)
                actionButton.setBackgroundResource(R.drawable.dv)
            }

            else -> {
                actionButton.setTextColor(normalColor)
                actionButton.setBackgroundResource(R.drawable.dv)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay also gives up its layout space.
     */
    protected fun setOverlayHidden(hidden: Boolean) {
        overlayView?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    protected fun applyBackground(taskCenterItem: TaskCenterItem) {
        val containerSafety = container ?: return
        // The combined header and footer check comes first; otherwise a one-item group would match
        // the header case and lose its footer shape. Items in the middle get a flat white fill
        // instead of a drawable.
        when {
            taskCenterItem.listItemHeader && taskCenterItem.listItemFooter -> {
                containerSafety.setBackgroundResource(R.drawable.bxf)
            }

            taskCenterItem.listItemHeader -> {
                containerSafety.setBackgroundResource(R.drawable.bxh)
            }

            taskCenterItem.listItemFooter -> {
                containerSafety.setBackgroundResource(R.drawable.bxg)
            }

            else -> {
                containerSafety.setBackgroundColor(BasicResource.colorFFFFFFFF)
            }
        }
    }
}
