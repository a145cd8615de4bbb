// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): the plain view of a feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A feed ad's view: one solid block (blue for a feed ad, dark teal for a draw ad) at the size the
 * slot asked for, with the ad mark in the middle and a close mark in its corner. It reports its
 * first time shown on screen as the ad's show.
 */
final class StandInAdView extends FrameLayout {
    private Runnable onShow;
    private boolean shown;

    StandInAdView(Context context, AdSlot slot, boolean draw) {
        super(context);
        setBackgroundColor(draw ? Color.rgb(0x1F, 0x5F, 0x66) : StandInAd.AD_COLOR);
        float density = context.getResources().getDisplayMetrics().density;
        int width = slot.getExpressViewAcceptedWidth() > 0 ? (int) (slot.getExpressViewAcceptedWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        // A height left free (0) takes the 16:9 of the width, as a large-image ad does.
        int height = slot.getExpressViewAcceptedHeight() > 0 ? (int) (slot.getExpressViewAcceptedHeight() * density)
                : width > 0 ? width * 9 / 16 : (int) (180 * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        TextView mark = new TextView(context);
        mark.setText(draw ? "广告 · 视频" : "广告");
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(16f);
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The close mark; a tap on it runs the action. */
    void closeMark(Runnable onClose) {
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18f);
        close.setPadding(16, 4, 16, 4);
        close.setOnClickListener(v -> onClose.run());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    void onShow(Runnable onShow) {
        this.onShow = onShow;
        post(this::showOnce);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) post(this::showOnce);
    }

    private void showOnce() {
        if (shown || onShow == null || !isAttachedToWindow() || !isShown()) return;
        shown = true;
        onShow.run();
    }
}
