/*
 * Holds the views, the sizes, the ad data and the item lists of one displayed page. It owns a
 * Handler on the main looper and two Runnables meant to be posted to it. Every public method,
 * including the getters, forwards to the runtime dispatch call. The static refreshViews passes
 * null as the receiver with the view as an argument. All other methods pass this. The volatile
 * dismissed flag is the only field marked for cross-thread visibility.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdConfig2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Method bodies are dispatched by index to the protection runtime.
public final class PageView {
    /**
     * A WeakReference, so this object does not keep the activity alive. Its get() may return null.
     */
    @Nullable
    public WeakReference<Activity> activityRef;
    /**
     * Each view field is nullable and null until assigned, so readers must check before use.
     */
    @Nullable
    public ImageView icon;
    @Nullable
    public ViewGroup container;
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView messageView;
    @Nullable
    public TextView buttonView;
    @Nullable
    public TextView countdownView;
    /**
     * Volatile, so a write on one thread is seen by later reads on other threads without a lock.
     */
    public volatile boolean dismissed;
    /**
     * Size and offset fields default to 0 until assigned.
     */
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    /**
     * Nullable, and null until setPageListener or a direct assignment provides one.
     */
    @Nullable
    public Releasable pageListener;
    @Nullable
    public View contentView;
    @Nullable
    public TextView skipView;
    @Nullable
    public View closeButton;
    @Nullable
    public View backButton;
    @Nullable
    public AdConfig2 adData;
    /**
     * Starts as a Kotlin read-only empty list, on which add or remove throws
     * UnsupportedOperationException. The field is not final, so it is changed by replacing the
     * list; pendingItems is the same.
     */
    @NotNull
    public List<AdViewBinder> adItems = CollectionsKt.emptyList();
    @NotNull
    public List<AdViewBinder> pendingItems = CollectionsKt.emptyList();
    /**
     * Unlike the two lists above, this starts as a mutable ArrayList, so items can be added in
     * place.
     */
    @NotNull
    public List<AdViewBinder> shownItems = new ArrayList<>();
    /**
     * Inside this anonymous class, this is the Runnable itself. The dispatch therefore receives
     * the Runnable, and the PageView is reachable only through its implicit outer reference. The
     * same holds for refreshRunnable.
     */
    @NotNull
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12139, this, null);
        }
    };
    /**
     * Built on the main looper at construction, so runnables posted through it run on the main
     * thread whichever thread created the PageView. Construction needs no looper on the calling
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12137, this, null);
        }
    };

    public final void hideViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12109, this, null);
    }

    /**
     * The seconds are forwarded boxed. setCountdownVisible adds a boolean after them.
     */
    public final void setCountdown(int seconds) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12112, this, seconds);
    }

    public final void setCountdownVisible(int seconds, boolean visible) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12111, this, seconds, visible);
    }

    public final void bindCloseButton(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12106, this, view);
    }

    /**
     * The only static method here: the view is passed as an argument with null as the receiver.
     */
    public static final void refreshViews(PageView pageView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12110, null, pageView);
    }

    public final void setPageListener(Releasable listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12105, this, listener);
    }

    /**
     * Passes the data object as given. Any null check happens beyond the Java side.
     */
    public final void bindAdData(AdConfig2 data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12108, this, data);
    }

    public final void setActivityRef(WeakReference<Activity> activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12107, this, activity);
    }

    public final void showBanner() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12102, this, null);
    }

    public final void stopCountdown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12101, this, null);
    }

    public final void hideBanner() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12104, this, null);
    }

    /**
     * Returns the dispatch result rather than reading the volatile dismissed field directly in
     * Java.
     */
    public final boolean isDismissed() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12103, this, null);
    }

    /**
     * The getters cast the dispatch result to the declared view type. A mismatched non-null value
     * would throw ClassCastException.
     */
    public final ViewGroup getContainer() {
        return (ViewGroup) A0e441261900a35f199a5577b926bef834f80ec68.l(-12098, this, null);
    }

    public final TextView getTitleView() {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12097, this, null);
    }

    public final Releasable getPageListener() {
        return (Releasable) A0e441261900a35f199a5577b926bef834f80ec68.l(-12100, this, null);
    }

    public final ImageView getIcon() {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12099, this, null);
    }

    public final TextView getCountdownView() {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12126, this, null);
    }

    public final View getContentView() {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-12125, this, null);
    }

    /**
     * Integer result, returned without a cast.
     */
    public final int getHeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12128, this, null);
    }

    public final View getCloseButton() {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-12127, this, null);
    }

    /**
     * The raw WeakReference result is returned as WeakReference<Activity> unchecked.
     */
    public final WeakReference<Activity> getActivityRef() {
        return (WeakReference) A0e441261900a35f199a5577b926bef834f80ec68.l(-12122, this, null);
    }

    public final boolean isShowingView() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12121, this, null);
    }

    public final void resetState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12124, this, null);
    }

    public final void updateCountdown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12123, this, null);
    }

    /**
     * Dismiss and the countdown start each dispatch with no arguments, under their own index.
     */
    public final void dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12118, this, null);
    }

    public final void startCountdown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12117, this, null);
    }
}
