/*
 * Keeps the state of a shown page in static fields shared across the process: the activity
 * reference, the view, the tracker, the ad data, the page lists, the timing values and the
 * visibility flags. Access goes through the eager singleton INSTANCE. Instance methods dispatch
 * with this as the receiver. The static helpers, which take the manager as an argument, dispatch
 * with a null receiver. Results reach callers through the nested PageActionListener, whose single
 * method receives the ad data or null.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.network.model.AdConfig2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Method bodies are dispatched by index to the protection runtime.
public final class PageManager {
    /**
     * Nullable, so code reading it must allow for no listener being set.
     */
    @Nullable
    public static PageActionListener listener;
    /**
     * A WeakReference, so holding it here does not keep the activity alive. Its get() returns null
     * once the activity has been collected.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Defaults to false, as do pageLoaded and pageVisible.
     */
    public static boolean closed;
    public static boolean pageLoaded;
    public static PageView pageView;
    public static PageTracker tracker;
    public static AdConfig2 adData;
    /**
     * Starts at -1 rather than Java's default of 0.
     */
    public static int pageCount = -1;
    @Nullable
    public static List<String> pageNames;
    @Nullable
    public static List<String> pageIds;
    public static int flags;
    /**
     * Non-null from the start, unlike the nullable lists above.
     */
    @NotNull
    public static String pageName = "";
    public static int requestCode;
    /**
     * Nullable and null by default.
     */
    @Nullable
    public static PageOptions options;
    /**
     * Defaults to 0; startTime and endTime each have a static setter that forwards a long.
     */
    public static long startTime;
    public static long endTime;
    public static boolean pageVisible;
    /**
     * Created during class initialisation, after every static field above.
     */
    @NotNull
    public static final PageManager INSTANCE = new PageManager();

    /**
     * The result is cast to AdConfig2. A value of another non-null type would throw
     * ClassCastException; null passes through.
     */
    public static final AdConfig2 getAdData(PageManager instance) {
        return (AdConfig2) A0e441261900a35f199a5577b926bef834f80ec68.l(-12047, null, instance);
    }

    public static final PageView getPageView(PageManager instance) {
        return (PageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-12044, null, instance);
    }

    /**
     * Returns a raw WeakReference. Callers must cast what get() yields and check it for null.
     */
    public static final WeakReference getActivityRef(PageManager instance) {
        return (WeakReference) A0e441261900a35f199a5577b926bef834f80ec68.l(-12038, null, instance);
    }

    public static final void finishPage(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12033, null, instance);
    }

    /**
     * Has the most parameters of any method here. All five are forwarded after this, in
     * declaration order, so callers must pass delayMs, title, timeoutMs, options and callback in
     * that order.
     */
    public final void showPage(int delayMs, String title, int timeoutMs, PageOptions options, PageActionListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12036, this, delayMs, title, timeoutMs, options, callback);
    }

    /**
     * Returns a long from the long form of the dispatch call.
     */
    public final long getElapsedTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-12053, this, null);
    }

    /**
     * The raw List from the dispatch result is returned as List<String> unchecked, so an element
     * of another type would surface only where it is read.
     */
    public final List<String> getPageNames() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-12056, this, null);
    }

    public final List<String> getPageIds() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-12055, this, null);
    }

    public final PageActionListener getListener() {
        return (PageActionListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-12050, this, null);
    }

    /**
     * Static helper: the manager goes in as an argument, with null as the receiver. hidePageView,
     * releasePageView and notifyListener follow the same pattern.
     */
    public static final void showPageView(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12037, null, instance);
    }

    public static final void hidePageView(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12040, null, instance);
    }

    public static final void releasePageView(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12039, null, instance);
    }

    public static final void notifyListener(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12034, null, instance);
    }

    /**
     * Passes the activity as given; no null check is done in Java before dispatch.
     */
    public final void setActivity(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12035, this, activity);
    }

    public final void resetPage() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12058, this, null);
    }

    public final void refreshPage() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12059, this, null);
    }

    public final void onPageShown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12054, this, null);
    }

    public final boolean isPageVisible() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12049, this, null);
    }

    /**
     * The long time is forwarded boxed, after the manager.
     */
    public static final void setEndTime(PageManager instance, long time) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12042, null, instance, time);
    }

    public static final void setPageVisible(PageManager instance, boolean visible) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12043, null, instance, visible);
    }

    /**
     * Forwards the activity, page id and flags in that order after this.
     */
    public final void openPage(Activity context, String pageId, int flags) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12062, this, context, pageId, flags);
    }

    public static final void dismissPage(PageManager instance) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12081, null, instance);
    }

    /**
     * The boolean is forwarded boxed, after the manager.
     */
    public static final void setPageLoaded(PageManager instance, boolean loaded) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12041, null, instance, loaded);
    }

    public static final void setStartTime(PageManager instance, long time) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12084, null, instance, time);
    }

    public final void setPageName(String pageName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12057, this, pageName);
    }

    /**
     * Static setter: the manager and the new view are both arguments.
     */
    public static final void setPageView(PageManager instance, PageView view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12083, null, instance, view);
    }

    public final void setPageIds(List<String> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12060, this, list);
    }

    public static final void setTracker(PageManager instance, PageTracker tracker) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12046, null, instance, tracker);
    }

    public static final void setAdData(PageManager instance, AdConfig2 data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12045, null, instance, data);
    }

    public static final void setClosed(PageManager instance, boolean closed) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12048, null, instance, closed);
    }

    /**
     * Takes a tag string, separate from setPageName, and dispatches it under its own index.
     */
    public final void setPageTag(String tag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12061, this, tag);
    }

    public final void setPageNames(List<String> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12064, this, list);
    }

    /**
     * Returns the boolean dispatch result with no Java-side state check.
     */
    public final boolean isLoaded() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12063, this, null);
    }

    public final void closePage() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12052, this, null);
    }

    public final void startLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12051, this, null);
    }

    public final void stopLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12142, this, null);
    }

    /**
     * Back-press, timeout, success and cancel each dispatch under a distinct index with no
     * arguments.
     */
    public final void onBackPressed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12141, this, null);
    }

    public final void onTimeout() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12144, this, null);
    }

    public final void onSuccess() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12143, this, null);
    }

    public final void onCancel() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12138, this, null);
    }

    /**
     * Single-method callback, so it can be written as a lambda. Its argument is annotated
     * nullable, and implementations must handle null.
     */
    public interface PageActionListener {
        void onResult(@Nullable AdConfig2 config);
    }
}
