// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
// The blank reward video shows as a full-screen blank dialog: exposed when shown, a tap is a click;
// after 5 s it has played through (reward verified) and closes; backed out earlier it closes unrewarded.
// It carries no price.
package com.hy.richmob.ms.core.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.hy.richmob.ms.core.domain.SdkAdInfo;
import com.hy.richmob.ms.core.safe.SafeRunnable;
import com.hy.richmob.ms.core.utils.MainThreadHolder;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd {
    private static final long PLAY_MILLIS = 5000;

    private final SdkAdInfo data = new SdkAdInfo();
    private RewardInteractionListener listener;
    private Dialog dialog;
    private boolean used;

    RewardVideoAd() {
    }

    public void setInteractionListener(RewardInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (used || activity == null || activity.isFinishing()) {
            return;
        }
        used = true;
        final Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        d.setContentView(view);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                dialog = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        dialog = d;
        d.show();
        if (listener != null) {
            listener.onAdExposure();
        }
        MainThreadHolder.mainHandler.postDelayed(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (dialog != d) {
                    return;
                }
                if (listener != null) {
                    listener.onReward(new HashMap<String, Object>());
                }
                d.dismiss();
            }
        }, PLAY_MILLIS);
    }

    public boolean isAdValid() {
        return !used;
    }

    public SdkAdInfo getData() {
        return data;
    }

    public void sendWinNotification(Map<String, Object> params) {
    }

    public void sendLossNotification(Map<String, Object> params) {
    }

    public void destroy() {
        used = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
