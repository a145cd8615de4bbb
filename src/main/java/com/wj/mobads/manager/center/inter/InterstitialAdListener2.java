/*
 * Marker subtype of AdListenerBase that the interstitial center's constructor takes as its
 * listener.
 */
package com.wj.mobads.manager.center.inter;

import com.wj.mobads.manager.itf.AdListenerBase;

public interface InterstitialAdListener2 extends AdListenerBase {

}
