/*
 * Builds a big-image native ad view entirely in code and returns its root, or null when context or
 * ad is null. A white root sized from the slot holds a grey, inset media container that
 * MediaViewBinder fills with a video player or image. The ad marker, CTA and optional shake view
 * are layered over the media, and the close icon sits on the root. FrameLayout draws children in
 * the order they are added, so everything added after bindMedia appears above the media.
 */
package com.valnolix.ads.core.nativeex.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.DensityUtils;
import com.valnolix.ads.common.utils.DeviceInfo;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixAssets;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.ui.widget.AdvertisementView;
import com.valnolix.ads.core.ui.widget.NativeShakeView;

/**
 * 大图模板：灰色背景媒体容器 + 广告标识（左上）+ CTA 浮层（右下）+ 可选摇一摇浮层（左下）
 * + 关闭按钮（右上）。
 */
public final class BigImageTemplate {

    /**
     * slot may be null, which gives screen width and the 0.56 height ratio.
     */
    public static FrameLayout buildBigImageLayout(Context context, AdItem ad, ValnoLixAdSlot slot) {
        if (context == null || ad == null) {
            Logger2.error("BigImageTemplate render: context/ad must not be null");
            return null;
        }
        // 宽度：slot 指定宽度（dp）且不超过屏宽；未指定则用屏宽
        int screenWidth = DeviceInfo.getScreenWidth(context);
        int slotWidthDp = slot != null ? slot.getExpressViewWidth() : 0;
        // Example at density 3: a 400dp slot is 1200px, so it is clamped to a 1080px screen.
        int width = slotWidthDp > 0
                ? Math.min(DensityUtils.dp2px(context, slotWidthDp), screenWidth)
                : screenWidth;
        // 高度：slot 有固定高度则用固定高度，否则为宽度的 0.56 倍
        int slotHeightDp = slot != null ? slot.getExpressViewHeight() : 0;
        // Example: a 1080px width with no slot height gives ceil(604.8) = 605px. A fixed slot
        // height is not clamped to the screen.
        int height = slotHeightDp > 0
                ? DensityUtils.dp2px(context, slotHeightDp)
                : (int) Math.ceil(width * 0.56f);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        // 媒体容器：灰色背景，上下内缩 6dp、左右 10dp
        FrameLayout mediaContainer = new FrameLayout(context);
        mediaContainer.setBackgroundColor(0xFFE3E3E3);
        // MATCH_PARENT minus the margins: a 1080x605 root at density 3 leaves a 1020x569 media
        // area.
        FrameLayout.LayoutParams mediaLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaLp.topMargin = DensityUtils.dp2px(context, 6);
        mediaLp.bottomMargin = DensityUtils.dp2px(context, 6);
        mediaLp.leftMargin = DensityUtils.dp2px(context, 10);
        mediaLp.rightMargin = DensityUtils.dp2px(context, 10);
        root.addView(mediaContainer, mediaLp);
        // 媒体容器绑定素材（视频 / 图片）
        MediaViewBinder.bindMedia(mediaContainer, ad);

        // 广告标识（左上角）
        View adView = new AdvertisementView.Builder()
                .setBgColor("#80000000")
                .setCreativeId(ad.creativeInfo != null ? ad.creativeInfo.creativeId : null)
                .build(mediaContainer.getContext());
        // Params already set by the builder are reused so their size and margins are kept; only
        // gravity is overwritten.
        FrameLayout.LayoutParams adLp = (FrameLayout.LayoutParams) adView.getLayoutParams();
        if (adLp == null) adLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLp.gravity = Gravity.TOP | Gravity.LEFT;
        adView.setLayoutParams(adLp);
        mediaContainer.addView(adView);

        // CTA 按钮（右下角，13sp，白色圆角背景）
        TextView cta = new TextView(mediaContainer.getContext());
        cta.setText("查看详情");
        cta.setTextColor(0xFF1890FF);
        cta.setTextSize(13f);
        cta.setSingleLine(true);
        cta.setIncludeFontPadding(false);
        cta.setGravity(Gravity.CENTER);
        // A fixed tag string, so the view can be found with findViewWithTag.
        cta.setTag("jt_express_cta");
        int padH = DensityUtils.dp2px(mediaContainer.getContext(), 10);
        int padV = DensityUtils.dp2px(mediaContainer.getContext(), 5);
        cta.setPadding(padH, padV, padH, padV);
        GradientDrawable ctaBg = new GradientDrawable();
        ctaBg.setShape(GradientDrawable.RECTANGLE);
        ctaBg.setColor(Color.WHITE);
        ctaBg.setCornerRadius(DensityUtils.dp2px(mediaContainer.getContext(), 3));
        cta.setBackground(ctaBg);
        FrameLayout.LayoutParams ctaLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ctaLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ctaLp.rightMargin = DensityUtils.dp2px(mediaContainer.getContext(), 10);
        ctaLp.bottomMargin = DensityUtils.dp2px(mediaContainer.getContext(), 10);
        mediaContainer.addView(cta, ctaLp);

        // 摇一摇浮层（可选）
        if (ad.settings != null && ad.settings.enableShake == 1) {
            NativeShakeView shakeView = new NativeShakeView(mediaContainer.getContext());
            FrameLayout.LayoutParams shakeLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            shakeLp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            mediaContainer.addView(shakeView, shakeLp);
        }

        // 关闭按钮：右上角 16dp
        ImageView close = new ImageView(root.getContext());
        close.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(
                root.getContext(), "valnolix/ic_express_close.png"));
        close.setTag("jt_express_close");
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(
                DensityUtils.dp2px(root.getContext(), 16),
                DensityUtils.dp2px(root.getContext(), 16));
        closeLp.gravity = Gravity.TOP | Gravity.RIGHT;
        closeLp.topMargin = DensityUtils.dp2px(root.getContext(), 6);
        closeLp.rightMargin = DensityUtils.dp2px(root.getContext(), 6);
        root.addView(close, closeLp);
        return root;
    }
}
