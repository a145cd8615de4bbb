/*
 * Seven of the eight callbacks report on one AdBean, six of them with its list position.
 * onAdProgress gives progress and total instead, and onStateChanged takes just two flags.
 * AdEventAdapter implements every one of them with an empty body.
 */
package com.zalroro.ad.yzz.help.event;

import com.zalroro.ad.yzz.bean.AdBean;

public interface AdEventListener {
    void onAdProgressChanged(float progress, AdBean ad, int position);

    void onAdShow(AdBean ad, int position);

    void onAdProgress(AdBean ad, int progress, int total);

    void onAdError(String message, AdBean ad, int position);

    void onAdClick(AdBean ad, int position);

    void onAdClose(AdBean ad, int position);

    void onAdComplete(AdBean ad, int position);

    void onStateChanged(boolean first, boolean second);
}
