/*
 * Bridges OkHttp's background callbacks to SDK callbacks. It reads the body, parses it with Gson
 * into the given response type, and posts the object or an error through OpenAPIImpl to the main
 * thread. Failures map to codes: 10000 for network failures, ERR_HTTP for a non-2xx status or an
 * empty body, and ERR_JSON_PARSE for any exception while reading or parsing.
 */
package com.almevio.openapi.impl;

import android.text.TextUtils;
import android.util.Log;

import com.almevio.openapi.OpenAPICallback;
import com.almevio.openapi.model.OpenAPIError;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpCallback implements Callback {
    public final OpenAPICallback callback;
    /**
     * Gson target type, taken from a TypeToken subclass such as LoginResponseType.
     */
    public final Type responseType;
    public final OpenAPIImpl impl;

    public HttpCallback(OpenAPIImpl impl, OpenAPICallback callback, Type responseType) {
        this.impl = impl;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        if (OpenSDKCache.isDebug()) {
            Log.i(OpenSDKConst.SDK_TAG, "onFailure:" + e.getMessage());
        }
        impl.postError(callback, new OpenAPIError(10000, e.getMessage()));
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            // A status outside 200 to 299 is reported as an error without reading the body.
            if (!response.isSuccessful()) {
                impl.postError(callback, new OpenAPIError(OpenAPIError.ERR_HTTP, "response fail"));
                if (OpenSDKCache.isDebug()) {
                    Log.i(OpenSDKConst.SDK_TAG, "onResponseFail:" + response.toString());
                }
                return;
            }

            // string() reads the whole body into memory, and an OkHttp body can be read only once.
            String body = response.body().string();
            if (TextUtils.isEmpty(body)) {
                impl.postError(callback, new OpenAPIError(OpenAPIError.ERR_HTTP, "body is empty"));
                if (OpenSDKCache.isDebug()) {
                    Log.i(OpenSDKConst.SDK_TAG, "onResponse body is empty");
                }
                return;
            }
            if (OpenSDKCache.isDebug()) {
                Log.i(OpenSDKConst.SDK_TAG, "onResponse:" + body);
            }
            // A body Gson cannot parse throws here and is reported as ERR_JSON_PARSE.
            Object result = impl.gson.fromJson(body, responseType);
            // The parsed object goes to the wrapped callback, such as LoginCallback or
            // ChapterCallback, on the main thread.
            impl.postResult(callback, result);
        } catch (Exception e) {
            impl.postError(callback, new OpenAPIError(OpenAPIError.ERR_JSON_PARSE, e.getMessage()));
            if (OpenSDKCache.isDebug()) {
                Log.i(OpenSDKConst.SDK_TAG, "onResponseException:" + e.getMessage());
            }
        }
    }
}
