/*
 * Lets the user choose a timer interval kept by SpeechEngineManager from six fixed values, and
 * marks the current one. A click passes a fixed Int to applyTiming, which writes it with
 * setTimerInterval. refreshTimingOptions then reads it back with getTimerInterval and gives the
 * matching row the check icon and the selected text color. The manager is the only store of the
 * choice, so the rows always reflect its value at the last refresh. The binding is created in
 * onCreateView and must exist before onViewCreated attaches the handlers.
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
import com.renrilio.ninenine.databinding.DialogListenerTimingBinding

class ListenerTimingDialogFragment : BaseDialogFragment() {
    /**
     * Null until onCreateView; safe calls made before then do nothing.
     */
    private var binding: DialogListenerTimingBinding? = null

    /**
     * Only ever invoked with "Close"; a timing change produces no callback, so callers must read
     * SpeechEngineManager.getTimerInterval() themselves.
     */
    var listener: ((action: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = DialogListenerTimingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onResume() {
        // Refreshed before super.onResume on every resume, so a value changed elsewhere while the
        // dialog was paused is shown.
        refreshTimingOptions()
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click
        binding?.close?.setOnClickListener { onCloseClick(it) }
        // Each handler passes a fixed value to applyTiming; two of the values are negative.
        binding?.timingMinus2?.setOnClickListener { onTimingMinus2Click(it) }
        binding?.timingMinus1?.setOnClickListener { onTimingMinus1Click(it) }
        binding?.timing10?.setOnClickListener { onTiming10Click(it) }
        binding?.timing30?.setOnClickListener { onTiming30Click(it) }
        binding?.timing60?.setOnClickListener { onTiming60Click(it) }
        binding?.timing90?.setOnClickListener { onTiming90Click(it) }

        // First pass, so the stored interval is marked once the view exists.
        refreshTimingOptions()
    }

    private fun refreshTimingOptions() {
        // Fetched once, so all six rows are tested against one value. A value matching none of -2,
        // -1, 10, 30, 60 or 90 leaves every row unchecked and in the normal color.
        val timerInterval = SpeechEngineManager.getTimerInterval()
        // The check icon sits in the right-hand drawable slot; passing null removes it from rows
        // that are not selected.
        binding?.timingMinus2?.setCompoundDrawables(null, null, if (timerInterval == -2) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timingMinus2?.setTextColor(if (timerInterval == -2) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.timingMinus1?.setCompoundDrawables(null, null, if (timerInterval == -1) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timingMinus1?.setTextColor(if (timerInterval == -1) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.timing10?.setCompoundDrawables(null, null, if (timerInterval == 10) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timing10?.setTextColor(if (timerInterval == 10) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.timing30?.setCompoundDrawables(null, null, if (timerInterval == 30) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timing30?.setTextColor(if (timerInterval == 30) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.timing60?.setCompoundDrawables(null, null, if (timerInterval == 60) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timing60?.setTextColor(if (timerInterval == 60) BasicResource.selectedTextColor() else BasicResource.normalTextColor())

        binding?.timing90?.setCompoundDrawables(null, null, if (timerInterval == 90) BasicResource.getDrawable(R.drawable.ic_option_checked) else null, null)
        binding?.timing90?.setTextColor(if (timerInterval == 90) BasicResource.selectedTextColor() else BasicResource.normalTextColor())
    }

    // Close
    private fun onCloseClick(view: View){
        // Only notifies the host; the fragment does not dismiss itself.
        listener?.invoke("Close")
    }

    private fun onTimingMinus2Click(view: View) {
        // Passed to the manager as is; no mapping or range check happens in this class.
        applyTiming(-2)
    }

    private fun onTimingMinus1Click(view: View) {
        applyTiming(-1)
    }

    private fun onTiming10Click(view: View) {
        applyTiming(10)
    }

    private fun onTiming30Click(view: View) {
        applyTiming(30)
    }

    private fun onTiming60Click(view: View) {
        applyTiming(60)
    }

    private fun onTiming90Click(view: View) {
        applyTiming(90)
    }

    private fun applyTiming(minutes: Int) {
        // The value is stored before the refresh so the redraw reads what was just written. For
        // example, tapping 30 stores 30, the next getTimerInterval() returns 30, and only the 30
        // row is marked.
        SpeechEngineManager.setTimerInterval(minutes)
        refreshTimingOptions()
    }
}
