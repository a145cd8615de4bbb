package com.zalroro.ad.yzz.ms.f.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.core.Settings;
import com.zalroro.ad.yzz.ms.data.ad.AdInfo;
import com.zalroro.ad.yzz.ms.supporter.utils.DownloadInfo;

import java.io.Closeable;
import java.io.File;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * The singleton is created when the class loads. Settings.getContext() must already be non-null,
 * or the constructor throws at getSystemService.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();
    /**
     * Unbounded and thread-safe, so producers on any thread can offer without blocking.
     */
    public final Queue<DownloadInfo> taskQueue = new LinkedBlockingQueue<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so a task needs a non-null key before it is
     * stored.
     */
    public final Map<String, DownloadInfo> taskMap = new ConcurrentHashMap<>();

    public HandlerThread workerThread;
    public Handler handler;

    public OkHttpClient client;
    public Context context;
    /**
     * Static, so one limit is shared by every DownloadManager. It starts at 10.
     */
    public static final AtomicInteger concurrentLimit = new AtomicInteger(10);
    public String channel;
    public DownloadInfo currentTask;
    public NotificationManager notificationManager = null;

    public DownloadManager() {

        this.workerThread = new HandlerThread("Download.DownloadWorker");

        this.client = new OkHttpClient.Builder().build();

        this.context = Settings.getContext();
        this.channel = null;
        // Must start before getLooper below. On a thread that was never started, getLooper returns
        // null and the Handler constructor fails.
        this.workerThread.start();

        // handleMessage runs on the worker thread, never on the main thread.
        Handler workerHandler = new Handler(this.workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11155, this, msg);

            }
        };
        this.handler = workerHandler;
        // Sent after the handler field is assigned, so processing of message 100 on the worker
        // thread already sees this.handler set.
        this.handler.sendEmptyMessage(100);


        // Fetched last. If context is null, this throws after the worker thread has already
        // started.
        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void retryFailed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11264, this, null);


    }

    public final void notifyProgress() {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11263, this, null);

    }

    public final void startNextTask() {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11258, this, null);

    }

    public static DownloadManager getInstance() {
        return (DownloadManager) A0e441261900a35f199a5577b926bef834f80ec68.l(-11241, null, null);
    }

    public static void addTask(DownloadInfo task) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11247, null, task);

    }

    public void updateTask(AdInfo adInfo, DownloadInfo task) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11262, this, adInfo, task);


    }

    public void onTaskUpdated(AdInfo adInfo, DownloadInfo task) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11233, this, adInfo, task);
    }

    public DownloadInfo findTask(String key) {
        return (DownloadInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11239, this, key);
    }

    public void setMaxConcurrent(int count) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11234, this, count);

    }

    public static File getDownloadDir() {
        return (File) A0e441261900a35f199a5577b926bef834f80ec68.l(-11245, null, null);
    }

    public Notification buildNotification(String title, String content, int progress, int smallIcon) {
        return (Notification) A0e441261900a35f199a5577b926bef834f80ec68.l(-11238, this, title, content, progress, smallIcon);
    }

    public Notification buildProgressNotification(String title, String content, int id, int smallIcon, int progress,
                                                  PendingIntent intent, boolean hasGroup) {
        return (Notification) A0e441261900a35f199a5577b926bef834f80ec68.l(-11237, this, title, content, id, smallIcon, progress,
                intent, hasGroup);
    }

    public Notification buildCompleteNotification(String title, String content, int notifyId, PendingIntent pendingIntent, boolean autoCancel) {

        return (Notification) A0e441261900a35f199a5577b926bef834f80ec68.l(-11240, this, title, content, notifyId, pendingIntent, autoCancel);
    }

    /**
     * Returns a primitive long, so the result can never be null.
     */
    public final long getContentLength(String url) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-11235, this, url);
    }

    public static void closeQuietly(Closeable closeable) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11242, null, closeable);


    }

    public static void cancelAll(DownloadManager downloadManager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11243, null, downloadManager);
    }

    public static void installApk(Context context, File file) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11244, null, context, file);

    }

    public static Intent createInstallIntent(Context context, File file) {

        return (Intent) A0e441261900a35f199a5577b926bef834f80ec68.l(-11246, null, context, file);
    }

    public static Queue taskQueueOf(DownloadManager downloadManager) {
        return (Queue) A0e441261900a35f199a5577b926bef834f80ec68.l(-11248, null, downloadManager);
    }

    public final void startTask(DownloadInfo task) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11261, this, task);
    }

    public final void setRunning(boolean running) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11236, this, running);
    }

    public final DownloadInfo getCurrentTask() {
        return (DownloadInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11260, this, null);
    }

    public final void processQueue() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11257, this, null);
    }
}
