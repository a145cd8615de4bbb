/*
 * Builds a horizontal native ad view: a white root sized from the slot holds a row of a grey media
 * container and a weighted text column. A close icon, an optional shake view and the ad marker are
 * layered on the root, in that order. buildLeftImageLayout is final; it picks child order by
 * checking for RightImageLeftTextTemplate, and it reads the placement hooks getGravity,
 * getShakeGravity and prepareOverlay while adding the overlays. addTextColumn is static and takes
 * any horizontal row.
 */
package com.valnolix.ads.core.nativeex.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 左图右文模板：左侧媒体容器，右侧标题 + 描述 + CTA 文字列，右上角关闭按钮。
 *
 * <p>"左图右文" 与 "左文右图" 只在拼装顺序上有差，广告标识位置通过 {@link #getGravity()}、
 * 摇一摇浮层位置通过 {@link #getShakeGravity()} 区分。</p>
 */
public class LeftImageRightTextTemplate {
    /**
     * Gravity for the ad marker on the root. buildLeftImageLayout reads it once, for both gravity
     * and margins.
     */
    public int getGravity() {
        return Gravity.RIGHT | Gravity.BOTTOM;
    }

    /**
     * Returns null when context or ad is null; slot may be null, which gives screen width and the
     * 0.36 height ratio.
     */
    public final FrameLayout buildLeftImageLayout(Context context, AdItem ad, ValnoLixAdSlot slot) {
        if (context == null || ad == null) {
            Logger2.error("LeftImageRightTextTemplate render: context/ad must not be null");
            return null;
        }
        // 宽度：跟随 slot.getExpressViewWidth (dp)，再 clamp 到屏宽；slot 没设则用屏宽
        int screenWidth = DeviceInfo.getScreenWidth(context);
        int slotWidthDp = slot != null ? slot.getExpressViewWidth() : 0;
        int slotHeightDp = slot != null ? slot.getExpressViewHeight() : 0;
        int width = slotWidthDp > 0
                ? Math.min(DensityUtils.dp2px(context, slotWidthDp), screenWidth)
                : screenWidth;
        // 高度：slot 有固定高度用固定高度；否则为宽度的 0.36 倍
        int height = slotHeightDp > 0
                ? DensityUtils.dp2px(context, slotHeightDp)
                : (int) Math.ceil(width * 0.36f);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        // padSide is the image's outer margin and its vertical inset; innerPad pads both sides of
        // the text column.
        int padSide = DensityUtils.dp2px(root.getContext(), 10);
        int innerPad = DensityUtils.dp2px(root.getContext(), 12);

        // 内容层：横向排列图片容器与文字列
        LinearLayout content = new LinearLayout(root.getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(content, contentLp);
        // 图片容器：16:9，宽度不超过总宽的 55%
        int imageH = Math.max(0, height - padSide * 2);
        int imageW = Math.round(imageH * 16f / 9f);
        int maxImgW = Math.round(width * 0.55f);
        if (imageW > maxImgW) imageW = maxImgW;
        // Either order leaves the text column to take whatever row width the image does not use.
        if (!(this instanceof RightImageLeftTextTemplate)) {
            // 左图右文
            FrameLayout imgContainer = new FrameLayout(content.getContext());
            imgContainer.setBackgroundColor(0xFFE3E3E3);
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(imageW, imageH);
            imgLp.leftMargin = padSide;
            imgLp.gravity = Gravity.CENTER_VERTICAL;
            content.addView(imgContainer, imgLp);
            MediaViewBinder.bindMedia(imgContainer, ad);
            addTextColumn(content, ad, innerPad);
        } else {
            // 左文右图
            addTextColumn(content, ad, innerPad);
            FrameLayout imgContainer = new FrameLayout(content.getContext());
            imgContainer.setBackgroundColor(0xFFE3E3E3);
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(imageW, imageH);
            imgLp.rightMargin = padSide;
            imgLp.gravity = Gravity.CENTER_VERTICAL;
            content.addView(imgContainer, imgLp);
            MediaViewBinder.bindMedia(imgContainer, ad);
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

        // 摇一摇浮层（可选）— 位置由 getShakeGravity() 决定
        if (ad.settings != null && ad.settings.enableShake == 1) {
            NativeShakeView shakeView= new NativeShakeView(root.getContext());
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = getShakeGravity();
            root.addView(shakeView, lp);
        }
        // 广告标识 — 位置由 getGravity() 决定
        View adView = new AdvertisementView.Builder().setBgColor("#80000000").setCreativeId(ad.creativeInfo != null ? ad.creativeInfo.creativeId : null).build(root.getContext());
        FrameLayout.LayoutParams adlp = (FrameLayout.LayoutParams) adView.getLayoutParams();
        if (adlp == null) {
            adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int gravity = getGravity();
        adlp.gravity = gravity;
        Context ctx = root.getContext();
        // The hook runs after gravity is set and before the margins; both shown implementations do
        // nothing.
        prepareOverlay();
        final int edgeDp = 10;
        int edgePx = DensityUtils.dp2px(ctx, edgeDp);
        // Each margin is set when its Gravity constant shares any bit with the chosen gravity; no
        // top margin is ever set.
        if (edgePx > 0) {
            if ((gravity & Gravity.LEFT) != 0) adlp.leftMargin = edgePx;
            if ((gravity & Gravity.RIGHT) != 0) adlp.rightMargin = edgePx;
            if ((gravity & Gravity.BOTTOM) != 0) adlp.bottomMargin = edgePx;
        }
        adView.setLayoutParams(adlp);
        root.addView(adView);
        return root;
    }

    /** 文字列追加到 {@code row} 尾部：title + desc + CTA 文字按钮；{@code sidePad} 为左右内边距（px）。 */
    public static void addTextColumn(LinearLayout row, AdItem ad, int sidePad) {
        Context ctx = row.getContext();
        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_VERTICAL);
        col.setPadding(sidePad, 0, sidePad, 0);
        // Zero width with weight 1 takes the leftover space. Example: a 1080px row minus a 585px
        // image and 30px margin leaves 465px, or 393px for text after 36px padding on each side.
        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        row.addView(col, colLp);

        // 文案：标题 + 描述
        String title = ad.creativeInfo != null ? ad.creativeInfo.title : null;
        String desc = ad.creativeInfo != null ? ad.creativeInfo.description : null;

        // The same 6dp gap is placed above the description and above the CTA, not above the title.
        int itemSpacing = DensityUtils.dp2px(ctx, 6);

        // 标题：15sp 单行
        TextView titleTv = new TextView(ctx);
        titleTv.setText(title != null ? title : "");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(15f);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = 0;
        titleTv.setLayoutParams(titleLp);
        col.addView(titleTv);

        // 描述：11sp 单行，6dp 间距
        TextView descTv = new TextView(ctx);
        descTv.setText(desc != null ? desc : "");
        descTv.setTextColor(0xFF888888);
        descTv.setTextSize(11f);
        descTv.setSingleLine(true);
        descTv.setEllipsize(TextUtils.TruncateAt.END);
        descTv.setIncludeFontPadding(false);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.topMargin = itemSpacing;
        descTv.setLayoutParams(descLp);
        col.addView(descTv);

        // CTA 文字按钮
        TextView cta = new TextView(ctx);
        cta.setText("查看详情");
        cta.setTextColor(0xFF1890FF);
        cta.setTextSize(10f);
        cta.setSingleLine(true);
        cta.setIncludeFontPadding(false);
        // Same tag as the big-image CTA, so either layout's CTA can be found the same way.
        cta.setTag("jt_express_cta");
        LinearLayout.LayoutParams ctaLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ctaLp.topMargin = itemSpacing;
        cta.setLayoutParams(ctaLp);
        col.addView(cta);
    }

    /**
     * Hook called during ad-marker placement; empty here.
     */
    public void prepareOverlay() {
    }

    /**
     * Gravity for the shake view on the root.
     */
    public int getShakeGravity() {
        return Gravity.BOTTOM | Gravity.LEFT;
    }
}
