/*
 * Keeps the ad page's views, flags, counters and tasks in static fields and exposes one instance,
 * INSTANCE. Every method body is one call into the dispatcher class from com.baidu.protect.sdk
 * with a fixed code: instance methods pass the manager as receiver, while each static access*
 * helper passes null there and the manager as its first argument, followed by any extra value.
 * Loading the class builds the singleton, a main-looper Handler, four state handlers that each
 * receive the singleton, and the shared Runnables and ViewActions object. Activities and views are
 * held only through WeakReference fields.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.support.util.ErrorReporter;
import com.zalroro.ad.yzz.view.WbDisplayView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 广告页视图管理单例，各方法的实现按编号交由加固 SDK 执行。
 */
public final class AdViewManager {
    /**
     * Static flags start false and, like every field here, live on the class rather than on
     * INSTANCE, so all code in the process sees one shared copy.
     */
    public static boolean isAdShown;
    /**
     * A weak holder lets the view be collected once nothing else references it, so get() may
     * return null at any time and every reader must check it; accessSetViewRefB takes a whole
     * WeakReference, not a View.
     */
    public static WeakReference<View> viewRefB;
    public static boolean isDestroyed;
    public static boolean isReady;
    /**
     * Weak, so this field alone never keeps an Activity alive after it finishes;
     * accessGetActivityRef returns and accessSetActivityRef takes the WeakReference itself, and
     * callers still need a null check on get().
     */
    public static WeakReference<Activity> activityRef;

    /**
     * 全局保持的 WebViewBridge 实例。
     */
    public static WebViewBridge holder;
    /**
     * Counters and indices start at zero; accessSetState, accessSetRetryCount, accessSetCount and
     * accessSetIndex are the helpers here that take an int.
     */
    public static int state;
    public static int retryCount;
    public static boolean isLoading;
    public static boolean isVisible;
    public static boolean isPaused;
    public static long lastTime;
    /**
     * Starts null and is not assigned during class initialization; setConfig is the instance
     * method here that takes a PageConfig.
     */
    public static PageConfig config;
    public static boolean isClosed;
    /**
     * Starts null and is not assigned during class initialization, so it must be set before any
     * code synchronizes on it, since synchronizing on null throws NullPointerException.
     */
    public static Object lock;
    public static int count;
    public static int index;
    /**
     * With viewRefB these make five weak view holders, each paired with its own accessSetViewRef
     * helper that takes a WeakReference.
     */
    public static WeakReference<View> viewRefW;
    public static WeakReference<View> viewRefX;
    public static WeakReference<View> viewRefY;
    public static WeakReference<View> viewRefZ;

    /**
     * 交互页面管理器的全局对象实例引用。
     */
    @NotNull
    public static final AdViewManager INSTANCE = new AdViewManager();

    /**
     * 主线程 Handler。
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Initial capacity 10 leaves room beyond the four handlers added in the static block; the list
     * is mutable, non-final and shared, and accessGetCallbacks returns an ArrayList.
     */
    public static ArrayList<AdViewState> callbacks = new ArrayList<>(10);
    /**
     * Final and created once at class load, so this SdkFlagChecker instance stays the same for the
     * life of the process.
     */
    public static final SdkFlagChecker listenerHolder = new SdkFlagChecker();
    /**
     * Set true even when a handler constructor fails, so it shows that class initialization
     * finished, not that all four handlers are in the list.
     */
    public static boolean isInitialized;
    public static ViewActions viewActions;
    /**
     * The task fields are static and non-final, so they can be swapped; code that posts one to
     * mainHandler and later cancels it must pass the same instance, because
     * Handler.removeCallbacks matches a Runnable by identity.
     */
    public static RefreshTaskJ showTask;
    public static RefreshTaskK hideTask;
    /**
     * Refers to the shared NoopTaskH singleton, so this field and any other user of
     * NoopTaskH.INSTANCE hold the very same object.
     */
    public static Runnable loadTask;
    public static Runnable resetTask;

