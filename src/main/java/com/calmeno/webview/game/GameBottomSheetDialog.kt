/*
 * Shows a bottom-sheet menu with a refresh row and a feedback row, each running its callback and
 * then closing the sheet, plus a view that only closes it. All the work happens in the
 * constructor: it inflates and wires the layout, forces the sheet open and calls show(). So
 * creating an instance, directly or through the companion show(), displays it.
 */
package com.calmeno.webview.game

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrilio.ninenine.R

class GameBottomSheetDialog(
    val context: FragmentActivity?,
    val refreshCallback: () -> Unit,
    val feedbackCallback: () -> Unit
) {

    /**
     * Initialised before the init block runs, so the dialog exists when init uses it. The !! means
     * a null activity throws here.
     */
    private val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context!!)

    init {
        // Inflate view
        val view = LayoutInflater.from(context).inflate(R.layout.bx, null)

        // Set click listeners
        view.findViewById<LinearLayout>(R.id.b1s).setOnClickListener {
            // The callback runs before the sheet is dismissed.
            refreshCallback.invoke()
            dismissDialog()
        }

        view.findViewById<LinearLayout>(R.id.b1r).setOnClickListener {
            feedbackCallback.invoke()
            dismissDialog()
        }

        view.findViewById<TextView>(R.id.s4).setOnClickListener {
            dismissDialog()
        }

        // Must come before reading view.parent below. setContentView places the view in the sheet
        // container, whose CoordinatorLayout params carry the BottomSheetBehavior.
        bottomSheetDialog.setContentView(view)

        // Set behavior
        val bottomSheet = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = bottomSheet.behavior

        if (behavior is BottomSheetBehavior<*>) {
            // Opens the sheet fully. With skipCollapsed, dragging it down hides it instead of
            // stopping at the collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        // Show dialog
        try {
            // Any exception from show() is swallowed, so the constructor still returns an
            // instance.
            bottomSheetDialog.show()
        } catch (_: Exception) {
        }
    }

    private fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity?,
            refreshCallback: () -> Unit,
            feedbackCallback: () -> Unit
        ): GameBottomSheetDialog {
            return GameBottomSheetDialog(activity, refreshCallback, feedbackCallback)
        }
    }
}
