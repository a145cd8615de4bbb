/*
 * Static helpers that configure, tear down and clean up three kinds of web view: the platform
 * WebView, the com.tencent.smtt.sdk WebView, and the IWebView wrapper whose getWebView() returns
 * the inner view. Downloads take one path: a listener from setDownloadListener or
 * setIWebViewDownloadListener requests both storage permissions through RxPermissions and reduces
 * the answers to one Permission. A handler then opens a file that is already downloaded, queues a
 * DownloadTask, or offers the app settings screen. Each subscription goes into the caller's
 * CompositeDisposable, which owns its lifetime. The init methods need no call order, and each
 * returns early on a null view.
 */
package com.calmeno.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.calmeno.download.DownloadManager;
import com.calmeno.download.DownloadTask;
import com.calmeno.webview.game.IWebSettings;
import com.calmeno.webview.game.IWebView;
import com.mitabex.basic.net.Config;
import com.mitabex.basic.util.YouthFileUtils;
import com.renrezo.base.utils.YouthLogger;
import com.renrezo.base.utils.YouthThreadUtils;
import com.talrovan.reader.util.YouthCatchHelper;
import com.talrovan.reader.util.YouthPackageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import net.ralterio.kit.utils.rxpermissions2.Permission;
import net.ralterio.kit.utils.rxpermissions2.RxPermissions;

public class WebViewUtils {
    /**
     * Log tag used by deleteRecursively and clearWebViewCaches.
     */
    private static final String TAG = "WebViewUtils";