    static {
        // The four handlers are constructed in a fixed order inside one try, so the first
        // constructor that throws stops the rest: a failure in TimedPage, for example, leaves only
        // FeedAdManager and TimedAdState, two entries instead of four.
        try {
            // INSTANCE is declared above this block and static initializers run in source order,
            // so each handler receives the finished singleton instead of null; moving the block
            // above INSTANCE would break that.
            callbacks.add(new FeedAdManager(INSTANCE));
            callbacks.add(new TimedAdState(INSTANCE));
            callbacks.add(new TimedPage(INSTANCE));
            callbacks.add(new SplashAdLoader(INSTANCE));
        } catch (Throwable error) {
            // Catching Throwable keeps a handler failure from escaping the static initializer,
            // which would otherwise fail with ExceptionInInitializerError and make every later use
            // of AdViewManager throw NoClassDefFoundError.
            ErrorReporter.Companion.reportError(error);
        }
        // Runs after the try, so the flag and the task objects below are set up whether or not a
        // handler failed.
        isInitialized = true;
        viewActions = new ViewActions();
        showTask = new RefreshTaskJ();
        hideTask = new RefreshTaskK();
        loadTask = NoopTaskH.INSTANCE;
        // Anonymous Runnable that forwards itself with a null argument; having no named type, it
        // can only be reached through resetTask.
        resetTask = new Runnable() {
            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11346, this, null);
            }
        };
    }

    /**
     * Object-returning helpers cast the dispatcher's result, so a value of the wrong type fails
     * here with ClassCastException, while null passes through and must be handled by the caller.
     */
    public static final PageConfig accessGetConfig(AdViewManager manager) {
        return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11400, null, manager);
    }

    public static final WeakReference accessGetActivityRef(AdViewManager manager) {
        return (WeakReference) A0e441261900a35f199a5577b926bef834f80ec68.l(-11396, null, manager);
    }

    public static final Handler accessGetHandler(AdViewManager manager) {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-11422, null, manager);
    }

    public static final ViewActions accessGetViewActions(AdViewManager manager) {
        return (ViewActions) A0e441261900a35f199a5577b926bef834f80ec68.l(-11424, null, manager);
    }

    public static final WebViewBridge accessGetHolder(AdViewManager manager) {
        return (WebViewBridge) A0e441261900a35f199a5577b926bef834f80ec68.l(-11423, null, manager);
    }

    /**
     * Void access helpers forward the manager with no value of their own, and the dispatcher gets
     * null in the receiver slot.
     */
    public static final void accessCancelTimeout(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11413, null, manager);
    }

    public static final void accessFinishLoad(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11416, null, manager);
    }

    public static final void accessResetRetry(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11415, null, manager);
    }

    public static final void accessCheckState(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11410, null, manager);
    }

    /**
     * findBridge, findWebView and createBridge each take a ViewGroup as their only argument and
     * cast the result to their return type; accessFindBridge forwards a group after the manager.
     */
    public final WebViewBridge findBridge(ViewGroup group) {
        return (WebViewBridge) A0e441261900a35f199a5577b926bef834f80ec68.l(-11501, this, group);
    }

    public final WebView findWebView(ViewGroup group) {
        return (WebView) A0e441261900a35f199a5577b926bef834f80ec68.l(-11490, this, group);
    }

    public final WebViewBridge createBridge(ViewGroup group) {
        return (WebViewBridge) A0e441261900a35f199a5577b926bef834f80ec68.l(-11517, this, group);
    }

    /**
     * No-argument instance methods like this pass the manager as receiver and null as the
     * argument.
     */
    public final void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11507, this, null);
    }

    /**
     * Boolean queries return the dispatcher's boolean unchanged; nothing is cached here, so every
     * call goes through the dispatcher again.
     */
    public final boolean canShow() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11470, this, null);
    }

    /**
     * The long comes back directly with no cast, so unlike the object getters this path cannot
     * throw ClassCastException.
     */
    public final long getElapsedTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-11469, this, null);
    }

    /**
     * The result is cast to a raw List and returned as List<AdState>, so element types are not
     * checked here; a wrong element surfaces only when a caller reads it as AdState.
     */
    public final List<AdState> getAdStates() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11472, this, null);
    }

    public final PageConfig getConfig() {
        return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11471, this, null);
    }

    public final boolean hasContent() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11462, this, null);
    }

    public static final WebViewBridge accessFindBridge(AdViewManager manager, ViewGroup group) {
        return (WebViewBridge) A0e441261900a35f199a5577b926bef834f80ec68.l(-11449, null, manager, group);
    }

    public static final ArrayList accessGetCallbacks(AdViewManager manager) {
        return (ArrayList) A0e441261900a35f199a5577b926bef834f80ec68.l(-11404, null, manager);
    }

    /**
     * accessIsAdShown, accessIsClosed and accessIsDestroyed return a boolean for the given
     * manager, while the static fields isAdShown, isClosed and isDestroyed can also be read
     * directly.
     */
    public static final boolean accessIsAdShown(AdViewManager manager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11418, null, manager);
    }

    public static final boolean accessIsClosed(AdViewManager manager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11417, null, manager);
    }

    public static final void accessClearViews(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11420, null, manager);
    }

    public static final void accessRestoreViews(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11419, null, manager);
    }

    public static final void accessScheduleTimeout(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11414, null, manager);
    }

    public static final boolean accessIsDestroyed(AdViewManager manager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11409, null, manager);
    }

    public final void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11489, this, null);
    }

    public final void enterBackground() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11513, this, null);
    }

    public final void enterForeground() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11510, this, null);
    }

    public final void update() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11512, this, null);
    }

    public final void retry() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11506, this, null);
    }

    public final void clear() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11508, this, null);
    }

    public final boolean isEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11466, this, null);
    }

    public final boolean isLoaded() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11465, this, null);
    }

    public final boolean isExpired() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11468, this, null);
    }

    public final boolean isAvailable() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11467, this, null);
    }

    /**
     * Each view-reference setter takes a complete WeakReference, so a caller holding a plain View
     * must wrap it first, for example new WeakReference<>(view).
     */
    public static final void accessSetViewRefZ(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11395, null, manager, reference);
    }

    public static final void accessSetViewRefB(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11421, null, manager, reference);
    }

    public final void start() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11504, this, null);
    }

    /**
     * display, attach and dismiss each pass the Activity as the single argument; accessAttach
     * forwards an Activity after the manager.
     */
    public final void display(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11492, this, activity);
    }

    public final void stop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11520, this, null);
    }

    /**
     * attachTo takes a ViewGroup as its only argument, and accessAttachTo passes one after the
     * manager.
     */
    public final void attachTo(ViewGroup group) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11516, this, group);
    }

    /**
     * loadUrl and openUrl take the URL as their only argument, with static forms accessLoadUrl and
     * accessOpenUrl that pass it after the manager.
     */
    public final void loadUrl(String url) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11505, this, url);
    }

    public static final void accessNotifyFailed(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11443, null, manager);
    }

    /**
     * The int goes through as a second value after the manager with no range check on the Java
     * side, so a negative value reaches the dispatcher as given.
     */
    public static final void accessSetIndex(AdViewManager manager, int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11399, null, manager, value);
    }

    public final void attach(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11503, this, activity);
    }

    public final void dismiss(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11519, this, activity);
    }

    /**
     * isHandledUrl, isAdUrl, isBlockedUrl, isAllowedUrl and checkUrl each take a URL and return a
     * boolean under a distinct code, so they are separate checks and one cannot stand in for
     * another.
     */
    public final boolean isHandledUrl(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11509, this, url);
    }

    public final void openUrl(String url) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11511, this, url);
    }

    public static final void accessSetRetryCount(AdViewManager manager, int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11406, null, manager, value);
    }

    public static final void accessSetCount(AdViewManager manager, int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11403, null, manager, value);
    }

    public static final void accessSetViewRefY(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11394, null, manager, reference);
    }

    /**
     * Takes the Activity and the WebView as two arguments, in that order.
     */
    public final void attachWebView(Activity activity, WebView webView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11498, this, activity, webView);
    }

    public static final void accessAttachTo(AdViewManager manager, ViewGroup group) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11405, null, manager, group);
    }

    public static final void accessSetViewRefX(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11398, null, manager, reference);
    }

    /**
     * Boolean setters pass the flag after the manager; accessSetPaused, accessSetVisible,
     * accessSetLoading and accessSetReady are the ones here.
     */
    public static final void accessSetPaused(AdViewManager manager, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11393, null, manager, flag);
    }

    /**
     * Arguments go in the order view, Activity, duration, flag; accessShowView passes the same
     * four in the same order after the manager.
     */
    public final void showView(View view, Activity activity, long duration, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11497, this, view, activity, duration, flag);
    }

    public static final void accessOpenUrl(AdViewManager manager, String url) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11408, null, manager, url);
    }

    public static final void accessSetVisible(AdViewManager manager, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11397, null, manager, flag);
    }

    public final void setConfig(PageConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11500, this, config);
    }

    public final boolean isAdUrl(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11515, this, url);
    }

    /**
     * The evaluate family takes a script string and then a WebViewBridge; evaluate, evaluateLater,
     * accessEvaluate and accessEvaluateLater each use their own code.
     */
    public static final void accessEvaluateLater(AdViewManager manager, String script, WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11407, null, manager, script, bridge);
    }

    public final void bindBridge(WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11499, this, bridge);
    }

    public final boolean isBlockedUrl(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11514, this, url);
    }

    public static final void accessNotifyReady(AdViewManager manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11452, null, manager);
    }

    public static final void accessSetViewRefW(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11402, null, manager, reference);
    }

    public static final void accessSetState(AdViewManager manager, int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11451, null, manager, value);
    }

    public static final void accessSetLoading(AdViewManager manager, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11401, null, manager, flag);
    }

    public static final void accessAttach(AdViewManager manager, Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11446, null, manager, activity);
    }

    public final void evaluateLater(String script, WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11491, this, script, bridge);
    }

    public static final void accessShowView(AdViewManager manager, View view, Activity activity, long duration, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11445, null, manager, view, activity, duration, flag);
    }

    public final boolean isAllowedUrl(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11518, this, url);
    }

    public static final void accessSetHolder(AdViewManager manager, WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11448, null, manager, bridge);
    }

    public static final void accessLoadUrl(AdViewManager manager, String url) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11447, null, manager, url);
    }

    public static final void accessEvaluate(AdViewManager manager, String script, WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11442, null, manager, script, bridge);
    }

    public static final void accessSetActivityRef(AdViewManager manager, WeakReference reference) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11441, null, manager, reference);
    }

    public static final void accessSetReady(AdViewManager manager, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11444, null, manager, flag);
    }

    public final void setDisplayView(WbDisplayView view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11494, this, view);
    }

    public final void evaluate(String script, WebViewBridge bridge) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11493, this, script, bridge);
    }

    public final void setEnabled(boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11496, this, flag);
    }

    public final boolean checkUrl(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11495, this, url);
    }

    public final void removeViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11412, this, null);
    }

    public final void destroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11411, this, null);
    }

    public final boolean isShowing() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11502, this, null);
    }

    /**
     * showLoading, hideLoading, scheduleShow, scheduleHide, cancelShow, cancelHide, notifyShown
     * and notifyClosed take no arguments and return nothing, so they report nothing back to the
     * caller.
     */
    public final void showLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11461, this, null);
    }

    public final void hideLoading() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11464, this, null);
    }

    public final void scheduleShow() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11463, this, null);
    }

    public final void scheduleHide() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11458, this, null);
    }

    public final void cancelShow() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11457, this, null);
    }

    public final void cancelHide() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11460, this, null);
    }

    public final void notifyShown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11459, this, null);
    }

    public final void notifyClosed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11486, this, null);
    }

    /**
     * One ViewActions object is created in the static block and kept in viewActions; its seven
     * no-argument methods each forward the ViewActions instance itself rather than the manager.
     */
    public static final class ViewActions {
        public final void show() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11333, this, null);
        }

        public final void hide() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11336, this, null);
        }

        public final void pause() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11335, this, null);
        }

        public final void resume() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11330, this, null);
        }

        public final void load() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11329, this, null);
        }

        public final void remove() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11332, this, null);
        }

        public final void refresh() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11331, this, null);
        }
    }
}
