/*
 * Shows the full-screen splash image, cropped to fill the screen, with a skip label that counts
 * down. startCountdown sets the seconds and calls tick, which updates the label and reposts itself
 * every second on a main-thread handler until it reaches zero and calls dismiss. The skip label
 * calls dismiss too. dismiss runs only once, cancels pending ticks and tells the loader. A tap on
 * the image reports a click through the loader and AdActionHelper and does not dismiss.
 */
package com.wj.mobads.richmob.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.RichUtils;

/**
 * Full-screen splash image with a skip button counting down the seconds.
 */
@SuppressLint("ViewConstructor")
public final class SplashAdView extends FrameLayout {
    public final SplashAdLoader loader;
    public final ImageView imageView;
    public final TextView skipView;
    /**
     * Main-looper handler, so each tick runs on the UI thread where the label can be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int remaining;
    /**
     * Once true, tick stops and dismiss returns early, so the loader's onDismiss runs once even if
     * skip and timeout both happen.
     */
    public boolean dismissed;
    public float downX, downY, downRawX, downRawY;
    public long downTime;

    public SplashAdView(Context context, SplashAdLoader loader) {
        super(context);
        this.loader = loader;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x66000000);
        int pad = RichUtils.dip2px(context, 8);
        skipView.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // The top margin is three paddings, so an 8dp pad gives 24dp from the top.
        lp.setMargins(pad, pad * 3, pad, pad);
        addView(skipView, lp);
        skipView.setOnClickListener(v -> dismiss());
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                loader.onClick();
                AdActionHelper.clickAd(getContext(), loader.adItem, loader.slotId, downX, downY, downRawX, downRawY,
                        getWidth(), getHeight(), downTime, System.currentTimeMillis());
            }
            return true;
        });
    }

    public final void setImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public final void startCountdown(int seconds) {
        // Example: 3 shows "跳过 3", then 2, then 1 one second apart, and the fourth tick, about 3
        // seconds in, calls dismiss.
        remaining = seconds > 0 ? seconds : 5;
        tick();
    }

    private void tick() {
        if (dismissed) return;
        if (remaining <= 0) {
            dismiss();
            return;
        }
        skipView.setText("跳过 " + remaining);
        remaining--;
        handler.postDelayed(this::tick, 1000L);
    }

    public final void dismiss() {
        if (dismissed) return;
        dismissed = true;
        // Drops the pending tick, so a skip ends the countdown at once.
        handler.removeCallbacksAndMessages(null);
        loader.onDismiss();
    }
}
