/*
 * Passes a nullable value back to a caller; getDelegate declares its own <T>, unrelated to the
 * interface's T.
 */
package com.calmeno.webview.game

interface IValueCallback<T> {
    fun <T> getDelegate(): T

    fun onReceiveValue(value: T?)
}
