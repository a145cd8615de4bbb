package net.ralterio.kit.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The settings switch: a SwitchCompat whose change listener takes the ISwitchButton form.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs), ISwitchButton {

    override fun setOnCheckedChangeListener(onCheckedChangeListener: (buttonView: ISwitchButton?, checked: Boolean) -> Unit) {
        super.setOnCheckedChangeListener { _, checked -> onCheckedChangeListener(this, checked) }
    }
}
