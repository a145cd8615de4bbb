// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.IBiddingLoss;

import java.util.HashMap;
import java.util.Map;

/**
 * A blank template ad view with no price of its own: rendering succeeds at once, it is exposed when
 * attached to a window and reports taps as clicks.
 */
public class NativeExpressADView extends FrameLayout implements IBidding, IBiddingLoss {
    protected int ecpm;
    protected final Map<String, Object> extraInfo = new HashMap<>();
    private final NativeExpressAD.NativeExpressADListener listener;
    private final NativeUnifiedADData boundData = new NativeUnifiedADData();
    private boolean valid = true;
    private boolean exposed;
    public Map<String, Object> winNotification;
    public Map<String, Object> lossNotification;

    public NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADData getBoundData() { return boundData; }

    public boolean isValid() { return valid; }

    public void render() { post(() -> listener.onRenderSuccess(this)); }

    public void preloadVideo() { }

    public void setMediaListener(NativeExpressMediaListener mediaListener) { }

    public void destroy() { valid = false; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    @Override
    public void sendWinNotification(Map<String, Object> data) { winNotification = data; }

    @Override
    public void sendLossNotification(Map<String, Object> data) { lossNotification = data; }
}
