/*
 * A TextureView that sizes itself to the video. setVideoSize stores the source size and scale type
 * and requests a layout. onMeasure then treats the parent's offered size as the container and,
 * once both video sizes are positive, measureWithVideoSize picks the final size from scaleType;
 * until then the stock TextureView measurement applies. The content is marked opaque, and a
 * changed rotation also triggers a new layout.
 */
package com.valnolix.ads.common.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnolix.ads.common.log.Logger2;

/**
 * Texture 视频视图
 * <p>基于 TextureView 的视频显示组件，支持视频尺寸自适应和旋转。</p>
 * 
 * <h3>主要功能：</h3>
 * <ul>
 *   <li>支持多种缩放类型：FIT_XY, START/END, CENTER, CENTER_CROP, FIT_CENTER</li>
 *   <li>根据视频宽高比自动调整显示尺寸</li>
 *   <li>支持视频旋转</li>
 * </ul>
 */
public final class TextureVideoView extends TextureView {

    /**
     * Also written directly by code outside this class, since the fields are public; setVideoSize
     * is the path that also requests a layout.
     */
    public int videoWidth;//视频原始宽
    public int videoHeight;//视频原始高
    /**
     * Read only by measureWithVideoSize, which handles 0 to 5; any other value fills the container
     * and logs a warning.
     */
    public int scaleType;//拉伸类型

    public TextureVideoView(@NonNull Context context) {
        super(context);
        configureTexture();
    }

    public TextureVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureTexture();
    }

    public final void configureTexture() {
        // Marks the texture content as fully opaque, so the view does not blend it with whatever
        // lies behind it.
        setOpaque(true);
    }

    /**
     * 视频拉伸缩放，external调用
     * @param width 视频的宽
     * @param height 视频的高
     * @param type 拉伸类型
     */
    public final void setVideoSize(int width, int height, int type) {
        // Only width and height are compared, so a call that changes just the type returns here
        // and keeps the old scaleType.
        if (width == videoWidth && height == videoHeight) {
            return;
        }
        Logger2.debug("JTTextureView", "setSize: " + width + "x" + height);
        videoWidth = width;
        videoHeight = height;
        // Stored together with the size, so the type only changes when the size changes too.
        scaleType = type;

        // 触发重新布局和测量
        requestLayout();
    }

    @Override
    public void setRotation(float rotation) {
        // The same angle returns without a relayout, so repeated calls with one value do no extra
        // work.
        if (getRotation() != rotation) {
            super.setRotation(rotation);
            // 触发重新布局和测量
            requestLayout();
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger2.debug("JTTextureView onMeasure - container: " + MeasureSpec.getSize(widthMeasureSpec) + "x"
                + MeasureSpec.getSize(heightMeasureSpec) + ", video: " + videoWidth + "x" + videoHeight
                + ", displayType: " + scaleType);

        // Requiring both sizes to be positive also keeps the aspect-ratio division below from
        // dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
            measureWithVideoSize(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 视频尺寸还未设置，使用默认测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    //根据视频源进行测量
    private void measureWithVideoSize(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of each spec is used and the mode is ignored, so an AT_MOST or
        // UNSPECIFIED spec is handled like an exact one.
        final int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int containerHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 计算视频宽高比
        final float videoAspectRatio = (float) videoWidth / (float) videoHeight;
        // A zero container height gives an infinite ratio, or NaN when the width is zero too. Both
        // make the comparisons below false, so every else branch runs.
        final float containerAspectRatio = (float) containerWidth / (float) containerHeight;

        Logger2.debug("measureWithVideoSize - container: " + containerWidth + "x" + containerHeight + ", video: "
                + videoWidth + "x" + videoHeight + ", videoRatio=" + videoAspectRatio + ", containerRatio="
                + containerAspectRatio + ", scaleType=" + scaleType);

        int finalWidth;
        int finalHeight;

        // 0 fills, 1/4/5 fit, 3 keeps source size scaled down to fit, 2 covers and overflows;
        // unknown values fill.
        switch (scaleType) {
            // Aspect ratio is ignored, so a 1920x1080 video in a 1080x1920 container is stretched
            // to 1080x1920.
            case 0: // SCALE_TYPE_FIT_XY - 拉伸填满，不保持宽高比
                finalWidth = containerWidth;
                finalHeight = containerHeight;
                Logger2.debug("SCALE_TYPE_FIT_XY - 拉伸填满");
                break;

            case 1: // SCALE_TYPE_START - 左上角对齐，完整显示（与CENTER相同，由Gravity控制）
            case 4: // SCALE_TYPE_END - 右下角对齐，完整显示（与CENTER相同，由Gravity控制）
            case 5: // SCALE_TYPE_FIT_CENTER - 居中，完整显示
                // 保持宽高比，完整显示
                if (videoAspectRatio > containerAspectRatio) {
                    // 视频更宽，按宽度适配
                    finalWidth = containerWidth;
                    // Example: 2000x1000 (ratio 2) in 1080x1080 (ratio 1) gives 1080x540, centered
                    // or aligned by the parent.
                    finalHeight = (int) (containerWidth / videoAspectRatio);
                } else {
                    // 容器更宽，按高度适配
                    finalHeight = containerHeight;
                    // Example: 1200x800 (ratio 1.5) in 1920x1080 (about 1.778) gives 1620x1080.
                    finalWidth = (int) (containerHeight * videoAspectRatio);
                }
                Logger2.debug("SCALE_TYPE_FIT_CENTER/START/END - 完整显示");
                break;

            case 3: // SCALE_TYPE_CENTER - 不缩放，居中显示
                // 使用视频原始尺寸，居中显示
                // An oversized source is scaled down uniformly so its aspect ratio is kept.
                final float centerScale = Math.min(1f, Math.min((float) containerWidth / videoWidth,
                        (float) containerHeight / videoHeight));
                // Example: 640x360 in 1080x1920 stays 640x360 because the scale is capped at 1.
                // 2000x1000 in 1080x1080 is scaled by 0.54 to 1080x540.
                finalWidth = (int) (videoWidth * centerScale);
                finalHeight = (int) (videoHeight * centerScale);
                Logger2.debug("SCALE_TYPE_CENTER - 原始尺寸居中");
                break;

            case 2: // SCALE_TYPE_CENTER_CROP - 保持宽高比，填满容器并裁剪
                if (videoAspectRatio > containerAspectRatio) {
                    // 视频更宽，按高度填满，宽度超出容器
                    finalHeight = containerHeight;
                    // Example: 2000x1000 (ratio 2) in 1080x1080 gives 2160x1080, twice the
                    // container width.
                    finalWidth = (int) (containerHeight * videoAspectRatio);
                } else {
                    // 容器更宽，按宽度填满，高度超出容器
                    finalWidth = containerWidth;
                    // Example: 1200x800 in 1920x1080 gives 1920x1280, which is 200 pixels taller
                    // than the container.
                    finalHeight = (int) (containerWidth / videoAspectRatio);
                }
                Logger2.debug("SCALE_TYPE_CENTER_CROP - 填满裁剪");
                break;

            default:
                // 默认使用容器尺寸
                finalWidth = containerWidth;
                finalHeight = containerHeight;
                // Unknown types keep the container size, the same result as case 0.
                Logger2.logWarning("Unknown scale type: " + scaleType);
                break;
        }

        Logger2.debug("Final measured size: " + finalWidth + "x" + finalHeight);
        // In case 2 the size set here exceeds the spec size, because the spec mode is never
        // enforced.
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
