/*
 * Callback that receives onUpdate with a current and a total Long.
 */
package com.calmeno.novel.task.reward.impl

interface OnUpdateListener {
    fun onUpdate(current: Long, total: Long)
}
