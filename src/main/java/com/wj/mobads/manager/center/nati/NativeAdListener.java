/*
 * Marker subtype of AdListenerBase taken by the AdNativeExpress constructor.
 */
package com.wj.mobads.manager.center.nati;

import com.wj.mobads.manager.itf.AdListenerBase;

public interface NativeAdListener extends AdListenerBase {

}
