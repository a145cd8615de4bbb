package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 倒计时横幅
 */
public final class CountdownBanner {

    /**
     * The view references are held strongly, while the Activity is held weakly. Clear the views on
     * dismiss so the banner does not outlive its window.
     */
    @Nullable
    public ImageView imageView;
    @Nullable
    public TextView textView;
    @Nullable
    public View adView;
    @Nullable
    public WeakReference<Activity> activityRef;
    @Nullable
    public View contentView;
    @Nullable
    public AdTextBinder skipCallback;
    @Nullable
    public AdTextBinder closeCallback;
    /**
     * Bound to the main Looper, so posted tasks may touch the views above. Remove pending tasks on
     * dismiss, or they will run against views that are already gone.
     */
    @NotNull
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Accepts null, which leaves the banner without an Activity.
     */
    public final void setActivity(@Nullable WeakReference<Activity> weakRef) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12270, this, weakRef);
    }

    /**
     * The parent must be non-null. The name may be null.
     */
    public final void showBanner(@NotNull View parent, @Nullable String name, int duration) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12179, this, parent, name, duration);
    }

    public static final void refresh(CountdownBanner banner) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12177, null, banner);
    }

    public final void startTimer() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12269, this, null);
    }

    public final void show() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12272, this, null);
    }

    @Nullable
    public final ImageView getImageView() {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12265, this, null);
    }

    public final void dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12180, this, null);
    }

    public final boolean isShowing() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12267, this, null);
    }

    @Nullable
    public final Handler getHandler() {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-12268, this, null);
    }

    @Nullable
    public final View getContentView() {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-12266, this, null);
    }

    @Nullable
    public final TextView getTextView() {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12271, this, null);
    }

    /**
     * Timer completion listener. It keeps a strong reference to its banner while the timer holds
     * it.
     */
    public static final class CompleteCallback implements OnCompleteListener {
        public final CountdownBanner banner;

        public CompleteCallback(@NotNull CountdownBanner banner) {
            super();
            this.banner = banner;
        }

        @Override
        public void onComplete() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12185, this, null);
        }

        /**
         * Runnable created by the completion callback, so completion work can be posted to a
         * Handler and not run inline.
         */
        public static final class CountdownTask implements Runnable {
            public final CompleteCallback callback;

            public CountdownTask(@NotNull CompleteCallback callback2) {
                super();
                this.callback = callback2;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12186, this, null);
            }
        }
    }

    /**
     * Strong reference to the banner. While queued on the handler, it keeps the banner and its
     * views alive.
     */
    public static final class TimeoutTask implements Runnable {
        public final CountdownBanner banner;

        public TimeoutTask(@NotNull CountdownBanner bannerRef) {
            super();
            this.banner = bannerRef;
        }

        @Override
        public final void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12188, this, null);
        }
    }

    /**
     * Same ownership as TimeoutTask. Removing it from the handler is the only way to cancel a
     * pending dismiss.
     */
    public static final class DismissTask implements Runnable {
        public final CountdownBanner banner;

        public DismissTask(@NotNull CountdownBanner bannerRef) {
            super();
            this.banner = bannerRef;
        }

        @Override
        public final void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12187, this, null);
        }
    }
}
