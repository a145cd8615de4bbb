package com.zalroro.ad.yzz.ms.f.uri;

import android.content.Context;
import android.net.Uri;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;

/**
 * UriProcessor that UriRouter adds to its list in its own constructor, so every router instance
 * holds one.
 */
public class LiveUriProcessor implements UriProcessor {


    /**
     * The boolean is passed back to the caller unchanged.
     */
    @Override
    public boolean handleUri(Context context, Uri uri, RequestParams params) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11148, this, context, uri, params);
    }
}
