package com.wj.mobads.richmob.helper.listener;

/**
 * Reports progress as a percentage, then a finish event.
 */
public interface ProgressCallback {
    void onProgress(int percent);
    void onFinish();

    // Impressions reach the adapter directly; these listeners only keep the price.
    default void onExposure() {
    }
}
