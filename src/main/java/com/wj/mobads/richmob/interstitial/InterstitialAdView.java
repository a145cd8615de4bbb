/*
 * Builds the interstitial overlay: a dimmed backdrop holding a centred box with the ad image and
 * an optional app-info row, plus a close mark that stays hidden until showClose is called. A touch
 * on the image records the press point and time on ACTION_DOWN, and on ACTION_UP reports a click
 * through the owning InterstitialAd2 and AdActionHelper. registerSensor adds a shake path that
 * ends in the same click method. close unregisters the accelerometer listener and then hands
 * control back to the ad.
 */
package com.wj.mobads.richmob.interstitial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.AdDownContentView;
import com.wj.mobads.richmob.util.RichUtils;

/**
 * The interstitial's content: image, app info row, close button, and an optional shake sensor.
 */
@SuppressLint("ViewConstructor")
public final class InterstitialAdView extends FrameLayout implements SensorEventListener {
    public final InterstitialAd2 ad;
    public final ImageView imageView;
    public final AdDownContentView downContent;
    public final TextView closeView;
    /**
     * Set only by registerSensor; close checks it for null because the sensor path may never have
     * been started.
     */
    public SensorManager sensorManager;
    /**
     * Previous accelerometer reading on each axis; all three at zero means no reading has arrived
     * yet.
     */
    public float lastX, lastY, lastZ;
    /**
     * Press point captured on ACTION_DOWN and sent with the click; a shake-triggered click reuses
     * the last values, which are zero if the image was never touched.
     */
    public float downX, downY, downRawX, downRawY;
    public long downTime;

    public InterstitialAdView(Context context, InterstitialAd2 ad) {
        super(context);
        this.ad = ad;
        // Alpha 0x99 is 153 of 255, so the black backdrop is about 60% opaque.
        setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        box.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        downContent = new AdDownContentView(context);
        downContent.setVisibility(GONE);
        box.addView(downContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 32dp inset is converted to pixels for this screen and applied on all four sides of
        // the box.
        int margin = RichUtils.dip2px(context, 32);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.setMargins(margin, margin, margin, margin);
        addView(box, lp);
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(22);
        // Hidden until showClose makes it visible, so the ad cannot be closed from this mark
        // before then.
        closeView.setVisibility(INVISIBLE);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(v -> close());
        // Returning true consumes the gesture so the later ACTION_UP reaches this listener; every
        // UP counts as a click, with no check on distance or duration.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                click();
            }
            return true;
        });
    }

    public final void setImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public final void setIvAdDownContent(AdResponse.AdItem item) {
        // The row stays hidden when there is no item or no app name; once shown, nothing here
        // hides it again.
        if (item != null && !android.text.TextUtils.isEmpty(item.appName)) {
            downContent.setVisibility(VISIBLE);
            downContent.setData(item);
        }
    }

    public final void showClose() {
        closeView.setVisibility(View.VISIBLE);
    }

    public final void registerSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Listener updates arrive at the UI sensor rate and feed onSensorChanged until close
            // or a detected shake unregisters it.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * The ad is told first, then the click is sent with the recorded press, the current view size,
     * the press time and now as the release time.
     */
    public final void click() {
        ad.onClick();
        AdActionHelper.clickAd(getContext(), ad.adItem, ad.slotId, downX, downY, downRawX, downRawY, getWidth(), getHeight(),
                downTime, System.currentTimeMillis());
    }

    public final void close() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        ad.close();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Per-axis jump allowed between two consecutive readings: the item's ratio, or 7 with no
        // item. Example: lastX 0.5 and x 8.0 give a jump of 7.5, above 7, so it counts as a shake.
        double threshold = ad.adItem == null ? 7 : ad.adItem.ratio;
        // The non-zero guard skips the first event, whose jump from 0,0,0 would be the full
        // gravity reading and could trip the threshold.
        if ((lastX != 0 || lastY != 0 || lastZ != 0)
                && (Math.abs(x - lastX) > threshold || Math.abs(y - lastY) > threshold || Math.abs(z - lastZ) > threshold)) {
            // Unregistering before click stops the following readings from firing repeated clicks.
            sensorManager.unregisterListener(this);
            click();
        }
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
