/*
 * Wraps a CustomDialog around an inflated confirm layout with a title, a message and two buttons,
 * filling the screen width and by default anchored at the bottom with a slide animation. Callers
 * set texts and listeners through the setters, then call show(). show() reapplies the title and
 * makes the message, divider and button row visible. The confirm button only runs its listener and
 * leaves closing to the caller, while the cancel button dismisses first and then runs its
 * listener.
 */
package net.ralterio.kit.ui.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.torbebex.base.CustomDialog
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogConfirmLayoutBinding

@Deprecated(" use BasicCenterDialog better ")
class ConfirmDialog(
    val activity: Activity,
    val gravity: Int = Gravity.BOTTOM
) {
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var title: String? = null
    val binding = DialogConfirmLayoutBinding.inflate(activity.layoutInflater)
    private val dialog = CustomDialog(activity, binding.root, gravity)

    init {
        with(dialog) {
            // The width and height are changed on the attributes, and the object is then assigned
            // back so the window applies them.
            window?.attributes.apply {
                this?.width = WindowManager.LayoutParams.MATCH_PARENT
                this?.height = WindowManager.LayoutParams.WRAP_CONTENT
            }.let {
                window?.attributes = it
            }
            if (gravity == Gravity.BOTTOM) {
                window?.setWindowAnimations(R.style.aj)
            }

            // On every layout pass the shadow view is resized to the container's current height,
            // so it keeps covering the whole content as the text changes.
            binding.container.viewTreeObserver.addOnGlobalLayoutListener {
                binding.nightShadowView.layoutParams.height = binding.container.height
                binding.container.requestLayout()
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }

        // Confirm does not dismiss the dialog; the listener or the caller has to call dismiss().
        binding.firstButton.setOnClickListener {
            confirmListener?.invoke()
        }
        binding.secondButton.setOnClickListener {
            dialog.dismiss()
            cancelListener?.invoke()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setConfirmText(name: String) {
        binding.firstButton.text = name
    }

    fun setMessage(content: String) {
        binding.firstTextView.text = content
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setCancelText(name: String) {
        binding.secondButton.text = name
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    /**
     * The title is written into the title view and kept, so show() displays it instead of the default.
     */
    fun setTitle(title: String) {
        this.title = title
        binding.secondTextView.text = title
    }

    fun show() {
        with(binding) {
            // Uses the text set through setTitle, or the fixed string resource when none was set.
            secondTextView.text = title ?: activity.getString(R.string.cq)
            firstTextView.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
            linearLayout.visibility = View.VISIBLE
        }

        dialog.show()
    }
}
