/*
 * Turns a parsed login response into a LoginResult. A successful response has its token saved to
 * OpenSDKCache, and the caller is told success or failure. HttpCallback wraps it and calls it on
 * the main thread. Errors pass straight through.
 */
package com.almevio.openapi.impl;

import android.util.Log;

import com.almevio.openapi.OpenAPICallback;
import com.almevio.openapi.model.LoginResponse;
import com.almevio.openapi.model.LoginResult;
import com.almevio.openapi.model.OpenAPIError;

class LoginCallback implements OpenAPICallback<LoginResponse> {
    public final OpenAPIImpl impl;
    public final OpenAPICallback callback;

    public LoginCallback(OpenAPIImpl impl, OpenAPICallback callback) {
        this.impl = impl;
        this.callback = callback;
    }

    @Override
    public void onResult(LoginResponse results) {
        if (OpenSDKCache.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append("login onResponse:\n");
            String json;
            if (results != null) {
                try {
                    json = impl.gson.toJson(results);
                } catch (Exception e) {
                    json = "";
                }
            } else {
                json = "";
            }
            builder.append(json);
            Log.i(OpenSDKConst.SDK_TAG, builder.toString());
        }
        // A null response, or one that is not ok, counts as failure; the caller still gets
        // onResult with STATUS_FAIL, not onError.
        boolean isSucc = results != null && results.isOk();
        if (isSucc) {
            // The saved token is sent as the x-token header by later chapter requests.
            OpenSDKCache.setToken(results.getToken());
        }
        if (callback != null) {
            callback.onResult(LoginResult.status(isSucc ? LoginResult.STATUS_SUCCESS : LoginResult.STATUS_FAIL));
        }
    }

    @Override
    public void onError(OpenAPIError error) {
        if (OpenSDKCache.isDebug()) {
            Log.i(OpenSDKConst.SDK_TAG, "login onFail:" + error.toString());
        }
        if (callback != null) callback.onError(error);
    }
}
