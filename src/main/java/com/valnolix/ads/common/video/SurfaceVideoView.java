/*
 * A SurfaceView that sizes itself to the video. onMeasure treats the parent's offered size as the
 * container. Once videoWidth and videoHeight are both positive, measureWithVideoSize picks the
 * final size from scaleType; until then the stock SurfaceView measurement applies. Callers set the
 * three public fields directly, and a new value takes effect at the next measure pass, which
 * nothing here requests except setRotation. The holder uses a translucent format and takes
 * SurfaceHolder callbacks through setSurfaceCallback.
 */
package com.valnolix.ads.common.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valnolix.ads.common.log.Logger2;

/**
 * Surface 视频视图
 * <p>基于 SurfaceView 的视频显示组件，支持视频尺寸自适应和旋转。</p>
 * 
 * <h3>主要功能：</h3>
 * <ul>
 *   <li>支持多种缩放类型：FIT_XY, START, CENTER, END, CENTER_CROP, FIT_CENTER</li>
 *   <li>根据视频宽高比自动调整显示尺寸</li>
 *   <li>支持视频旋转</li>
 *   <li>使用 PixelFormat.TRANSLUCENT 像素格式</li>
 * </ul>
 * 
 * <p>SurfaceView 通过自定义 onMeasure() 来控制视频的显示尺寸。</p>
 */
public final class SurfaceVideoView extends SurfaceView {
    /**
     * Called from both constructors, so the format is set before the view is attached. TRANSLUCENT
     * gives the surface an alpha channel.
     */
    public final void configureSurface() {
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }


    public SurfaceVideoView(Context context) {
        super(context);
        configureSurface();
    }

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSurface();
    }

    /**
     * These are plain fields with no setter here, so changing them does not trigger a layout by
     * itself.
     */
    public int videoWidth;//视频原始宽
    public int videoHeight;//视频原始高
    /**
     * Read only by measureWithVideoSize, which handles 0 to 5; any other value fills the container
     * and logs a warning.
     */
    public int scaleType;//拉伸类型

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger2.debug("JTSurfaceView onMeasure - container: " + MeasureSpec.getSize(widthMeasureSpec) + "x"
                + MeasureSpec.getSize(heightMeasureSpec) + ", video: " + videoWidth + "x" + videoHeight
                + ", displayType: " + scaleType);

        // Requiring both sizes to be positive also keeps the video aspect-ratio division from
        // dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
            measureWithVideoSize(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 视频尺寸还未设置，使用默认测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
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

    /**
     * 设置Surface回调（由外部调用来注册回调）
     */
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        // SurfaceView 使用 SurfaceHolder 的回调
        getHolder().addCallback(callback);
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

        // 0 fills the container, 1/4/5 fit inside it, 3 keeps the source size, scaled down to
        // fit the container, 2 covers the container and overflows it on one side; others fill
        // the container.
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
                    // Example: 1920x1080 (ratio about 1.778) in 1080x1920 (0.5625) gives a height
                    // of about 607.5, truncated to 607, so the result is 1080x607.
                    finalHeight = (int) (containerWidth / videoAspectRatio);
                } else {
                    // 容器更宽，按高度适配
                    finalHeight = containerHeight;
                    // Example: 1200x800 (ratio 1.5) in 1920x1080 (about 1.778) gives 1620x1080,
                    // leaving 300 pixels of the width unused.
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
                // 1920x1080 there is scaled by 0.5625 to 1080x607.
                finalWidth = (int) (videoWidth * centerScale);
                finalHeight = (int) (videoHeight * centerScale);
                Logger2.debug("SCALE_TYPE_CENTER - 原始尺寸居中");
                break;

            case 2: // SCALE_TYPE_CENTER_CROP - 保持宽高比，填满容器并裁剪
                if (videoAspectRatio > containerAspectRatio) {
                    // 视频更宽，按高度填满，宽度超出容器
                    finalHeight = containerHeight;
                    // Example: 1920x1080 into 1080x1920 gives width 1920*1.778 = 3413.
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
