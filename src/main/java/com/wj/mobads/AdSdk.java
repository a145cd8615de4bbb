/*
 * Holds process-wide SDK state and does one-time setup. init stores the application context,
 * shares it with RichMobSdk and saves the configured app id to preferences. On the first call with
 * a non-null context it may install a crash handler and sends a type-1 report. Other code reads
 * the context through getApplication and checks readiness through hasInit.
 */
package com.wj.mobads;

import android.content.Context;
import android.text.TextUtils;

import com.wj.mobads.manager.Ads;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.util.RichMobSdk;
import com.wj.mobads.util.CrashHandler;
import com.wj.mobads.util.PrefsHelper;

public final class AdSdk {

    public static Context application;
    public static boolean initialized;

    /**
     * A null context returns before any state changes, so initialized stays false. The app id is
     * read from AdInitConfig statically, not from the adInitConfig argument.
     */
    public static void init(Context applicationContext, AdInitConfig adInitConfig) {
        if (applicationContext == null) {
            LogUtil.error("SDK初始化失败: 请检查 context 是否为null");
            return;
        }
        application = applicationContext.getApplicationContext();
        RichMobSdk.application = application;
        String appId = AdInitConfig.getAppId();
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error("SDK初始化失败: 请检查appId是否为空");
        } else {
            PrefsHelper.putString("SDK_APPID", appId);
        }
        adInitConfig.isDebug();
        // The crash handler install and the type-1 report happen only on the first call; later
        // calls still refresh the context and the stored app id.
        if (!initialized) {
            if (Ads.isShouldCatchException()) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = new CrashHandler();
                }
                CrashHandler crashHandler = CrashHandler.instance;
                crashHandler.context = applicationContext.getApplicationContext();
                // The previous default handler is saved on the crash handler before it is
                // replaced.
                crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            }
            //首次初始化上报
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), null, null, 1, null, null, null);
        }
        // Set even when the app id was empty, so hasInit is true after any call with a non-null
        // context.
        initialized = true;
    }

    public static Context getApplication() {
        return application;
    }

    public static String getSdkVersion() {
        return "4.0.1";
    }

    public static boolean hasInit() {
        return initialized;
    }

}
