/*
 * All eight AdEventListener callbacks here have empty bodies, so an instance passed as a listener
 * reacts to no event at all.
 */
package com.zalroro.ad.yzz.help.event;

import com.zalroro.ad.yzz.bean.AdBean;

/** AdEventListener whose callbacks do nothing; subclasses override the ones they need. */
public class AdEventAdapter implements AdEventListener {
    @Override
    public void onAdProgressChanged(float progress, AdBean ad, int position) {
    }

    @Override
    public void onAdShow(AdBean ad, int position) {
    }

    @Override
    public void onAdProgress(AdBean ad, int progress, int total) {
    }

    /**
     * Errors are dropped too unless this is overridden; the message goes nowhere here.
     */
    @Override
    public void onAdError(String message, AdBean ad, int position) {
    }

    @Override
    public void onAdClick(AdBean ad, int position) {
    }

    @Override
    public void onAdClose(AdBean ad, int position) {
    }

    @Override
    public void onAdComplete(AdBean ad, int position) {
    }

    @Override
    public void onStateChanged(boolean first, boolean second) {
    }
}
