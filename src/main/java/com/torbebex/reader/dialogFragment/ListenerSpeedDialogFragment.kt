/*
 * Lets the user pick a speech speed ratio from six fixed values and marks the current one.
 * SpeechEngineManager.speedRatio is the shared state: a click writes it through changeSpeedRatio,
 * and refreshSpeedOptions reads it back to put a check icon and the selected text color on the
 * matching row. The host learns of choices through listener, which gets "Speed" with the new ratio
 * or "Close" with null. The binding is created in onCreateView and must exist before onViewCreated
 * attaches the click handlers.
 */
package com.torbebex.reader.dialogFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbebex.basic.BasicResource
import com.torbebex.reader.base.BaseDialogFragment
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogListenerSpeedBinding

class ListenerSpeedDialogFragment : BaseDialogFragment() {
    /**
     * Null until onCreateView inflates the layout; every use goes through a safe call, so calls
     * made before inflation do nothing.
     */
    private var binding: DialogListenerSpeedBinding? = null

    /**
     * If left null, clicks still change the stored speed, but no one is told.
     */
    var listener: ((action: String, params: Double?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = DialogListenerSpeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onResume() {
        // Runs again on each resume, so a speed changed elsewhere while the dialog was hidden is
        // shown.
        refreshSpeedOptions()
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click
        binding?.close?.setOnClickListener { onCloseClick(it) }
        binding?.speed075?.setOnClickListener { onSpeed075Click(it) }
        binding?.speed100?.setOnClickListener { onSpeed1Click(it) }
        binding?.speed125?.setOnClickListener { onSpeed125Click(it) }
        binding?.speed150?.setOnClickListener { onSpeed15Click(it) }
        binding?.speed175?.setOnClickListener { onSpeed175Click(it) }
        binding?.speed200?.setOnClickListener { onSpeed2Click(it) }

        // First pass, so the current speed is marked as soon as the view exists.
        refreshSpeedOptions()
    }

    private fun refreshSpeedOptions() {
        // Read once, so all six rows are compared against the same value.
        val speedRatio = SpeechEngineManager.speedRatio
        // The comparison is exact Double equality, so a row is marked only when the stored ratio
        // equals one of the six literals; a stored 1.3 leaves every row unchecked. The check icon
        // goes in the right-hand drawable slot, and null clears it.
        binding?.speed075?.setCompoundDrawables(null, null, if (speedRatio == 0.75) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed075?.setTextColor(if (speedRatio == 0.75) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.speed100?.setCompoundDrawables(null, null, if (speedRatio == 1.0) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed100?.setTextColor(if (speedRatio == 1.0) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.speed125?.setCompoundDrawables(null, null, if (speedRatio == 1.25) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed125?.setTextColor(if (speedRatio == 1.25) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.speed150?.setCompoundDrawables(null, null, if (speedRatio == 1.5) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed150?.setTextColor(if (speedRatio == 1.5) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.speed175?.setCompoundDrawables(null, null, if (speedRatio == 1.75) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed175?.setTextColor(if (speedRatio == 1.75) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.speed200?.setCompoundDrawables(null, null, if (speedRatio == 2.0) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.speed200?.setTextColor(if (speedRatio == 2.0) BasicResource.selectedTextColor() else BasicResource.normalTextColor())
    }

    // Close
    private fun onCloseClick(view: View){
        // Only notifies the host; the fragment does not dismiss itself here.
        listener?.invoke("Close", null)
    }

    private fun onSpeed075Click(view: View) {
        applySpeed(0.75)
    }

    private fun onSpeed1Click(view: View) {
        applySpeed(1.0)
    }

    private fun onSpeed125Click(view: View) {
        applySpeed(1.25)
    }

    private fun onSpeed15Click(view: View) {
        applySpeed(1.5)
    }

    private fun onSpeed175Click(view: View) {
        applySpeed(1.75)
    }

    private fun onSpeed2Click(view: View) {
        applySpeed(2.0)
    }

    private fun applySpeed(speed: Double) {
        // The manager is updated first, so both the callback and the refresh below see the new
        // ratio. For example, tapping 1.5 stores 1.5, reports ("Speed", 1.5), then checks only the
        // 1.5 row.
        SpeechEngineManager.changeSpeedRatio(speed)
        listener?.invoke("Speed", speed)
        refreshSpeedOptions()
    }
}
