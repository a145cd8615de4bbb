package com.zalroro.ad.yzz.ms.f.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.model.Holder;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;
import com.zalroro.ad.yzz.ms.data.ad.AdInfo;
import com.zalroro.ad.yzz.ms.supporter.utils.DownloadInfo;

import java.lang.ref.SoftReference;

/**
 * Static helpers around ads and activities. All state is class-wide, so at most one activity is
 * held for the whole process.
 */
public class ActivityHelper {
    /**
     * Soft reference, so the activity can be collected under memory pressure. get() may return
     * null and must be checked.
     */
    public static SoftReference<Activity> activityRef;

    /**
     * Captures context, request and ad as final fields, so the launch can run later on another
     * thread as a Runnable.
     */
    public static class LaunchTask implements Runnable {
        public final Context context;
        public final RequestParams params;
        public final AdInfo ad;

        /**
         * Fields are fixed here and never reassigned, so run sees exactly these values.
         */
        public LaunchTask(Context context, RequestParams params, AdInfo ad) {
            this.context = context;
            this.params = params;
            this.ad = ad;
        }

        @Override
        public void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11166, this, null);
        }
    }

    public static String resolveUrl(String uri, AdInfo info) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11165, null, uri, info);
    }

    public static String resolveDetailUrl(String base, Holder holder) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11168, null, base, holder);
    }

    public static void clearActivity() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11167, null, null);
    }

    public static void setActivity(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11162, null, activity);
    }

    public static void launch(Context context, AdInfo info) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11161, null, context, info);
    }

    public static void launchWithDownload(Context context, AdInfo info, DownloadInfo downloadInfo) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11164, null, context, info, downloadInfo);
    }

    public static void handleClick(AdInfo adInfo) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11163, null, adInfo);
    }


    /**
     * These boolean checks take only a Context, so they cannot depend on a particular ad.
     */
    public static boolean isSupported(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11158, null, context);
    }

    public static boolean handleIntent(Context ctx, RequestParams req, AdInfo info, Intent intent) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11157, null, ctx, req, info, intent);
    }

    public static boolean isInstalled(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11160, null, context);
    }

    public static boolean canOpen(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11159, null, context);
    }

    public static boolean isEnabled(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11154, null, context);
    }
}
