package com.zalroro.ad.yzz.help;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.network.model.AdResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Static helpers for RecyclerView ad lists. Each method passes null where an instance method would
 * pass this, since there is no receiver.
 */
public class RecyclerHelper {
    public static int exposeItems(@NotNull Context context,
                                  @NotNull RecyclerView recyclerView,
                                  @NotNull List<AdData2> adData) {
        // The int comes back as returned by the forwarded call. Context, list view and data must
        // all be non-null.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-13241, null, context, recyclerView, adData);
    }

    /**
     * 获取列表可见的item数量
     *
     * @param recyclerView 目标列表
     * @return 可见item数量
     */
    public static int countVisible(@NotNull RecyclerView recyclerView) {
        // Only the RecyclerView is needed; the count is returned unchanged.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-13244, null, recyclerView);
    }

    /**
     * Unlike the other helpers here, this one accepts a null AdResponse.
     */
    public static boolean isFiltered(@Nullable AdResponse adResponse) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13243, null, adResponse);
    }

    /**
     * Takes the same three non-null arguments as exposeItems and returns an int in the same way.
     */
    public static int clickItems(@NotNull Context context,
                                 @NotNull RecyclerView recyclerView,
                                 @NotNull List<AdData2> adData) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-13238, null, context, recyclerView, adData);
    }
}
