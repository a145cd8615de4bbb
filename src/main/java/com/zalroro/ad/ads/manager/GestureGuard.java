package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 手势防护器
 */
public final class GestureGuard {

    /**
     * One shared instance. The detector, callback and references below are static, so every caller
     * sees the same state.
     */
    @NotNull
    public static final GestureGuard instance = new GestureGuard();

    /**
     * The Activity is held weakly so this static field does not keep a finished Activity alive.
     * Readers must expect get() to return null once it has been collected.
     */
    @Nullable
    public static WeakReference<Activity> activityRef;
    @Nullable
    public static GestureDetector detector;
    @Nullable
    public static GestureCallback callback;
    /**
     * The Context is also held weakly, for the same reason as activityRef, and may read as null
     * after collection.
     */
    @Nullable
    public static WeakReference<Context> contextRef;
    /**
     * A static flag shared by all callers of the single instance. It starts false until something
     * sets it.
     */
    public static boolean enabled;

    public final void setActivity(WeakReference<Activity> weakRef) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12193, this, weakRef);
    }

    public final void setContext(Context ctx) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12199, this, ctx);
    }

    public final void initContext(@Nullable Context ctx) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12221, this, ctx);
    }

    public final void setCallback(GestureCallback cb) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12194, this, cb);
    }

    @Nullable
    public final GestureCallback getCallback() {
        return (GestureCallback) A0e441261900a35f199a5577b926bef834f80ec68.l(-12222, this, null);
    }

    public final void setEnabled(boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12196, this, flag);
    }

    /**
     * Returns a boolean, which Android touch handling treats as whether the event was consumed.
     * The Activity may be null.
     */
    public final boolean onTouch(@NotNull MotionEvent event, @Nullable Activity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12195, this, event, activity);
    }

    public final void refresh() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12223, this, null);
    }

    public static final void register(GestureGuard guard) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12198, null, guard);
    }

    public final boolean isActive() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12224, this, null);
    }

    public final void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12197, this, null);
    }

    public final void bindActivity(@NotNull Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12200, this, activity);
    }

    /**
     * Listener handed to a GestureCallback. It has no fields of its own, so any state it acts on
     * must come from the static fields above.
     */
    public static final class ActionCallbackImpl implements GestureCallback.OnActionListener {

        @Override
        public void onAction() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12206, this, null);
        }
    }

    /**
     * Runnable that captures the Activity strongly. While it is queued, it keeps that Activity
     * reachable until it runs or is removed.
     */
    public static final class DelayedTask implements Runnable {
        public final Activity activity;

        public DelayedTask(@NotNull Activity act) {
            super();
            this.activity = act;
        }

        @Override
        public void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12205, this, null);
        }
    }

    /**
     * Each boolean-returning method follows the GestureDetector contract: true means the event was
     * consumed. Returning false from onDown stops the detector from reporting the rest of that
     * gesture.
     */
    public static final class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(@NotNull MotionEvent event) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12120, this, event);
        }

        @Override
        public boolean onFling(@NotNull MotionEvent first, @NotNull MotionEvent second, float velocityX, float velocityY) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12119, this, first, second, velocityX, velocityY);
        }

        @Override
        public void onLongPress(@NotNull MotionEvent event) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12114, this, event);
        }

        @Override
        public boolean onScroll(@NotNull MotionEvent first, @NotNull MotionEvent second, float distX, float distY) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12113, this, first, second, distX, distY);
        }

        @Override
        public void onShowPress(@NotNull MotionEvent event) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12116, this, event);
        }

        @Override
        public boolean onSingleTapUp(@NotNull MotionEvent event) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12115, this, event);
        }
    }
}
