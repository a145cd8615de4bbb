/*
 * Native express ad center that holds the settings adapters read through NativeExpressCallback:
 * the container, the template size, mute, and the max video duration. It relays render success,
 * render failure and close to the public listener. initSdkSupplier registers the suppliers.
 * render() later asks the adapter stored under the current adId to draw, but only if that adapter
 * is a CustomAdapter. destroy tears down the base state and then empties the container. The
 * listener must be an AdSdkNative.NativeListenerBridge, because every callback casts it to that
 * type.
 */
package com.wj.mobads.manager.center.nati;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wj.mobads.AdSdkNative;
import com.wj.mobads.listener.OnAdSdkNativeListener;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.custom.CustomAdapter;
import com.wj.mobads.manager.model.SdkSupplier;

public class AdNativeExpress extends AdInstance implements NativeExpressCallback{

    public NativeAdListener listener;

    public ViewGroup adContainer;
    // 模板渲染时的尺寸
    public int expressWidth;
    /**
     * expressWidth also starts at the int default of 0, so both sizes stay zero until setViewSize
     * is called.
     */
    public int expressHeight = 0;

    public boolean videoMute = true; //是否静音
    public int ylhMaxVideoDuration = 60; // 广点通信息流视频广告最大视频理时长
    public View expressAdView; // 对应 gdt 信息流


    /**
     * Public load-state flags; no method in this class reads or writes them.
     */
    public boolean loadFinish = false;
    public boolean loadSuccess = false;

    public AdNativeExpress(Activity activity, NativeAdListener listener) {
        super(activity, listener);
        this.adType = 4;
        this.listener = listener;
    }

    @Override
    public void initSdkSupplier() {
        // A single catch covers the whole list, so an exception from one registration skips every
        // registration after it.
        try {
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("Tobid", this);
            registerSupplier("MOBIUS", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("UBIX", this);
            registerSupplier("CXING", this);
            registerSupplier("VALNOLIX", this);
            registerSupplier("", this);
            registerSupplier("MEISHU", this);
            registerSupplier("", this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the base destroy first, then removes the container's child views. A failure in
     * removeAllViews is caught and printed rather than thrown.
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            if (this.adContainer != null) {
                this.adContainer.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 由当前渠道的自定义适配器渲染广告
    public void render() {
        try {
            // Each guard returns silently: with no current adId, an empty or null adapters map, or
            // no adapter under that id, nothing renders.
            if (TextUtils.isEmpty(adId)) {
                return;
            }
            if (adapters == null || adapters.size() == 0) {
                return;
            }
            BaseSupplierAdapter baseSupplierAdapter = adapters.get(adId);
            if (baseSupplierAdapter == null) {
                return;
            }
            // Only a CustomAdapter is asked to render; other adapter types are skipped. Any
            // Exception is swallowed without logging.
            if (baseSupplierAdapter instanceof CustomAdapter) {
                ((CustomAdapter) baseSupplierAdapter).render();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null argument is ignored, so a previously set container is kept rather than cleared.
     */
    public void setAdContainer(ViewGroup adContainer) {
        if (adContainer == null) {
            return;
        }
        this.adContainer = adContainer;
    }
    public ViewGroup getAdContainer() {
        return this.adContainer;
    }

    /**
     * Sizes are stored unchecked; zero or negative values are read back as given by
     * getExpressViewWidth and getExpressViewHeight.
     */
    public void setViewSize(int w, int h) {
        this.expressWidth = w;
        this.expressHeight = h;
    }
    public int getExpressViewHeight() {
        return this.expressHeight;
    }
    public int getExpressViewWidth() {
        return this.expressWidth;
    }

    /**
     * Returns this so settings chain, e.g. setVideoMute(false).setYlhMaxVideoDuration(30) leaves
     * sound on and the duration at 30.
     */
    public AdNativeExpress setVideoMute(boolean b) { // 设置是否静音
        this.videoMute = b;
        return this;
    }
    public boolean isVideoMute() {
        return this.videoMute;
    }

    /**
     * Stored with no range check and starts at 60.
     */
    public AdNativeExpress setYlhMaxVideoDuration(int t) { // 广点通信息流视频广告最大视频理时长
        this.ylhMaxVideoDuration = t;
        return this;
    }
    public int getYlhMaxVideoDuration() {
        return this.ylhMaxVideoDuration;
    }

    public View getExpressADView() { // 对应 gdt 信息流
        return this.expressAdView;
    }
    @Override
    public void setNativeExpressADView(View view) { // 对应 gdt 信息流
        this.expressAdView = view;
    }



    /**
     * Unwraps the bridge to reach the AdSdkNative's own OnAdSdkNativeListener, and calls
     * onAdRenderSuccess only when that inner listener is set. A listener that is not a
     * NativeListenerBridge throws ClassCastException here.
     */
    @Override
    public void adapterRenderSuccess(SdkSupplier supplierDispatch) {
        logCallback("adapterRenderSuccess", supplierDispatch);
        if (listener != null) {
            AdSdkNative.NativeListenerBridge bridge = (AdSdkNative.NativeListenerBridge) listener;
            OnAdSdkNativeListener nativeListener = bridge.adSdkNative.listener;
            if (nativeListener != null) {
                nativeListener.onAdRenderSuccess();
            }
        }
    }

    /**
     * Same unwrapping as render success, ending in onAdRenderFailed.
     */
    @Override
    public void adapterRenderFailed(SdkSupplier supplierDispatch) {
        logCallback("adapterRenderFailed", supplierDispatch);
        if (listener != null) {
            AdSdkNative.NativeListenerBridge bridge = (AdSdkNative.NativeListenerBridge) listener;
            OnAdSdkNativeListener nativeListener = bridge.adSdkNative.listener;
            if (nativeListener != null) {
                nativeListener.onAdRenderFailed();
            }
        }
    }

    /**
     * Unlike the interstitial center, the close is forwarded without calling destroy, so the
     * container keeps its views until destroy is called separately.
     */
    @Override
    public void adapterDidClosed(SdkSupplier supplierDispatch) {
        logCallback("adapterDidClosed", supplierDispatch);
        if (listener != null) {
            ((AdSdkNative.NativeListenerBridge) listener).onAdClose();
        }
    }

}
