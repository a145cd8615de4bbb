package com.zalroro.ad.support.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Holds one download's state in public fields, which the static accessors below read from outside
 * the instance.
 */
public class DownloadTask2 {
    public final void logEvent(String tag, String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7441, this, tag, message);
    }

    public final void onDownloadFailed(String error) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7442, this, error);
    }

    /**
     * Receiver fields are set when each instance is created, so every task registers its own
     * receiver object.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7477, this, context, intent);
        }
    };

    public void finish() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7444, this, null);
    }

    public void start() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7443, this, null);
    }

    /**
     * Returns an int status read from the cursor that the caller supplies.
     */
    public final int getStatusFromCursor(Cursor cursor) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7448, this, cursor);
    }

    /**
     * Static helpers take the task explicitly, so they can be called from the anonymous receivers.
     */
    public static void cleanup(DownloadTask2 task) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7451, null, task);
    }

    public static Context getContext(DownloadTask2 task) {
        return (Context) A0e441261900a35f199a5577b926bef834f80ec68.l(-7446, null, task);
    }

    public static BroadcastReceiver getReceiver(DownloadTask2 task) {
        return (BroadcastReceiver) A0e441261900a35f199a5577b926bef834f80ec68.l(-7445, null, task);
    }

    public BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7480, this, context, intent);
        }
    };

    public final void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7447, this, null);
    }

    public Context context;
    public DownloadManager downloadManager;
    /**
     * Identifies this task's entry in the download manager.
     */
    public long downloadId;
    public String fileName;
    public String url;
    public String description;
    /**
     * A flag kept on the instance so the install step is tracked per task.
     */
    public boolean installHandled;

    /**
     * Only context, url and fileName are set here. The manager, id and description stay null or
     * zero until set elsewhere.
     */
    public DownloadTask2(@NonNull Context context, @NonNull String url, @NonNull String fileName) {
        this.context = context;
        this.fileName = fileName;
        this.url = url;
    }
}
