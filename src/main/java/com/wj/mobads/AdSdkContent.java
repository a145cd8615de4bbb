/*
 * Keeps only the listener given at construction; the context and posId are not stored.
 */
package com.wj.mobads;

import android.content.Context;

import com.wj.mobads.listener.OnAdContentListener;

public final class AdSdkContent {
    public OnAdContentListener listener;

    public AdSdkContent(Context context, String posId, OnAdContentListener listener) {
        this.listener = listener;
    }
}
