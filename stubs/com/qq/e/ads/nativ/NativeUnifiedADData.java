// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.IBiddingLoss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain image ad (pattern 1) with no texts and no price of its own. Once bound to a container it
 * is exposed when the container is laid out, and the click views report clicks.
 */
public class NativeUnifiedADData implements IBidding, IBiddingLoss {
    private final Map<String, Object> extraInfo = new HashMap<>();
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

    /** The plain ads carry no reward task, so no reward is ever given. */
    public void setRewardListener(com.qq.e.comm.listeners.ADRewardListener listener) { }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews, List<View> creativeViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> { if (listener != null) listener.onADClicked(); });
            }
        }
        container.post(() -> { if (listener != null) listener.onADExposed(); });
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
