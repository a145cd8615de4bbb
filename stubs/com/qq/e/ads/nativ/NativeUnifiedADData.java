// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.IBiddingLoss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain image ad (pattern 1) with no texts and no price of its own, a page ad: its task is opening
 * its page (extra info task_action "3"). Once bound to a container it is exposed when the container
 * is laid out (bound to none, it is not exposed); a tap on a click view reports the click, then the ad navigates (status change with
 * navigation_action NAVIGATE) to its landing page.
 */
public class NativeUnifiedADData implements IBidding, IBiddingLoss {
    private final Map<String, Object> extraInfo = new HashMap<>(Map.of("task_action", "3"));
    private NativeADEventListener listener;
    private boolean valid = true;
    public Map<String, Object> winNotification;
    public Map<String, Object> lossNotification;

    public int getECPM() { return 0; }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public int getAppStatus() { return 0; }

    public boolean isAppAd() { return false; }

    public boolean isValid() { return valid; }

    public String getTitle() { return ""; }

    public String getDesc() { return ""; }

    public String getButtonText() { return null; }

    public String getIconUrl() { return ""; }

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public int getAdPatternType() { return 1; }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    /** The network issues no reward of its own for the plain ads. */
    public void setRewardListener(com.qq.e.comm.listeners.ADRewardListener listener) { }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews, List<View> creativeViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener == null) return;
                    listener.onADClicked();
                    extraInfo.put("navigation_action", "NAVIGATE");
                    listener.onADStatusChanged();
                    v.getContext().startActivity(new Intent(v.getContext(), ADActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                });
            }
        }
        if (container != null) container.post(() -> { if (listener != null) listener.onADExposed(); });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) { }

    public void setVideoMute(boolean mute) { }

    public void resumeVideo() { }

    public void destroy() { valid = false; listener = null; }

    @Override
    public void sendWinNotification(Map<String, Object> data) { winNotification = data; }

    @Override
    public void sendLossNotification(Map<String, Object> data) { lossNotification = data; }
}
