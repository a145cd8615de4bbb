/*
 * End card shown over a black background: the end HTML in a WebView when it is given, otherwise
 * the downloaded end image. A touch on the image records the press on ACTION_DOWN and calls
 * onAdClicked on ACTION_UP. onAdClicked notifies the adapter and sends the click monitors on the
 * first click only. When a click URL exists, it also hands the interaction to
 * AdActionHelper.handleClick with the ten track lists, and it then marks the card as clicked. The
 * close label informs the close listener and then the adapter.
 */
package com.wj.mobads.richmob.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.process.RewardCloseListener;
import com.wj.mobads.richmob.util.AdActionHelper;

import java.util.List;

/**
 * End card shown after the reward video or countdown: the end image (or end html), a click area
 * that follows the ad's interaction, and a close button.
 */
@SuppressLint("ViewConstructor")
public final class RewardVideoViewGroup extends FrameLayout {
    public final String packageName;
    public final String deepLink;
    public final String clickUrl;
    public final int interactionType;
    public final int price;
    /**
     * Monitor URLs that are sent only on the first click.
     */
    public final List<String> clickMonitors;
    /**
     * Ten lists in a fixed order, passed by position as tracks[0] to tracks[9] to handleClick.
     */
    public final List<String>[] tracks;
    public final HuYuRewardVideoAdapter adapter;
    public final String slotId;
    public final AdResponse.AdItem adItem;
    public final RewardCloseListener closeListener;
    public final ImageView imageView;
    public float downX, downY, downRawX, downRawY;
    public long downTime;
    /**
     * False until the first onAdClicked finishes; it gates the monitors and is passed to
     * handleClick to mark repeat clicks.
     */
    public boolean clicked;

    @SuppressWarnings("unchecked")
    public RewardVideoViewGroup(Context context, String packageName, String endImageUrl, String endHtml, String deepLink,
                                int interactionType, int price, String clickUrl, List startUrls, List firstQuartileUrls,
                                List midUrls, List thirdQuartileUrls, List completeUrls, List pauseUrls, List fatalUrls,
                                List skipUrls, List closeUrls, List hidecbUrls, List impressUrls,
                                HuYuRewardVideoAdapter adapter, String slotId, AdResponse.AdItem adItem, RewardCloseListener closeListener) {
        super(context);
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.clickUrl = clickUrl;
        this.interactionType = interactionType;
        this.price = price;
        // The midUrls argument is used as the first-click monitor list.
        this.clickMonitors = midUrls;
        // The same order as the reward view's click: normal, pv, cs, download, deeplink click/fail/success, launch, app, cp.
        this.tracks = new List[]{startUrls, firstQuartileUrls, thirdQuartileUrls, completeUrls, pauseUrls, fatalUrls, skipUrls, closeUrls, hidecbUrls, impressUrls};
        this.adapter = adapter;
        this.slotId = slotId;
        this.adItem = adItem;
        this.closeListener = closeListener;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(endHtml)) {
            WebView webView = new WebView(context);
            // A null base URL and utf-8 text; the WebView is added after the image view, so it is
            // drawn on top of it.
            webView.loadDataWithBaseURL(null, endHtml, "text/html", "utf-8", null);
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // A failed download is only logged, which leaves the black background showing.
            HttpUtils.getBitmap(endImageUrl, new ResponseHandler.BitmapHandler() {
                @Override
                public void onSuccess(Object data) {
                    if (data != null) imageView.setImageBitmap((Bitmap) data);
                }

                @Override
                public void onError(String error) {
                    RichLog.debugWithTag("Richmob-Reward", "end image onError " + error);
                }
            });
        }
        // Returning true consumes the gesture so the ACTION_UP reaches this listener; each UP is a
        // click.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                onAdClicked();
            }
            return true;
        });
        TextView closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not dp.
        closeView.setPadding(24, 24, 24, 24);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(v -> {
            RichLog.debug("广告关闭");
            // The close listener runs before the adapter hears about the close.
            closeListener.onClose();
            adapter.onAdClose();
        });
    }

    public final void onAdClicked() {
        // The release time is taken once, so both calls below report the same press-to-release
        // span.
        long upTime = System.currentTimeMillis();
        adapter.onClick();
        int w = getWidth(), h = getHeight();
        if (!clicked) {
            // The press point fills both the down and the up coordinate slots, and the view size
            // is passed twice.
            AdActionHelper.sendImpressionTracks(clickMonitors, downX, downY, downX, downY, downRawX, downRawY, downRawX, downRawY, w, h,
                    downTime, upTime, true, price, 0, 0, 0, 0, 0, w, h, 0, 0, 0, 0, 0, slotId, adItem);
        }
        // Without a click URL, a tap only reaches the adapter and the first-click monitors.
        if (!TextUtils.isEmpty(clickUrl)) {
            try {
                AdActionHelper.handleClick(packageName, deepLink, clickUrl, getContext().getApplicationContext(), interactionType,
                        downX, downY, downX, downY, downRawX, downRawY, downRawX, downRawY, w, h, downTime, upTime,
                        tracks[0], tracks[1], tracks[2], tracks[3], tracks[4], tracks[5], tracks[6], tracks[7], tracks[8], tracks[9],
                        true, price, clicked, slotId, adItem);
            } catch (Exception ignored) {
            }
        }
        // Set after both calls, so the first click sends the monitors and passes false to
        // handleClick.
        clicked = true;
    }
}
