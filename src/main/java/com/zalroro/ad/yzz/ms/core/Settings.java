/*
 * Static holder for one process-wide Context; it stays null until some code assigns it.
 */
package com.zalroro.ad.yzz.ms.core;

import android.content.Context;

public class Settings {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
