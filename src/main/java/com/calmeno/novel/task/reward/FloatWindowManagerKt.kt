/*
 * Runs a callback once when an activity's lifecycle reaches creation. It runs at once if the state
 * is CREATED, and otherwise through an observer that removes itself on ON_CREATE.
 */
package com.calmeno.novel.task.reward

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @Desc 生命周期监听
 **/
fun Activity.runOnCreate(runnable: (Activity) -> Unit) {
    // An activity that is not a LifecycleOwner returns silently without running the callback.
    val lifecycle = (this as? LifecycleOwner)?.lifecycle ?: return
    // A STARTED or RESUMED activity still gets the callback, because a newly added observer is
    // replayed the earlier events, including ON_CREATE.
    if (lifecycle.currentState == Lifecycle.State.CREATED) {
        runnable(this)
        return
    }
    // 生命周期监听
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    lifecycle.removeObserver(this)
                    runnable(this@runOnCreate)
                }
                else -> {}
            }
        }
    })
}
