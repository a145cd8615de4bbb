/*
 * Connects the splash load callback to a HuYu splash adapter. When a load succeeds, it writes two
 * debug log lines and then reports the load to the adapter through onAdLoad.
 */
package com.wj.mobads.richmob.process;

import com.wj.mobads.manager.plat.huyu.HuYuSplashAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.ProgressCallback;
import com.wj.mobads.richmob.splash.SplashCallback;

public final class HuYuSplashLoadListener implements SplashCallback {

    public final HuYuSplashAdapter adapter;
    /**
     * Kept alongside the adapter; onLoadSuccess reports only to the adapter.
     */
    public final ProgressCallback listener;

    public HuYuSplashLoadListener(HuYuSplashAdapter adapter, ProgressCallback listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess() {
        RichLog.debugWithTag("Splashad  splashApi", "onSuccess");
        RichLog.debug("广告加载成功");
        // Called last, after logging, so a failure inside the adapter does not hide the log lines.
        adapter.onAdLoad();
    }
}
