/*
 * Runnable that resizes a native ad's video view and root layout from an aspect ratio, then starts
 * video playback for the ad's template. It works from the root's current width and falls back to
 * the window width. Any exception silently skips the remaining steps.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.util.RichUtils;

// Sizes the media view to the given aspect ratio, capped at 90% of the available width.
public final class LayoutAdjuster implements Runnable {
    public final NativeAdView view;
    public final int aspectWidth;
    public final int aspectHeight;

    public LayoutAdjuster(NativeAdView view, int aspectWidth, int aspectHeight) {
        this.view = view;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }

    @Override
    public final void run() {
        try {
            int width = this.view.rootLayout.getWidth();
            // A width of 0 means the root has not been laid out yet, for example before its first
            // layout pass.
            if (width == 0) {
                width = RichUtils.getWindowWidth(this.view.context);
            }
            float heightRatio = (float) this.aspectHeight / this.aspectWidth;
            // Height is the smaller of width×(h/w) and 90% of width; for 1080 wide at 16:9 this
            // gives min(607, 972) = 607.
            int mediaHeight = Math.min((int) (width * heightRatio), (int) (width * 0.9));
            // When the 90% cap applies, the width shrinks as well: at 1:1 and 1080 wide, both
            // sides become 972.
            float widthRatio = (float) this.aspectWidth / this.aspectHeight;
            // Width comes back from the height: 607×16/9 = 1079, keeping the ratio.
            int mediaWidth = (int) (mediaHeight * widthRatio);
            ViewGroup.LayoutParams mediaParams = this.view.videoView.getLayoutParams();
            mediaParams.width = mediaWidth;
            mediaParams.height = mediaHeight;
            this.view.videoView.setLayoutParams(mediaParams);
            // This cast requires the root to sit in a RelativeLayout. Otherwise the catch stops
            // here, with the video view already resized but no playback started.
            RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) this.view.rootLayout.getLayoutParams();
            // The root is made 40dp taller than the media height.
            rootParams.height = mediaHeight + RichUtils.dip2px(this.view.context, 40.0f);
            this.view.rootLayout.setLayoutParams(rootParams);
            this.view.postInvalidateDelayed(100L);
            NativeAdView nativeAdView = this.view;
            AdResponse.AdItem adItem = nativeAdView.adData;
            // Playback starts only when both the ad data and its spec exist.
            if (!(adItem == null || adItem.spec == null)) {
                NativeAdView.playVideo(nativeAdView, adItem.spec.template);
            }
        } catch (Exception unused) {
        }
    }
}
