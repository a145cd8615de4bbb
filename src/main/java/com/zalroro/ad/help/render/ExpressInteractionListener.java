package com.zalroro.ad.help.render;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalroro.ad.yzz.bean.AdBean;

/**
 * Like the other interaction listeners, it fixes listener, ad and index at construction.
 */
public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdEventListener listener;
    public final AdBean ad;
    public final int index;

    /**
     * The argument named reward is stored as ad.
     */
    public ExpressInteractionListener(final AdEventListener listener, final AdBean reward, final int index) {
        this.listener = listener;
        ad = reward;
        this.index = index;

    }

    @Override
    public void onAdClicked(final View view, final int type) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12439, this, view, type);
    }

    @Override
    public void onAdShow(final View view, final int type) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12434, this, view, type);
    }

    @Override
    public void onRenderFail(final View view, final String msg, final int code) {
        // The message and code from the SDK are passed on unchanged.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12433, this, view, msg, code);
    }

    @Override
    public void onRenderSuccess(final View view, final float width, final float height) {
        // Width and height arrive as float and are forwarded as float.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12436, this, view, width, height);
    }
}
