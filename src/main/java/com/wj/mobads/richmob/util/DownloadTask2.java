/*
 * Downloads a file over HTTP into the directory from DownloadDirs and, for APK downloads, opens
 * the system installer on the result. The constructor fixes the save directory. startDownload then
 * derives the file name, reads a saved byte offset for that name into the shared static
 * downloadOffset, and starts an HttpRequest. That request's DownloadControl callbacks forward to
 * the listener through a weak reference. installApk builds a content URI through a provider class
 * loaded by name and starts a view intent for it.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.richmob.common.FileUriResolver;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.LoadCallback;
import com.wj.mobads.richmob.http.HttpRequest;
import com.wj.mobads.richmob.http.ResponseHandler;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 异步下载文件任务
 */

public final class DownloadTask2 {

    /**
     * Static, so it is shared by every task: each startDownload overwrites it with the offset
     * stored for its own file name.
     */
    public static long downloadOffset;

    public String fileName;
    public String url;
    public String saveDir;
    public boolean installOnFinish;
    public LoadCallback listener;

    public boolean paused;
    public Context context;
    public Context appContext;
    public int downloadType;
    public WeakReference<LoadCallback> listenerRef;

    public DownloadTask2(Context context, String url, LoadCallback listener) {
        this.listener = listener;
        listenerRef = new WeakReference<>(listener);
        this.paused = false;
        this.context = context;
        // 1 selects the APK path, which means an md5-named .apk file and an install attempt on
        // success; any other value uses a timestamp name.
        this.downloadType = 1;
        this.appContext = context;
        this.url = url;
        this.installOnFinish = true;
        DownloadDirs dirManager = DownloadDirs.getInstance();
        dirManager.init(context);
        // init must run before getFileDir; the absolute path is captured here, so the task keeps
        // this directory for its whole life.
        this.saveDir = dirManager.getFileDir().getAbsolutePath();
    }

    public void startDownload() {
        if (downloadType == 1) {
            // Hashing the URL gives the same name for the same URL on every call, which lets the
            // offset saved under that name be found again.
            this.fileName = RichUtils.md5Hex(url) + ".apk";
        } else {
            // Keeps the URL text from its last dot as the extension, e.g. a URL ending in
            // /v/clip.mp4 at millis T gives T.mp4; with no dot lastIndexOf returns -1 and
            // substring throws.
            this.fileName = System.currentTimeMillis() + url.substring(url.lastIndexOf(".")) + "";
        }

        // Reads the offset saved under the file name, or 0 when none is stored.
        downloadOffset = PrefsStore.getInstance(this.appContext).prefs.getLong(fileName, 0L);
        RichLog.debugWithTag("RichDownLoadUtil", LogMessageBuilder.newBuilder("startDownload --start--").append(fileName).append("--").append(url).toString());
        // The handler reaches the listener only through listenerRef, so once the listener is
        // collected its callbacks are dropped.
        new HttpRequest("GET_DOWN_LOAD", url, new DownloadControl(this, saveDir, fileName) {
            @Override
            public void onError(String error) {
                // A download error is passed on to the listener as onStart.
                RichLog.debugWithTag("RichDownLoadUtil", "startDownload --onError--" + error);
                if (listenerRef.get() != null) {
                  listenerRef.get().onStart();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listenerRef.get() != null) {
                  listenerRef.get().onProgress(progress);
                }
            }

            @Override
            public void onSuccess(Object data) {
                File result = (File) data;
                if (result != null) {
                    // A non-null File result is passed to the listener's onError as its absolute
                    // path, before any install attempt.
                    if (listenerRef.get() != null) listenerRef.get().onError(result.getAbsolutePath());

                    if (downloadType == 1) {
                         // Install failures are swallowed so the callback always returns normally.
                         try { installApk(DownloadTask2.this); } catch (Throwable ignored) { }
                    }
                }
            }
        }).start();

        // This runs as soon as start() returns, not when the download ends; it calls onComplete
        // whenever the listener is still reachable.
        if (listenerRef.get() != null) {
            RichLog.debugWithTag("RichDownLoadUtil", "startDownload --weakReference--!=null");
            listenerRef.get().onComplete();
        } else {
            RichLog.debugWithTag("RichDownLoadUtil", "startDownload --weakReference--null");
            // Rebuilds the weak reference from the strong listener field so later callbacks can
            // reach the listener again.
            listenerRef = new WeakReference<>(listener);
        }
    }

    public static void installApk(DownloadTask2 task) throws Exception {
        try {
            if (task.installOnFinish) {
                // Same path the download handler was given: saveDir, a slash, then fileName.
                String apkPath = task.saveDir + "/" + task.fileName;
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The loaded class must implement FileUriResolver; the authority passed is the app
                // package name plus .richmob.fileprovider.
                Uri uriFile = ((FileUriResolver) Class
                        .forName("com.wj.mobads.richmob.helper.RichMobFileProvider")
                        .newInstance())
                        .getUriFile(task.appContext,
                                task.appContext.getPackageName() + ".richmob.fileprovider",
                                new File(apkPath));

                // Read permission lets the receiving installer open the content URI.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(uriFile, "application/vnd.android.package-archive");
                // Uses task.context rather than appContext; NEW_TASK is set so a non-activity
                // context can start the intent.
                task.context.startActivity(installIntent);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * File handler that stops when its task is paused.
     */
    public abstract static class DownloadControl extends ResponseHandler.FileDownloadHandler {
        public final DownloadTask2 owner;

        public DownloadControl(DownloadTask2 owner, String directory, String fileName) {
            super(directory, fileName);
            this.owner = owner;
        }
    }

}
