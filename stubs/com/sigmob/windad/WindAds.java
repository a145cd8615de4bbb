// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public boolean init(Context context, WindAdOptions options, final OnInitializationListener listener) {
        this.options = options;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess();
            }
        });
        return true;
    }

    public void start(final OnStartListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (options == null) {
                    listener.onStartFail("not initialized");
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }

    public static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }
}
