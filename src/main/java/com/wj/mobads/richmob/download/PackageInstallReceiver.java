/*
 * Broadcast receiver that passes the package name of each added package to an optional listener.
 * Other actions and a missing listener are ignored, and any exception thrown while reading the
 * intent is swallowed.
 */
package com.wj.mobads.richmob.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 监听安装广播
 */
public final class PackageInstallReceiver extends BroadcastReceiver {

    public PackageAddedListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String pkg;
        try {
            if (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.getAction())
                    && listener != null) {
                // The data is a package: URI, so getSchemeSpecificPart drops the scheme and leaves
                // only the package name.
                pkg = intent.getData().getSchemeSpecificPart();
                listener.onPackageChanged(pkg);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Static slot for one receiver; nothing shown here assigns it.
     */
    public static PackageInstallReceiver instance;

    public interface PackageAddedListener {
        void onPackageChanged(String packageName);
    }
}
