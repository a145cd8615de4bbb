package com.wj.mobads.manager.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.center.nati.NativeExpressCallback;

import java.lang.ref.SoftReference;

/** Native express adapter base: the platform's view goes to the center, render() lays it out. */
public abstract class CustomAdapter extends BaseSupplierAdapter {
    public final NativeExpressCallback setting;

    public CustomAdapter(SoftReference<Activity> softReferenceActivity, NativeExpressCallback setting) {
        super(softReferenceActivity, setting);
        this.setting = setting;
    }

    public abstract void render();

    /** Hands the platform's ad view to the center. */
    public void setNEView(View view) {
        if (setting != null) {
            setting.setNativeExpressADView(view);
        }
    }

    /** Shows the ad view in the center's container, in place of what it held. */
    public void addADView(View view) {
        ViewGroup container = setting == null ? null : setting.getAdContainer();
        if (container == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    public void removeADView() {
        ViewGroup container = setting == null ? null : setting.getAdContainer();
        if (container != null) {
            container.removeAllViews();
        }
    }
}
