// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Common part of the stand-in ads: a plain ad for one code id, its extra info, its mediation
 * state, and the plain full-screen page the full-screen kinds are shown on.
 */
abstract class StandInAd {
    /** The one solid colour of this network's plain ads, which tells them apart from the app's pages. */
    static final int AD_COLOR = 0xFF2F6FBF;
    final AdSlot adSlot;
    final String requestId = UUID.randomUUID().toString();
    final Map<String, Object> mediaExtraInfo = new HashMap<>();
    final MediationBaseManager mediationManager;
    TTAppDownloadListener downloadListener;

    StandInAd(AdSlot adSlot, boolean express) {
        this.adSlot = adSlot;
        this.mediationManager = new MediationBaseManager(
                new MediationAdEcpmInfo("pangle", adSlot.getCodeId(), "0", requestId, 0), express);
    }

    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }

    public MediationBaseManager getMediationManager() { return mediationManager; }

    public void setDownloadListener(TTAppDownloadListener listener) { downloadListener = listener; }

    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }

    public ComplianceInfo getComplianceInfo() { return new ComplianceInfo(); }

    public long getExpirationTimestamp() { return System.currentTimeMillis() + 30 * 60 * 1000L; }

    /** Plain page of the ad's colour with a close mark; the body counts as the ad's click area. */
    static void showBlankPage(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(AD_COLOR);
        root.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24f);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
    }

    Bundle rewardExtra() {
        Bundle bundle = new Bundle();
        bundle.putString("transId", requestId);
        bundle.putInt("reason", 0);
        bundle.putInt("errorCode", 0);
        bundle.putString("errorMsg", "");
        bundle.putBoolean("isGroMoreServerSideVerify", false);
        return bundle;
    }
}