    /**
     * Used by IWebView download listeners; asks for both storage permissions and routes the
     * combined result to handleDownloadPermissionAlt. The user agent, disposition, MIME type and length are
     * taken but not used.
     */
    private static void requestStoragePermission(CompositeDisposable compositeDisposable, final FragmentActivity context,
                                                 final String url,
                                                 String userAgent,
                                                 String contentDisposition,
                                                 String mimeType,
                                                 long contentLength) {
        // The answers are folded into one Permission for both requested permissions, so the
        // handler runs once for a single download.
        Disposable disposable = new RxPermissions(context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .reduce(WebViewUtils::combinePermissions)
                .subscribe(permission -> handleDownloadPermissionAlt(url, context, permission),
                        Throwable::printStackTrace);
        // Keeping the subscription in the caller's container lets the caller cancel a pending
        // request, for example when the screen closes, so the handler does not run after disposal.
        compositeDisposable.add(disposable);
    }

    /**
     * Granted only when both are; asking again is still possible when either can ask.
     */
    private static Permission combinePermissions(Permission a, Permission b) {
        // With two requested permissions, reduce calls this once. For example, write granted and
        // read denied with rationale true gives granted false and rationale true, so the handler
        // neither downloads nor shows the settings dialog.
        return new Permission(a.name + ", " + b.name, a.granted && b.granted,
                a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale);
    }

    /**
     * Negative-button action for the settings dialog; it closes the dialog and ignores the button
     * index.
     */
    private static void dismissDialog(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Positive-button action that opens the app's detail settings page so storage can be granted
     * by hand; an AlertDialog button closes the dialog itself, so there is no dismiss call here.
     */
    private static void openAppSettings(final FragmentActivity context, final DialogInterface dialogInterface, int i) {
        YouthPackageUtils.INSTANCE.openAppDetailSettings(context);
    }

    /**
     * Acts on the combined storage answer for a platform WebView download. When granted, it opens
     * the file if isDownloaded reports it present and otherwise queues a new download. When denied
     * with no rationale, it shows a dialog that points to settings. A denial that still allows a
     * rationale does nothing, so the next download asks again.
     */
    private static void handleDownloadPermission(final String url, final FragmentActivity context, Permission permission) throws Exception {
        if (permission.granted) {
            // Both lookups take the raw URL; the file is fetched even when nothing is downloaded
            // yet, so its path can be put on the new task.
            boolean isDown = YouthFileUtils.INSTANCE.isDownloaded(url);
            final File file = YouthFileUtils.INSTANCE.getApkFile(url);
            // An existing download is only opened; a null file or a null intent from
            // buildOpenFileIntent ends the handler with no feedback.
            if (isDown) {
                if (file != null) {
                    Intent intent = YouthPackageUtils.INSTANCE.buildOpenFileIntent(context, file.getAbsolutePath());
                    if (intent != null)
                        context.startActivity(intent);
                }
            } else if (!context.isFinishing()) {
                // Reached only when the file is absent and the activity is not finishing; a
                // finishing activity gets no task.
                DownloadTask task = new DownloadTask();
                task.setUrl(url);
                task.setTitle("下载文件");
                task.setDescription("正在下载文件...");
                task.setProgress(0);
                // The test matches ".apk" anywhere in the URL, so "/files/a.apk?v=2" is typed APK
                // while "/files/a.zip" is typed FILE.
                if (url.lastIndexOf(".apk") != -1) {
                    task.setFileType("APK");
                } else {
                    task.setFileType("FILE");
                }
                // A notification id taken from the URL hash gives repeated downloads of one URL
                // the same id; distinct URLs with equal hashes would share one as well.
                task.setNotifyId(url.hashCode());
                // A path is set only when getApkFile returned a file; otherwise the task carries
                // no path.
                if (!url.isEmpty() && file != null) {
                    task.setFilePath(file.getAbsolutePath());
                }
                // With these flags off, the file is opened only when a later download event for
                // the same URL finds it already downloaded and takes the branch above.
                task.setAutoInstall(false);
                task.setReportProgress(false);
                DownloadManager.startDownload(context, task);
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            // After a denial, a false rationale is the platform's sign that the system prompt will
            // not appear again, so only the settings screen can grant the permission now.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("系统检测到应用缺少 存储权限 \n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                    .setNegativeButton("不授权", (dialog, id) -> dismissDialog(dialog, id))
                    .setPositiveButton("去设置", (dialog, id) -> openAppSettings(context, dialog, id)).create().show();
        }
    }

    /**
     * Platform WebView counterpart of requestStoragePermission: the same request and reduction,
     * but the result goes to handleDownloadPermission. User agent, disposition, MIME type and
     * length are not used.
     */
    private static void requestDownloadPermission(CompositeDisposable compositeDisposable,
                                                  final FragmentActivity context,
                                                  final String url,
                                                  String userAgent,
                                                  String contentDisposition,
                                                  String mimeType,
                                                  long contentLength) {
        Disposable disposable = new RxPermissions(context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .reduce(WebViewUtils::combinePermissions)
                .subscribe(permission -> handleDownloadPermission(url, context, permission),
                        Throwable::printStackTrace);
        // Same ownership rule: disposing the caller's container drops a pending request.
        compositeDisposable.add(disposable);
    }

    /**
     * 清除下载回调
     */
    public static void clearDownloadListener(IWebView webView) {
        // A null view is ignored.
        if (webView == null)
            return;
        // Passing null removes the listener installed by setIWebViewDownloadListener, so later
        // downloads no longer request permissions.
        webView.setDownloadListener(null);
    }

    /**
     * Installs a listener on a platform WebView; every download the page starts triggers a new
     * permission request, including one for a URL already in progress.
     */
    public static void setDownloadListener(FragmentActivity context, WebView webView, CompositeDisposable compositeDisposable) {
        if (webView == null)
            return;
        // Only the URL reaches the handler; the other four listener arguments are passed along but
        // go unused.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> requestDownloadPermission(compositeDisposable, context, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    /**
     * IWebView counterpart; its downloads go through requestStoragePermission to
     * handleDownloadPermissionAlt.
     */
    public static void setIWebViewDownloadListener(FragmentActivity context, IWebView webView,
                                                   CompositeDisposable compositeDisposable) {
        if (webView == null)
            return;
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> requestStoragePermission(compositeDisposable, context, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    /**
     * Walks the tree depth first and deletes only regular files, so directories, including the one
     * passed in, remain. A missing path is only logged. Any exception is printed and swallowed at
     * the level where it happens, so one failing child does not stop its siblings.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    // listFiles returns null on an I/O error; reading its length then throws, and
                    // the catch below ends the walk of this directory.
                    File[] listFile = file.listFiles();
                    for (int i = 0; i < listFile.length; i++) {
                        deleteRecursively(listFile[i]);
                    }
                } else {
                    boolean deleted = file.delete();
                    // The delete result is logged, not acted on; false leaves the file in place.
                    Log.i(TAG, "delete file path= " + file.getAbsolutePath() + " delete -> " + deleted);
                }
            } else {
                Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears down a platform WebView in a fixed order. It detaches the view from its parent first,
     * then stops loading, drops the download, chrome and client callbacks, and disables
     * JavaScript. It then clears history and content and calls destroy last, because a destroyed
     * WebView must not be used. Any Throwable is printed and swallowed, so a failing step skips
     * the steps after it.
     */
    public static void destroySystemWebView(WebView webView) {
        try {
            // The parent is cast to ViewGroup because removeView is declared there.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.setDownloadListener(null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // JavaScript is switched off before destroy so no script runs during the remaining
            // teardown steps.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.freeMemory();
            webView.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * IWebView counterpart of destroySystemWebView with the same order. It neither clears the
     * download listener nor calls freeMemory, so removing that listener is left to
     * clearDownloadListener.
     */
    public static void destroyWebView(IWebView webView) {
        try {
            // Detaching uses the inner view from getWebView(), the view that sits in the layout,
            // not the wrapper.
            ViewParent parent = webView.getWebView().getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView.getWebView());
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // Settings are reached through the wrapper's getSetting(), so the same call works for
            // either inner view type.
            webView.getSetting().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            ((ViewGroup) webView.getWebView()).removeAllViews();
            webView.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除WebView cache目录所有数据
     */
    public static void clearWebViewCaches(final Activity activity) {
        // The deletion is handed to YouthThreadUtils.runAsync. The Runnable captures the activity,
        // which keeps it reachable until the task has run.
        YouthThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // A null activity turns the task into a no-op.
                if (activity != null) {
                    try {
                        // Database deletion has its own try, so a failure there still lets the
                        // directory cleanup below run.
                        activity.deleteDatabase("webview.db");
                        activity.deleteDatabase("webviewCache.db");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // app_webview sits in the app's data directory, the parent of getFilesDir(); a
                    // files dir of /data/data/pkg/files gives /data/data/pkg/app_webview.
                    // webviewCache sits under getCacheDir().
                    File appCacheDir = new File(activity.getFilesDir().getParent() + "/app_webview");
                    // This log prints the parent directory, not the full app_webview path.
                    Log.e(TAG, "appCacheDir path=" + activity.getFilesDir().getParent());
                    File webviewCacheDir = new File(activity.getCacheDir().getAbsolutePath() + "/webviewCache");
                    Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
                    // Each directory is emptied only if it exists; deleteRecursively leaves the
                    // folders themselves in place.
                    if (webviewCacheDir.exists()) {
                        deleteRecursively(webviewCacheDir);
                    }
                    if (appCacheDir.exists()) {
                        deleteRecursively(appCacheDir);
                    }
                }
            }
        });
    }

    /**
     * for local webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initSystemWebViewSettings(final WebView webView) {
        // Configures a platform WebView in one pass: text and zoom, cookies, scrolling,
        // JavaScript, storage under the app-private database directory, file access, analytics
        // reporting and caching. A null view returns before anything changes.
        if (webView == null)
            return;
        // Logged at error level under the name initLocalWebViewSettings.
        YouthLogger.error("webview", "initLocalWebViewSettings -->" + webView);
        WebSettings webSettings = webView.getSettings();
        try {
            // A text zoom of 100 percent keeps page text at its own size whatever the system font
            // scale; the try keeps a failure here from stopping the rest.
            webSettings.setTextZoom(100);
            webSettings.setLoadWithOverviewMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With multiple windows off, links that target a new window load in this same view.
        webSettings.setSupportMultipleWindows(false);

        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // while still blocking others, such as scripts.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed per view, while setAcceptCookie applies to the app's
        // whole cookie store.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // DEBUG 模式 为了 Chrome
        WebView.setWebContentsDebuggingEnabled(Config.INSTANCE.getDevelop());

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        // 设置长按事件
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        // 支持 js
        webSettings.setJavaScriptEnabled(true);
        // Scripts may call window.open without a user gesture, although the multiple-window
        // support above is off.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);

        // getDir returns app_database inside the app data directory and creates it if missing; the
        // database and geolocation settings below share this path.
        String dir = webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        // Each storage group has its own try, so a failure in one still leaves the others set.
        try {
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setScrollContainer(false);
        // File and content access are turned on, but file URLs cannot read other files or origins,
        // and password saving is off.
        allowFileAccess(webView);

        // Analytics registration runs through YouthCatchHelper.tryCatch, after the access settings
        // above.
        YouthCatchHelper.INSTANCE.tryCatch(() -> reportWebViewToSensors(webView));
        // No layer here, unlike initWebViewSettings with isSystem true and
        // initX5WebViewSettingsLite, which set a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // 不要绘制缓存功能
        webView.setDrawingCacheEnabled(false);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Built-in pinch zoom is on with the on-screen zoom buttons hidden, and LOAD_DEFAULT
        // follows the normal HTTP cache rules.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Used only by initSystemWebViewSettings: it opens file and content scheme access, keeps file
     * URLs from reading other files or any origin, and turns password saving off.
     */
    private static void allowFileAccess(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * X5 counterpart of initSystemWebViewSettings with the same steps plus an app cache, but with
     * no analytics report and no change to file or content access. It returns early if the view or
     * its settings are null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initX5WebViewSettings(final com.tencent.smtt.sdk.WebView webView) {
        if (webView == null)
            return;
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        if (webSettings == null)
            return;
        YouthLogger.error("webview", "initLocalWebViewSettings -->" + webView);
        try {
            webSettings.setTextZoom(100);
            webSettings.setLoadWithOverviewMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setSupportMultipleWindows(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookie acceptance is set on the platform CookieManager, while third-party cookies for
        // this view go through the SDK's own CookieManager.
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // DEBUG 模式 为了 Chrome
        WebView.setWebContentsDebuggingEnabled(Config.INSTANCE.getDevelop());

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        // 设置长按事件
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        // 支持 js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);

        String dir = webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        try {
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(dir);
            // 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MiB cap, kept in the same database directory.
            webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setScrollContainer(false);
        // Unlike allowFileAccess, this leaves file and content access unchanged and only blocks
        // cross access from file URLs and password saving.
        applyX5SecuritySettings(webView);

        // No layer type here, in contrast with the Lite variant's hardware layer.
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // 不要绘制缓存功能
        webView.setDrawingCacheEnabled(false);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
    }

    /**
     * Used only by initWebViewSettings; for IWebView, plain file access is turned off as well,
     * which is stricter than the platform-only allowFileAccess.
     */
    private static void applyRestrictedSettings(IWebView webView) {
        IWebSettings webSettings = webView.getSetting();
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Used by both X5 initializers; file and content access keep whatever value the view already
     * has.
     */
    private static void applyX5SecuritySettings(com.tencent.smtt.sdk.WebView webView) {
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Configures any IWebView; the isSystem flag only decides whether a hardware layer is set. A
     * null view or null settings return early. Restricted file settings are applied near the end
     * and analytics reporting last.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebViewSettings(IWebView webView, boolean isSystem) {
        if (webView == null)
            return;
        IWebSettings webSettings = webView.getSetting();
        if (webSettings == null)
            return;
        // Text zoom and DOM storage are set before the try blocks, so an exception from them
        // aborts the whole method.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is enabled inside a try; a failure is printed and the remaining settings
        // still apply.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setSupportMultipleWindows(false);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The cookie call depends on the inner view's type: a platform WebView uses the platform
        // manager, and anything else is cast to the SDK WebView.
        if (webView.getWebView() instanceof WebView)
            cookieManager.setAcceptThirdPartyCookies((WebView) webView.getWebView(), true);
        else
            com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptThirdPartyCookies((com.tencent.smtt.sdk.WebView) webView.getWebView(), true);
        // DEBUG 模式 为了 Chrome
        WebView.setWebContentsDebuggingEnabled(Config.INSTANCE.getDevelop());

        webView.getWebView().setVerticalScrollBarEnabled(false);
        webView.getWebView().setHorizontalScrollBarEnabled(false);
        // The overlay setting goes through the wrapper, while the scroll bar calls around it go to
        // the inner view.
        webView.setVerticalScrollbarOverlay(false);
        // 设置长按事件
        webView.getWebView().setLongClickable(true);
        webView.getWebView().setScrollbarFadingEnabled(true);

        // Only true sets a hardware layer; false leaves the layer type as it was.
        if (isSystem) {
            webView.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // 支持 js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);

        // The same database directory as the other initializers; storage, the 5,242,880-byte app
        // cache and geolocation all share it.
        String dir = webView.getWebView().getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        try {
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //启用缓存
            webSettings.setAppCacheEnabled(true);
            //设置缓存的路径
            webSettings.setAppCachePath(dir);
            //设置缓存的大小
            webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The restricted settings run after the storage blocks, turning off file access and cross
        // access from file URLs.
        applyRestrictedSettings(webView);
        webView.getWebView().setScrollContainer(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Analytics reporting comes last; reportIWebViewToSensors picks the SensorsData call from
        // the wrapper type.
        YouthCatchHelper.INSTANCE.tryCatch(() -> reportIWebViewToSensors(webView));
    }

    /**
     * A lighter X5 setup with the same storage and app cache as initX5WebViewSettings. It makes no
     * third-party cookie call, always sets a hardware layer, skips render priority, zoom and cache
     * mode, and writes no log line.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initX5WebViewSettingsLite(final com.tencent.smtt.sdk.WebView webView) {
        if (webView == null)
            return;
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        if (webSettings == null)
            return;
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setSupportMultipleWindows(false);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // DEBUG 模式 为了 Chrome
        WebView.setWebContentsDebuggingEnabled(Config.INSTANCE.getDevelop());

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        // 设置长按事件
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);

        // Always a hardware layer, whereas initX5WebViewSettings sets none.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 支持 js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);

        String dir = webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        try {
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //启用缓存
            webSettings.setAppCacheEnabled(true);
            //设置缓存的路径
            webSettings.setAppCachePath(dir);
            //设置缓存的大小
            webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setScrollContainer(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Security settings come last here, after all storage and media settings.
        applyX5SecuritySettings(webView);
    }

    /**
     * Registers the platform view through SensorsData's showUpWebView, with the flag set to true.
     */
    private static void reportWebViewToSensors(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }

    private static void reportIWebViewToSensors(IWebView webView) {
        // The check is on the wrapper class game.X5WebView; any other wrapper is treated as
        // holding a platform WebView and cast.
        if (webView instanceof com.calmeno.webview.game.X5WebView)
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView.getWebView(), true);
        else
            SensorsDataAPI.sharedInstance().showUpWebView(((WebView) webView.getWebView()), true);
    }

    /**
     * Negative-button action for the IWebView path; it behaves the same as dismissDialog.
     */
    private static void dismissDialogAlt(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Positive-button action for the IWebView path; it behaves the same as openAppSettings.
     */
    private static void openAppSettingsAlt(final FragmentActivity context, final DialogInterface dialogInterface, int i) {
        YouthPackageUtils.INSTANCE.openAppDetailSettings(context);
    }

    /**
     * Makes the same decisions as handleDownloadPermission but is reached from IWebView downloads
     * through requestStoragePermission; the two must be changed together for both web view kinds
     * to behave alike.
     */
    private static void handleDownloadPermissionAlt(final String url, final FragmentActivity context, Permission permission) throws Exception {
        if (permission.granted) {
            boolean isDown = YouthFileUtils.INSTANCE.isDownloaded(url);
            final File file = YouthFileUtils.INSTANCE.getApkFile(url);
            if (isDown) {
                if (file != null) {
                    Intent intent = YouthPackageUtils.INSTANCE.buildOpenFileIntent(context, file.getAbsolutePath());
                    if (intent != null)
                        context.startActivity(intent);
                }
            } else if (!context.isFinishing()) {
                DownloadTask task = new DownloadTask();
                task.setUrl(url);
                task.setTitle("下载文件");
                task.setDescription("正在下载文件...");
                task.setProgress(0);
                // The same ".apk"-anywhere test: "/files/a.apk?x=1" is typed APK.
                if (url.lastIndexOf(".apk") != -1) {
                    task.setFileType("APK");
                } else {
                    task.setFileType("FILE");
                }
                // Same URL-hash notification id, so one URL always maps to one id.
                task.setNotifyId(url.hashCode());
                if (!url.isEmpty() && file != null) {
                    task.setFilePath(file.getAbsolutePath());
                }
                task.setAutoInstall(false);
                task.setReportProgress(false);
                // Queued only when the file is absent and the activity is still running.
                DownloadManager.startDownload(context, task);
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("系统检测到应用缺少 存储权限 \n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                    .setNegativeButton("不授权", (dialog, id) -> dismissDialogAlt(dialog, id))
                    .setPositiveButton("去设置", (dialog, id) -> openAppSettingsAlt(context, dialog, id)).create().show();
        }
    }

}
