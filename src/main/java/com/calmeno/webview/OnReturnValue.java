/*
 * Callback that hands one value of type T to receiveValue.
 */
package com.calmeno.webview;

public interface OnReturnValue<T> {

    void receiveValue(T value);
}
