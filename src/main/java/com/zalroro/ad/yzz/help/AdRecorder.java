package com.zalroro.ad.yzz.help;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import java.util.HashMap;

/**
 * 记录广告位数据状态
 * <p>
 **/
public final class AdRecorder {
    /**
     * Maps a key to one of the state values below. HashMap is not synchronized, so a recorder
     * shared between threads needs outside locking. The states are instance finals, not static, so
     * they are read through a recorder.
     */
    public final HashMap<String, Integer> cache = new HashMap<>();
    /**
     * 空闲状态
     */
    public final int stateIdle = 1;
    /**
     * 加载中
     */
    public final int stateLoading = 2;
    /**
     * 加载完成
     */
    public final int stateDone = 3;
    /**
     * Starts at 0 for every new recorder.
     */
    public int count = 0;

    public final void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12407, this, null);
    }

    public final void invalidate(String adKey) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12402, this, adKey);
    }

    /**
     * Both arguments go on as given; the boolean is returned unchanged.
     */
    public final boolean shouldSkip(final Context context, final AdBean adBean) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12401, this, context, adBean);
    }

    /**
     * Takes an id string, while invalidate takes a key string.
     */
    public final void remove(final String adId) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12404, this, adId);
    }
}
