/*
 * Connects the interstitial load callback to a HuYu interstitial adapter. When a load succeeds, it
 * writes two debug log lines and then tells the adapter that the ad has loaded.
 */
package com.wj.mobads.richmob.process;

import com.wj.mobads.manager.plat.huyu.HuYuInterstitialAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.ProgressCallback;
import com.wj.mobads.richmob.interstitial.AdCallback;

public final class HuYuInterstitialListener implements AdCallback {

    public final HuYuInterstitialAdapter adapter;
    /**
     * Stored for whoever holds this listener; the load callback below reports only to the adapter.
     */
    public final ProgressCallback listener;

    public HuYuInterstitialListener(HuYuInterstitialAdapter adapter,ProgressCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess() {
        RichLog.debugWithTag("Interstitialad  InterstitialApi","onSuccess");
        RichLog.debug("广告加载成功");
        // Both log lines are written before the adapter is told, so they appear even if the
        // adapter's load handler throws.
        adapter.onAdLoad();
    }
}
