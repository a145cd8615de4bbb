package com.zalroro.ad.yzz.ms.f.uri;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;

import java.util.ArrayList;

/**
 * Ordered list of UriProcessor instances, filled in the constructor, so every instance starts with
 * the same set in the same order.
 */
public class UriRouter {


    public static UriRouter getInstance() {
        return (UriRouter) A0e441261900a35f199a5577b926bef834f80ec68.l(-11147, null, null);
    }

    /**
     * Built eagerly when the class loads, so the constructor and its registration run at first use
     * of UriRouter.
     */
    public static UriRouter instance = new UriRouter();

    public final String tag = UriRouter.class.getSimpleName();
    public ArrayList<UriProcessor> processors;

    public UriRouter() {
        // Created first, so the list exists before register runs on this half-built instance.
        processors = new ArrayList<>();

        register("com.zalroro.ad.yzz.ms.supporter.uri.LiveProcessor");
        // Added after the register call, so if register adds entries, this processor comes after
        // them.
        processors.add(new LiveUriProcessor());
    }

    public void dispatch(Context context, String uriString, RequestParams params) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11142, this, context, uriString, params);

    }

    public final void register(String handler) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11141, this, handler);
    }
}
