/*
 * Callback interface with a single method, invoked to report that a data set has changed.
 */
package com.calmeno.novel.widget

interface NotifyDataSetChangedListener {

    fun onNotifyDataSetChanged()
}
