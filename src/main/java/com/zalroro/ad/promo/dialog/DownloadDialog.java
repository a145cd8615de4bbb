/*
 * Declares only DialogListener, whose confirm and cancel callbacks each get text.
 */
package com.zalroro.ad.promo.dialog;

public class DownloadDialog {
    public interface DialogListener {
        void onConfirm(String text);

        void onCancel(String text);
    }
}
