/*
 * Contract for a tip shown inside a parent ViewGroup, with dismissal delayed 5000 by default.
 */
package com.calmeno.novel.task.reward.impl

import android.view.ViewGroup

interface TipsView {
    fun show(parentView: ViewGroup)
    fun isShowing(): Boolean
    fun dismiss(delay: Long = 5000L)
}
