/*
 * Holds the callbacks the ad flow uses (reward, free time, ad view, events, filter, membership,
 * personal settings, clicks) in public nullable fields, and offers set, get, report and cleanup
 * methods. Each method body is one call to the same static helper: it passes a negative integer
 * constant unique to that method, the current instance, and the method's arguments. Void methods
 * make the call as a statement, the boolean query returns its result directly, and getters cast
 * the returned object. No method here holds logic of its own.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.FreeTimeCallBack;
import com.zalroro.ad.yzz.config.IAdEventListener;
import com.zalroro.ad.yzz.config.IConfigAdFilter;
import com.zalroro.ad.yzz.config.IMembershipCallback;
import com.zalroro.ad.yzz.config.IPersonalAdSettingListener;
import com.zalroro.ad.yzz.config.OnAdClickListener;
import com.zalroro.ad.yzz.config.RewardCallback;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 说明：广告回调管理
 */
public final class AdCallbacks {
    /**
     * All eight fields are public and nullable, so any code can read or replace a callback
     * directly without the accessors below.
     */
    @Nullable
    public RewardCallback rewardCallback;
    @Nullable
    public FreeTimeCallBack freeTimeCallback;
    @Nullable
    public com.zalroro.ad.yzz.wigdet.AdViewCallback adView;
    @Nullable
    public IAdEventListener adEventListener;
    @Nullable
    public IConfigAdFilter adFilter;
    @Nullable
    public IMembershipCallback membershipCallback;
    @Nullable
    public IPersonalAdSettingListener personalSettingListener;
    @Nullable
    public OnAdClickListener onAdClickListener;


    /**
     * 描述：设置奖励回调
     */
    public final void setRewardCallback(@Nullable RewardCallback rewardCallback2) {
        // The argument is forwarded unchanged, null included; nothing here checks it before the
        // helper sees it.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15634, this, rewardCallback2);
    }

   
    /**
     * 描述：设置免费观看回调
     */
    public final void setFreeTimeCallback(@Nullable FreeTimeCallBack freeTimeCallBack) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15644, this, freeTimeCallBack);
    }

    /**
     * 描述：判断免费观看是否开启
     */
    public final boolean isFreeTimeEnabled() {
        // Methods with no arguments pass null in the argument slot of the helper call; the boolean
        // is returned as received, with no default computed here.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15727, this, null);
    }

    /**
     * 描述：设置广告视图回调
     */
    public final void setAdView(@Nullable com.zalroro.ad.yzz.wigdet.AdViewCallback cVar) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15636, this, cVar);
    }

    /**
     * 描述：获取广告视图回调
     */
    @Nullable
    public final com.zalroro.ad.yzz.wigdet.AdViewCallback getAdView() {
        // A null result passes through the cast as null, but an object of another type would make
        // this line throw ClassCastException.
        return (com.zalroro.ad.yzz.wigdet.AdViewCallback) A0e441261900a35f199a5577b926bef834f80ec68.l(-15725, this, null);
    }

    /**
     * 描述：设置广告事件监听
     */
    public final void setAdEventListener(@Nullable IAdEventListener iAdEventListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15643, this, iAdEventListener);
    }

    /**
     * 描述：获取广告事件监听
     */
    @Nullable
    public final IAdEventListener getAdEventListener() {
        return (IAdEventListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-15635, this, null);
    }

    /**
     * 描述：上报扩展事件
     */
    public final void reportEvent(int pageType, int adType, int result, @Nullable String note) {
        // The four values go to the helper in parameter order, so reordering this signature would
        // change what the helper receives.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15642, this, pageType, adType, result, note);
    }

    /**
     * 描述：上报错误
     */
    public final void reportError(int code, @Nullable String msg) {
        // The code and message are forwarded as given; a null message is not replaced.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15641, this, code, msg);
    }

    /**
     * 描述：分发事件
     */
    public final void dispatchEvent(@Nullable PageConfig pageConfig, @Nullable Map<String, String> map) {
        // Both the page config and the map may be null and are forwarded as they are, without
        // copying.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15633, this, pageConfig, map);
    }

    /**
     * 描述：设置广告过滤器
     */
    public final void setAdFilter(@Nullable IConfigAdFilter iConfigAdFilter) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15638, this, iConfigAdFilter);
    }

    /**
     * 描述：获取广告过滤器
     */
    @Nullable
    public final IConfigAdFilter getAdFilter() {
        // Same cast rule as the other getters: null passes, a wrong type throws.
        return (IConfigAdFilter) A0e441261900a35f199a5577b926bef834f80ec68.l(-15647, this, null);
    }

    /**
     * 描述：设置会员回调
     */
    public final void setMembershipCallback(@Nullable IMembershipCallback iMembershipCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15637, this, iMembershipCallback);
    }

    /**
     * 描述：获取会员回调
     */
    @Nullable
    public final IMembershipCallback getMembershipCallback() {
        return (IMembershipCallback) A0e441261900a35f199a5577b926bef834f80ec68.l(-15726, this, null);
    }

    /**
     * 描述：设置个性化广告监听
     */
    public final void setPersonalAdSettingListener(@Nullable IPersonalAdSettingListener iPersonalAdSettingListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15640, this, iPersonalAdSettingListener);
    }

    /**
     * 描述：设置广告点击监听
     */
    public final void setOnAdClickListener(@Nullable OnAdClickListener onAdClickListener2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15639, this, onAdClickListener2);
    }

    /**
     * 描述：获取广告点击监听
     */
    @Nullable
    public final OnAdClickListener getOnAdClickListener() {
        return (OnAdClickListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-15728, this, null);
    }



    /**
     * 描述：清理监听
     */
    public final void clearListeners() {
        // Takes no arguments, so null fills the argument slot; it uses a different constant from
        // release below.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15722, this, null);
    }

    /**
     * 描述：清理所有回调
     */
    public final void release() {
        // Like clearListeners, no arguments are forwarded; the two methods reach the helper under
        // separate constants.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15721, this, null);
    }
}
