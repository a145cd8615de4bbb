// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), with the members com/wj calls:
// a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank video plays it through: show, expose, complete, reward, close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;
    public ServerSideVerificationOptions options;
    public Map<String, Object> winNotification;
    public Map<String, Object> lossNotification;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                valid = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return -1;
    }

    public void sendWinNotification(Map<String, Object> data) {
        winNotification = data;
    }

    public void sendLossNotification(Map<String, Object> data) {
        lossNotification = data;
    }

    public void showAD() {
        if (!valid) {
            listener.onError(new AdError(4014, "not ready"));
            return;
        }
        valid = false;
        listener.onADShow();
        listener.onADExpose();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward(new HashMap<String, Object>());
                listener.onADClose();
            }
        });
    }
    public java.util.Map<String, Object> getExtraInfo() {
        return new java.util.HashMap<>();
    }
}
