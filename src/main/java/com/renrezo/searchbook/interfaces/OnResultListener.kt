/*
 * Listener with an optional onStart hook and a required onSuccess result callback.
 */
package com.renrezo.searchbook.interfaces

interface OnResultListener<T> {
    fun onStart() {}
    fun onSuccess(result:T)
}
