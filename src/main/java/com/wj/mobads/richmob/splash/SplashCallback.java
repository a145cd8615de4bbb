/*
 * Receives notice that a splash ad has loaded successfully.
 */
package com.wj.mobads.richmob.splash;

public interface SplashCallback {
    void onLoadSuccess();
}
