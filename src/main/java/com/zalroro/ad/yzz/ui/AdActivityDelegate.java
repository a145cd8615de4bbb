/*
 * Base class for objects that act for an ad activity through the AdActivityCallback methods. Each
 * instance builds its own view cache, page manager and view helper, and holds the activity only
 * weakly. Instance methods pass this delegate and their argument to a static call on the imported
 * class. The two static state checks pass null as receiver, with the state int as argument.
 */
package com.zalroro.ad.yzz.ui;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.core.adapter.AdAdapter;
import com.zalroro.ad.yzz.core.data.AdData;
import com.zalroro.ad.yzz.core.loader.holder.AdViewHolder;
import com.zalroro.ad.yzz.innerconfig.model.PageManager;
import com.zalroro.ad.yzz.ui.helper.ViewCache;
import com.zalroro.ad.yzz.ui.helper.ViewHelper;

import java.lang.ref.WeakReference;

// Method bodies run inside the protection runtime, selected by the numeric id.
public abstract class AdActivityDelegate implements AdActivityCallback {
    /**
     * A WeakReference lets the activity be collected while this delegate is still reachable, so
     * get() can return null after that.
     */
    public WeakReference<ADActivity> activityRef;
    public final PageManager pageState;
    public ViewCache viewCache;
    public final ViewHelper viewHelper;

    /**
     * The constructor does not set this field, so it stays null until code assigns it.
     */
    public AdViewHolder<AdData, AdAdapter> adViewHolder;

    public AdActivityDelegate() {
        this.viewCache = new ViewCache();
        this.pageState = new PageManager();
        this.viewHelper = new ViewHelper();
    }

    @Override
    public void onAttach(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8364, this, activity);
    }

    @Override
    public void setAdViewHolder(AdViewHolder<AdData, AdAdapter> holder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8363, this, holder);
    }

    @Override
    public void onActivityCreated(ADActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8358, this, activity);
    }

    public static boolean isValidState(int state) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8362, null, state);
    }

    public static boolean isStateChanged(int state) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8361, null, state);
    }

    public ADActivity getActivity() {
        return (ADActivity) A0e441261900a35f199a5577b926bef834f80ec68.l(-8357, this, null);
    }
}
