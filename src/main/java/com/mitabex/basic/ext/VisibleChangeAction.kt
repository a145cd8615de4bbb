/*
 * Holds the two optional callbacks run by doOnVisibleChange, one on lifecycle events and one on
 * window focus changes; both get the focus flag and whether the owner is resumed.
 */
package com.mitabex.basic.ext

class VisibleChangeAction {

    var lifecycleChangedAction: ((hasWindowFocus: Boolean, isResume: Boolean) -> Unit)? = null
    var windowFocusChangedAction: ((hasWindowFocus: Boolean, isResume: Boolean) -> Unit)? = null

    /**
     * activity、fragment生命周期变化
     */
    fun setOnLifecycleChanged(action: (hasWindowFocus: Boolean, isResume: Boolean) -> Unit) {
        lifecycleChangedAction = action
    }

    /**
     * windowFocus变化（兼容弹窗等出现的情况）
     */
    fun setOnWindowFocusChanged(action: (hasWindowFocus: Boolean, isResume: Boolean) -> Unit) {
        windowFocusChangedAction = action
    }
}
