/*
 * One method that takes a context, a Uri and RequestParams and returns a boolean.
 */
package com.zalroro.ad.yzz.ms.f.uri;

import android.content.Context;
import android.net.Uri;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;

public interface UriProcessor {
    boolean handleUri(Context context, Uri uri, RequestParams params);
}
