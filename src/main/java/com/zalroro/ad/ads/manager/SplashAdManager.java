/*
 * Keeps splash state in public static fields: the current PageConfig, weak references to a view
 * and two Activities, two CountDownTimer slots, a Handler with a pending Runnable, timestamps, a
 * retry count and flags. It also declares the DismissCallback interface used across this package.
 * Every method, instance or static, sends its arguments with a negative constant to
 * A0e441261900a35f199a5577b926bef834f80ec68.v, l, z, i or j and returns or casts the result. No
 * two methods in these files pass the same constant. Static members with a $ in their names take
 * the manager as a parameter and pass null where instance methods pass this.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SplashAdManager {

    /**
     * A callback with no arguments or result. CallbackClickListener, DismissClickListener,
     * CountdownDismissTimer and DelayedDismissTask each store one, and DismissCallbackAdapter
     * implements it.
     */
    public interface DismissCallback {
        void onComplete();
    }

    /**
     * Created eagerly. All state below is static, so this instance and any made through the
     * implicit public constructor share it.
     */
    @NotNull
    public static final SplashAdManager INSTANCE = new SplashAdManager();

    /**
     * Every static field starts at its Java default (null, 0 or false), since nothing here assigns
     * them at initialization. They are public, non-final and not volatile, so any class may
     * replace them, and threads touching them get no ordering from this code.
     */
    public static PageConfig currentAd;
    /**
     * A WeakReference does not keep its view alive. get() returns null once the view has been
     * collected, so every reader must handle null.
     */
    public static WeakReference<View> adViewRef;
    /**
     * A started CountDownTimer keeps calling onTick until it finishes or cancel() is called. The
     * timers in this package hold a TextView and sometimes an Activity, so a timer dropped from
     * this field without cancel() still calls back on them.
     */
    public static CountDownTimer countDownTimer;
    public static long startTime;
    public static long lastShowTime;
    public static int retryCount;
    public static boolean isLoaded;
    public static boolean isSplashShowing;
    /**
     * As with adViewRef, get() may return null once the Activity is collected. dismissActivityRef
     * is a separate slot and need not refer to the same Activity.
     */
    public static WeakReference<Activity> activityRef;
    public static boolean isDestroyed;
    /**
     * Starts as null; nothing in this class creates a Handler.
     */
    public static Handler handler;
    public static Runnable pendingRunnable;
    public static boolean isPaused;
    /**
     * Independent of countDownTimer, so assigning one leaves the other untouched.
     */
    public static CountDownTimer skipTimer;
    public static boolean isCountdownEnabled;
    public static WeakReference<Activity> dismissActivityRef;

    /**
     * Takes the same TextView parameter as the static setSkipText$bindSkipText and as
     * startSkipCountdown; each passes a different constant.
     */
    public final void setSkipText(TextView textView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11283, this, textView);
    }

    /**
     * The list reference is passed on as-is, with no null or empty check in this method.
     */
    public final void loadAds(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11388, this, list);
    }

    /**
     * showWithCallback, showAdWithDismiss, showAdWithCallback and setSkipText$launchAdWithDismiss
     * all take an Activity and a DismissCallback; only the last three also take a boolean.
     */
    public final void showWithCallback(Activity activity, DismissCallback dismissCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11282, this, activity, dismissCallback);
    }

    /**
     * onShow, showAd and dismissAd share the (Activity, boolean) parameter list and differ only in
     * the constant they pass.
     */
    public final void onShow(Activity activity, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11365, this, activity, z);
    }

    public final boolean isAdReady() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11392, this, null);
    }

    public final void setPaused(boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11363, this, z);
    }

    /**
     * resetState and release take no arguments and pass null.
     */
    public final void resetState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11366, this, null);
    }

    public final void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11286, this, null);
    }

    /**
     * Static form: the manager arrives as a parameter and the receiver position is null, unlike
     * the instance dismissAd, which passes this.
     */
    public static final void setSkipText$dismissAd(SplashAdManager SplashAdManager, Activity act, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11295, null, SplashAdManager, act, z);
    }

    /**
     * The int is passed on without a range check, so a negative value is not rejected here.
     */
    public final void setRetryCount(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11285, this, i);
    }

    /**
     * Static counterpart of attachAdToView with the same Activity, ViewGroup, View and long, plus
     * the manager passed explicitly.
     */
    public static final void setSkipText$attachAdToView(SplashAdManager SplashAdManager, Activity activity, ViewGroup viewGroup, View view, long j) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11266, null, SplashAdManager, activity, viewGroup, view, j);
    }

    public static final void setSkipText$launchAd(SplashAdManager SplashAdManager, Activity activity, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11265, null, SplashAdManager, activity, z);
    }

    public static final void setSkipText$bindSkipText(SplashAdManager SplashAdManager, TextView textView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11267, null, SplashAdManager, textView);
    }

    public static final void setSkipText$launchAdWithDismiss(SplashAdManager SplashAdManager, Activity activity, boolean z, DismissCallback dismissCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11268, null, SplashAdManager, activity, z, dismissCallback);
    }

    /**
     * The Runnable is forwarded as given. This body neither touches handler nor pendingRunnable.
     */
    public static final void loadAds$postDelayedTask(SplashAdManager SplashAdManager, Runnable runnable) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11294, null, SplashAdManager, runnable);
    }

    /**
     * Receives a WeakReference rather than an Activity, so the referent may already be gone when
     * it is read.
     */
    public static final void onShow$setActivityRef(SplashAdManager SplashAdManager, WeakReference weakReference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11293, null, SplashAdManager, weakReference);
    }

    public static final void onShow$setShowing(SplashAdManager SplashAdManager, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11296, null, SplashAdManager, z);
    }

    public static final boolean onShow$isSplashShowing(SplashAdManager SplashAdManager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11289, null, SplashAdManager);
    }

    public static final boolean onShow$isDismissed(SplashAdManager SplashAdManager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11290, null, SplashAdManager);
    }

    /**
     * Takes the same parameters as showAdWithCallback; the two differ only in the constant passed.
     */
    public final void showAdWithDismiss(Activity activity, boolean z, DismissCallback dismissCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11368, this, activity, z, dismissCallback);
    }

    /**
     * The cast lets a null PageConfig through, so callers must handle null. Any other
     * non-PageConfig result throws ClassCastException here.
     */
    public static final PageConfig loadAds$getCurrentAd(SplashAdManager SplashAdManager) {
        return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11271, null, SplashAdManager);
    }

    public final void startSkipCountdown(TextView textView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11367, this, textView);
    }

    public final void attachAdToView(Activity activity, ViewGroup viewGroup, View view, long j) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11287, this, activity, viewGroup, view, j);
    }

    /**
     * cancelTimers takes the Activity, while stopTimer takes nothing; neither assigns
     * countDownTimer or skipTimer in its own body.
     */
    public final void cancelTimers(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11288, this, activity);
    }

    public final void showAd(Activity activity, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11281, this, activity, z);
    }

    public final void setLoaded(boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11362, this, z);
    }

    /**
     * The boolean and the PageConfig are passed on together, and this method does not reject a
     * null PageConfig.
     */
    public final void setCurrentAd(boolean z, PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11375, this, z, pageConfig);
    }

    public final boolean isAdValid(AdData2 adData2) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11370, this, adData2);
    }

    public final void dismissAd(Activity activity, boolean dismiss) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11364, this, activity, dismiss);
    }

    /**
     * pickAdIndex, getFirstAdIndex, getLastAdIndex and getRandomAdIndex return a boxed Integer.
     * The cast lets null through, and assigning that null to an int throws NullPointerException.
     */
    public final Integer pickAdIndex(List<AdData2> list) {
        return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-11291, this, list);
    }

    /**
     * countAds and findAdIndex return a primitive int from
     * A0e441261900a35f199a5577b926bef834f80ec68.i; findAdIndex also passes its int argument on
     * unchanged.
     */
    public final int countAds(List<AdData2> list) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11372, this, list);
    }

    public final Integer getFirstAdIndex(List<AdData2> list) {
        return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-11361, this, list);
    }

    public final Integer getLastAdIndex(List<AdData2> list) {
        return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-11389, this, list);
    }

    public final Integer getRandomAdIndex(List<AdData2> list) {
        return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-11391, this, list);
    }

    public final int findAdIndex(List<AdData2> list, int i) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11292, this, list, i);
    }

    public final boolean isCountingDown() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11390, this, null);
    }

    public final boolean isTimerRunning() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11381, this, null);
    }

    /**
     * getStartTime, getRemainingTime and getLastShowTime return longs from
     * A0e441261900a35f199a5577b926bef834f80ec68.j. None of them reads the static startTime or
     * lastShowTime field in its own body.
     */
    public final long getStartTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-11385, this, null);
    }

    public final long getRemainingTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-11387, this, null);
    }

    public final boolean isSkipVisible() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11384, this, null);
    }

    public final boolean isSkipped() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11377, this, null);
    }

    public final boolean isAdExpired() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11379, this, null);
    }

    public final boolean isAdLoaded() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11342, this, null);
    }

    /**
     * Does not read the retryCount field directly; the value comes from
     * A0e441261900a35f199a5577b926bef834f80ec68.i.
     */
    public final int getRetryCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11382, this, null);
    }

    public final boolean isSplashEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11341, this, null);
    }

    public final boolean isConfigReady() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11344, this, null);
    }

    public final boolean isInitialized() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11343, this, null);
    }

    public final boolean isDisplayed() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11338, this, null);
    }

    public final boolean isActivityAlive() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11337, this, null);
    }

    /**
     * Does not return the static handler field directly. The result of the call is cast to
     * Handler, and a null result passes through.
     */
    public final Handler getHandler() {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-11378, this, null);
    }

    public final boolean isLoadingAd() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11340, this, null);
    }

    public final long getLastShowTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-11380, this, null);
    }

    /**
     * A null result passes through the String cast; any other non-String result throws
     * ClassCastException.
     */
    public final String getSkipText() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11386, this, null);
    }

    /**
     * Both the AdData2 and the placement list are passed on as-is, whereas isAdValid takes only
     * the AdData2.
     */
    public final boolean isAdValidFor(AdData2 adData2, List<String> requiredPlacements) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11369, this, adData2, requiredPlacements);
    }

    public final String getAdTitle(AdData2 adData2) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11371, this, adData2);
    }

    /**
     * trackDuration and trackEvent forward a String, plus a long for trackDuration; neither checks
     * for null.
     */
    public final void trackDuration(String str, long j) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11373, this, str, j);
    }

    public final void trackEvent(String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11374, this, str);
    }

    /**
     * setAdReady, setLoaded and setPaused each forward one boolean and assign no static field,
     * including isLoaded and isPaused, in their own bodies.
     */
    public final void setAdReady(boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11376, this, z);
    }

    public final String getAdKey() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11383, this, null);
    }

    public final void showAdWithCallback(Activity activity, boolean z, DismissCallback dismissCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11284, this, activity, z, dismissCallback);
    }

    /**
     * startTimer and stopTimer take no arguments, pass null, and do not touch countDownTimer or
     * skipTimer in their own bodies.
     */
    public final void startTimer() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11339, this, null);
    }

    public final void stopTimer() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11334, this, null);
    }
}
