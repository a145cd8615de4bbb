/*
 * Callback an interstitial ad receives through setCallback, with one load-success hook.
 */
package com.wj.mobads.richmob.interstitial;

public interface AdCallback {
    void onLoadSuccess();
}
