/*
 * Declares only the nested no-argument callback interface OnActionListener.
 */
package com.zalroro.ad.ads.manager;

public class GestureCallback {
    public interface OnActionListener {
        void onAction();
    }
}
