// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
// A blank express view: render() reports it rendered, it is exposed when attached, a tap is a click.
package com.iusmob.sdk.api.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class MobiusAdNativeExpressAdView extends FrameLayout {
    private final MobiusAdNativeExpressListener listener;
    private boolean exposed;

    public MobiusAdNativeExpressAdView(Context context, MobiusAdNativeExpressListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                MobiusAdNativeExpressAdView.this.listener.onAdClicked(MobiusAdNativeExpressAdView.this);
            }
        });
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public Double price() {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onAdExposure(this);
        }
    }
}
