/*
 * Helpers that attach observers to a Lifecycle so that plain Runnables or lambdas run at chosen
 * events, plus a shortcut for observing LiveData with the owner. Each helper registers a new
 * anonymous observer. Only runOnceOnResume removes its own observer; none of the others unregister
 * themselves.
 */
package com.mitabex.basic.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

fun Lifecycle.doOnDestroy(runnable: Runnable) {
    addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            runnable.run()
        }
    })
}

/**
 * Every per-event Runnable is optional. For each event, the matching Runnable runs first if given,
 * and then listener receives the same event.
 */
fun Lifecycle.observeLifecycleEvents(
    onCreate: Runnable? = null,
    onStart: Runnable? = null,
    onResume: Runnable? = null,
    onPause: Runnable? = null,
    onStop: Runnable? = null,
    onDestroy: Runnable? = null,
    onAny: Runnable? = null,
    listener: ((Lifecycle.Event) -> Unit)? = null
) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate?.run()
                Lifecycle.Event.ON_START -> onStart?.run()
                Lifecycle.Event.ON_RESUME -> onResume?.run()
                Lifecycle.Event.ON_PAUSE -> onPause?.run()
                Lifecycle.Event.ON_STOP -> onStop?.run()
                Lifecycle.Event.ON_DESTROY -> onDestroy?.run()
                Lifecycle.Event.ON_ANY -> onAny?.run()
            }
            listener?.invoke(event)
        }
    })
}

/**
 * Only a pause arms the action, so a resume with no pause before it does nothing. The first resume
 * after a pause runs the action once and unregisters the observer.
 */
fun Lifecycle.runOnceOnResume(runnable: Runnable) {
    addObserver(object : LifecycleObserver {
        private var pendingAction: Runnable? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            pendingAction?.let {
                it.run()
                // Here this is the anonymous observer, not the Lifecycle, so removing it stops all
                // later pause and resume callbacks.
                removeObserver(this)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pendingAction = runnable
        }
    })
}

fun Lifecycle.doOnPause(runnable: Runnable) {
    addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onDestroy() {
            runnable.run()
        }
    })
}

/**
 * The observation is bound to this owner, so delivery follows its lifecycle. The lambda only
 * forwards each value.
 */
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) {
        observer(it)
    }
}
