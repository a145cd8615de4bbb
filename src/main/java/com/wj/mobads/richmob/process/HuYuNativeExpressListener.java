/*
 * Pairs a HuYu native express adapter with a progress callback behind the NativeAdCallback type.
 * It overrides no callback methods, so it only carries these two references.
 */
package com.wj.mobads.richmob.process;

import com.wj.mobads.manager.plat.huyu.HuYuNativeExpressAdapter;
import com.wj.mobads.richmob.helper.listener.ProgressCallback;
import com.wj.mobads.richmob.nativeexpress.NativeAdCallback;

public final class HuYuNativeExpressListener implements NativeAdCallback {

    public final HuYuNativeExpressAdapter adapter;
    public final ProgressCallback listener;

    public HuYuNativeExpressListener(HuYuNativeExpressAdapter adapter, ProgressCallback listener){
        this.adapter = adapter;
        this.listener = listener;
    }

}
