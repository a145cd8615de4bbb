/*
 * Lets callers set a switch's checked state and observe changes through a callback.
 */
package net.ralterio.kit.ui.widget

interface ISwitchButton {
    fun setChecked(isChecked: Boolean)
    fun setOnCheckedChangeListener(onCheckedChangeListener: (buttonView: ISwitchButton?, checked: Boolean) -> Unit)
}
