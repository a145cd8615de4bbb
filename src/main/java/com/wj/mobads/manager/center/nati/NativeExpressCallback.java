/*
 * Contract a native express center offers adapters: render and close notifications, the container
 * and template size to render into, mute and max video duration settings, and a setter for the
 * rendered view.
 */
package com.wj.mobads.manager.center.nati;

import android.view.View;
import android.view.ViewGroup;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.SdkSupplier;

public interface NativeExpressCallback extends AdCenterBase {
    void adapterRenderSuccess(SdkSupplier supplierDispatch);

    void adapterRenderFailed(SdkSupplier supplierDispatch);

    void adapterDidClosed(SdkSupplier supplierDispatch);

    ViewGroup getAdContainer();

    int getExpressViewHeight();

    int getExpressViewWidth();

    boolean isVideoMute();

    int getYlhMaxVideoDuration();

    void setNativeExpressADView(View view);
}
