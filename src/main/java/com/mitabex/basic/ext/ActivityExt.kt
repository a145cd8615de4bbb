/*
 * Follows a Context through its ContextWrapper base contexts to reach the underlying
 * FragmentActivity or Activity, and reports whether that activity is finishing or destroyed.
 */
package com.mitabex.basic.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findFragmentActivity()
    else -> null
}

/**
 * Gives exactly the same result as findFragmentActivity.
 */
fun Context.findFragmentActivityStrict(): FragmentActivity? = findFragmentActivity()

/**
 * 获取activity中的lifecycle
 */
val Activity?.lifecycle: Lifecycle?
    get() = (this as? LifecycleOwner)?.lifecycle



fun Activity?.isActivityDestroyed(): Boolean = (this?.isFinishing == true
        || this?.isDestroyed == true)


val Context?.isDestroyed: Boolean
    get() = this.getDestroyedState() == true

/**
 * 跟isDestroyed一样, 但是没有获得activity的,默认为已销毁
 */
val Context?.isDestroyedOrUnknown: Boolean
    get() = this.getDestroyedState() ?: true

/**
 * Returns null when the chain of base contexts ends without an Activity. isDestroyed reads that
 * null as false, and isDestroyedOrUnknown reads it as true.
 */
fun Context?.getDestroyedState(): Boolean? = when (this) {
    is Activity -> isActivityDestroyed()
    is ContextWrapper -> baseContext.getDestroyedState()
    else -> null
}
