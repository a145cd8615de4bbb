/*
 * Event carrying a view id; a FirstUsePointView with that id clears its background.
 */
package net.ralterio.kit.ui.widget

import androidx.annotation.IdRes

data class ConsumeEvent(@IdRes val id: Int)
