// Stand-in for the Octopus ad SDK under com.alratec.ad (not served): only the members the app calls; a full-screen ad is a plain blank page.
package com.alratec.ad.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
