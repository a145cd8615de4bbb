/*
 * Empty callback type, passed through NativeExpressController to the ad's setCallback.
 */
package com.wj.mobads.richmob.nativeexpress;

public interface NativeAdCallback {
}
