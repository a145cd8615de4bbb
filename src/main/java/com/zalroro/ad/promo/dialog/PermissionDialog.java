/*
 * Declares only PermissionListener, with granted and denied callbacks that receive text.
 */
package com.zalroro.ad.promo.dialog;

public class PermissionDialog {
    public interface PermissionListener {
        void onGranted(String text);

        void onDenied(String text);
    }
}
