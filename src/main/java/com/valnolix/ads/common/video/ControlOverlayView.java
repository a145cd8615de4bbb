/*
 * Builds the layer drawn over the video: a full-size cover image, a centered 64dp play button and
 * a 48dp mute toggle in the top-right corner, all created by init from the constructor. The public
 * boolean fields hold UI state that the two click listeners read and flip directly:
 * ControlToggleClickListener toggles controlsVisible and the play button, and
 * MuteToggleClickListener toggles muted and its icon. Those listeners and CoverImageCallback reach
 * the player by casting controlListener to PlayerCallbackAdapter, so the listener passed to
 * setOnControlListener is what connects clicks to playback.
 */
package com.valnolix.ads.common.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.DensityUtils;
import com.valnolix.ads.core.ValnoLixAssets;

/**
 * 控制层视图
 * 
 * 功能：
 * - 管理封面图片显示
 * - 管理中央播放按钮显示/隐藏 🎮
 * - 管理静音开关显示 🔇
 * - 响应用户点击事件，控制播放器操作 🎛️
 * 
 */
public final class ControlOverlayView extends FrameLayout {
    /**
     * 控制层是否显示
     */
    public boolean showControls = true;
    /**
     * 控制层是否可见
     */
    public boolean controlsVisible = false;
    /**
     * 是否静音
     */
    public boolean muted = false;
    /**
     * 控制层是否锁定
     */
    public boolean controlsLocked = false;
    /**
     * 静音按钮是否隐藏（默认不隐藏）
     */
    public boolean muteButtonHidden = false;
    /** 播放按钮按播放中隐藏；是否播放过 */
    public boolean playing = false;
    public boolean hasPlayed = false;

    /**
     * 事件监听器
     */
    public ControlListener controlListener;

    /**
     * 封面视图
     */
    public ImageView coverView;

    /**
     * 中央播放按钮 (覆盖在视频之上) 状态：显示/隐藏
     */
    public ImageView playButton;
    /**
     * 静音开关按钮 状态：开启/关闭
     */
    public ImageView muteButton;

    public ControlOverlayView(Context context) {
        super(context);
        // init runs before any setter can be called, so it sees only the field defaults:
        // controlsVisible false, muted false and showControls true.
        init();
    }

    /**
     * 初始化 overlay 视图
     */
    public final void init() {
        Logger2.debug("VideoControlOverlay", "init");
        GradientDrawable shape = new GradientDrawable();
        // The background is fully transparent, so only the child views are drawn over the video.
        shape.setColor(Color.parseColor("#00000000"));
        setBackground(shape);

        // 封面视图
        coverView = new ImageView(getContext());
        // The cover is added first, so in FrameLayout drawing order it sits beneath the play and
        // mute buttons.
        LayoutParams coverParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        coverParams.gravity = Gravity.CENTER;
        addView(coverView, coverParams);

        // 中央播放按钮
        playButton = new ImageView(getContext());
        playButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playButton.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(getContext(), "valnolix/ic_auto_play.webp"));
        // Sizes are converted from dp, so the 64dp button with 12dp padding on each side leaves a
        // 40dp image area at any screen density.
        int padding = DensityUtils.dpToPx(getContext(), 12);
        playButton.setPadding(padding, padding, padding, padding);
        int buttonSize = DensityUtils.dpToPx(getContext(), 64);
        LayoutParams buttonParams = new LayoutParams(buttonSize, buttonSize);
        buttonParams.gravity = Gravity.CENTER;
        // 初始时显示播放按钮（用户可通过点击切换显示/隐藏）
        if (controlsVisible) {
            // With the default controlsVisible of false this branch is skipped and the play button
            // starts visible; controlsVisible true means playback was requested, and then the
            // button is hidden.
            playButton.setVisibility(GONE);
        } else {
            playButton.setVisibility(VISIBLE);
        }
        // 设置播放按钮点击事件
        playButton.setOnClickListener(new ControlToggleClickListener(this));
        addView(playButton, buttonParams);

        // 静音开关按钮（右上角）
        muteButton = new ImageView(getContext());
        muteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int mutePadding = DensityUtils.dpToPx(getContext(), 12);
        muteButton.setPadding(mutePadding, mutePadding, mutePadding, mutePadding);
        int muteSize = DensityUtils.dpToPx(getContext(), 48);
        LayoutParams muteParams = new LayoutParams(muteSize, muteSize);
        // RIGHT | TOP pins the mute button to the top-right corner above the video.
        muteParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // Because init runs from the constructor, muted is still false here and the volume-on icon
        // is chosen; after that the icon changes only through MuteToggleClickListener.
        if (muted) {
            muteButton.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(getContext(), "valnolix/ic_volume_off.webp"));
        } else {
            muteButton.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(getContext(), "valnolix/ic_volume_on.webp"));
        }
        muteButton.setOnClickListener(new MuteToggleClickListener(this));
        addView(muteButton, muteParams);

        // 如果控件可显示，确保它被显示
        if (!showControls) {
            Logger2.debug("VideoControlOverlay", "showControls");
            showControls = true;
            setVisibility(VISIBLE);
            if (controlListener != null) {
                Logger2.debug("ValnoLixVideoPlayer", "Control overlay visibility changed: true");
            }
        }
    }

    /** 视图测量（onMeasure） */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are measured by super.onMeasure, and then the overlay reports exactly the
        // size its parent offered, whatever the spec mode. A 1080-pixel AT_MOST width therefore
        // gives a 1080-pixel measured width instead of wrapping the content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        Logger2.debug("VideoControlOverlay", "onMeasure: " + width + "x" + height);

        setMeasuredDimension(width, height);
    }

    /** 设置静音按钮的显示/隐藏状态 */
    public void setMuteButtonVisible(boolean visible) {
        // The flag is stored as the inverse of visible; GONE, rather than INVISIBLE, also takes
        // the button out of layout.
        this.muteButtonHidden = !visible;
        if (muteButton != null) {
            muteButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** 设置事件监听器 */
    public void setOnControlListener(ControlListener listener) {
        // Both click listeners and CoverImageCallback cast this listener to PlayerCallbackAdapter,
        // so any other ControlListener would throw ClassCastException on the first click.
        this.controlListener = listener;
    }
}
