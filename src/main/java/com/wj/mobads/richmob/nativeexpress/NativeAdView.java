/*
 * Lays out a native express ad as a title above a media area, with an optional app-info row below
 * it and a close mark in the top-right corner. The media area shows an image, or a looping video
 * that replaces the image when playVideo is called. NativeExpressAd2 creates the view, and
 * showImageAd then fills it and stores the item that later clicks report. Touches on the media
 * area record the press on ACTION_DOWN and, on ACTION_UP, notify the ad and send the click through
 * AdActionHelper. The close mark forwards straight to the ad's close.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.AdDownContentView;
import com.wj.mobads.richmob.util.RichVideoView;

/**
 * Native express view: title, image or video, app info row and a close mark.
 */
@SuppressLint("ViewConstructor")
public final class NativeAdView extends RelativeLayout {
    public final Context context;
    public final NativeExpressAd2 ad;
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final RichVideoView videoView;
    public final TextView titleView;
    public final AdDownContentView downContent;
    /**
     * The item reported with each click; it is assigned in showImageAd.
     */
    public AdResponse.AdItem adData;
    /**
     * Set by NativeExpressAd2.renderView to a handler that points back to the ad; the interface
     * declares no methods.
     */
    public RenderListener renderListener;
    public float downX, downY, downRawX, downRawY;
    public long downTime;

    public interface RenderListener {
    }

    public NativeAdView(Context context, NativeExpressAd2 ad) {
        super(context);
        this.context = context;
        this.ad = ad;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        column.addView(titleView);
        // Holds the image and the video stacked in one place; the click listener is attached to
        // this layout rather than to either child.
        rootLayout = new RelativeLayout(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        rootLayout.addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        videoView = new RichVideoView(context);
        videoView.setVisibility(GONE);
        rootLayout.addView(videoView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(rootLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        downContent = new AdDownContentView(context);
        downContent.setVisibility(GONE);
        column.addView(downContent);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView closeView = new TextView(context);
        closeView.setText("×");
        LayoutParams closeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the close mark to the right edge; with no vertical rule it sits at the top.
        closeLp.addRule(ALIGN_PARENT_RIGHT);
        addView(closeView, closeLp);
        closeView.setOnClickListener(v -> ad.close());
        // Returning true consumes the gesture so the ACTION_UP reaches this listener; every UP is
        // reported as a click.
        rootLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ad.onClick();
                AdActionHelper.clickAd(getContext(), adData, ad.slotId, downX, downY, downRawX, downRawY, getWidth(), getHeight(),
                        downTime, System.currentTimeMillis());
            }
            return true;
        });
    }

    public final void setIvAdDownContent(AdResponse.AdItem item) {
        if (item != null && !TextUtils.isEmpty(item.appName)) {
            downContent.setVisibility(VISIBLE);
            downContent.setData(item);
        }
    }

    public final void showImageAd(Bitmap bitmap, AdResponse.AdItem item) {
        adData = item;
        // The title text comes from the item's icon field; item must be non-null here, since its
        // fields are read directly.
        titleView.setText(item.icon);
        imageView.setImageBitmap(bitmap);
        // A missing spec or any non-positive size skips the adjustment, so the media area keeps
        // its first layout.
        if (item.spec != null && item.width > 0 && item.height > 0) {
            // The video takes the image's aspect once the view is laid out.
            post(new LayoutAdjuster(this, item.width, item.height));
        }
    }

    /**
     * An empty or null url leaves the image showing. Otherwise the image is hidden, the video is
     * shown and started, and the prepared listener turns on looping so the clip repeats.
     */
    public static void playVideo(NativeAdView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        view.imageView.setVisibility(GONE);
        view.videoView.setVisibility(VISIBLE);
        view.videoView.setVideoURI(Uri.parse(url));
        view.videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        view.videoView.start();
    }
}
