/*
 * Implements the SDK. It builds signed GET requests for login and chapter fetches, sends them with
 * a lazily built OkHttp client, and routes replies through HttpCallback and then LoginCallback or
 * ChapterCallback. Persistent state such as the app flag, uid, token and device id lives in
 * OpenSDKCache, so init should run before any request; otherwise requests go out with empty
 * values. postResult and postError move delivery onto the main looper, so results reach callers on
 * the main thread.
 */
package com.almevio.openapi.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.almevio.openapi.OpenAPICallback;
import com.almevio.openapi.OpenSDKAPI;
import com.almevio.openapi.model.Chapter;
import com.almevio.openapi.model.ChapterResponse;
import com.almevio.openapi.model.LoginResponse;
import com.almevio.openapi.model.LoginResult;
import com.almevio.openapi.model.OpenAPIError;
import com.almevio.openapi.util.CipherUtils;
import com.almevio.openapi.util.SignCreator;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OpenAPIImpl implements OpenSDKAPI {

    /**
     * Shared with the callback classes, which use it to parse and to log responses.
     */
    public final Gson gson;
    /**
     * Created by the first request and reused by every later one.
     */
    public OkHttpClient httpClient;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    public final Handler mainHandler;

    public OpenAPIImpl() {
        gson = new Gson();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(Context context, final String appFlag) {
        OpenSDKCache.setAppContext(context);
        OpenSDKCache.setAppFlag(appFlag);
    }

    @Override
    public void setDebug(boolean debug) {
        OpenSDKCache.setDebug(debug);
    }

    @Override
    public void login(final String uid, final OpenAPICallback<LoginResult> callback) {
        // The uid is saved so ChapterCallback can log in again on its own when a token expires.
        OpenSDKCache.setUid(uid);
        if (OpenSDKCache.isDebug()) {
            Log.i(OpenSDKConst.SDK_TAG, "login uid=" + uid);
        }
        // requestLogin does not save the uid; ChapterCallback calls it directly for re-login.
        requestLogin(uid, callback);
    }

    @Override
    public void getChapter(final String url, OpenAPICallback<Chapter> callback) {
        // Public fetches allow one re-login retry on an expired token.
        requestChapter(url, callback, true);
    }

    public final void requestLogin(String uid, OpenAPICallback<LoginResult> callback) {
        String appFlag = OpenSDKCache.getAppFlag();
        // The sign covers version, userId and appFlag; SignCreator combines them.
        String sign = new SignCreator()
                .addKeyValue(OpenSDKConst.PARAM_VERSION, OpenSDKConst.VERSION)
                .addKeyValue(OpenSDKConst.PARAM_USERID, uid)
                .addKeyValue(OpenSDKConst.PARAM_APP_FLAG, appFlag)
                .toValue();
        // The same three values and the sign go out as query parameters.
        HttpUrl httpUrl = HttpUrl.parse(OpenSDKConst.URL_LOGIN).newBuilder()
                .addQueryParameter(OpenSDKConst.PARAM_USERID, uid)
                .addQueryParameter(OpenSDKConst.PARAM_APP_FLAG, appFlag)
                .addQueryParameter(OpenSDKConst.PARAM_VERSION, OpenSDKConst.VERSION)
                .addQueryParameter(OpenSDKConst.PARAM_SIGN, sign)
                .build();
        Request request = new Request.Builder()
                .url(httpUrl.url())
                .header(OpenSDKConst.HEAD_X_DEVICE_ID, OpenSDKCache.getDeviceId())
                .build();
        Type type = new LoginResponseType().getType();
        OpenAPICallback<LoginResponse> loginCallback = new LoginCallback(this, callback);
        // Same client setup as requestChapter: 30 second connect and read timeouts.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        httpClient.newCall(request).enqueue(new HttpCallback(this, loginCallback, type));
    }

    public final void requestChapter(String url, OpenAPICallback<Chapter> callback, boolean canRetry) {
        // The link fills the %s in the path, so link abc gives .../interc/chapter/abc; the sign
        // uses the link's MD5 instead of the raw link.
        String chapterUrl = String.format(OpenSDKConst.URL_CHAPTER, url);
        String appFlag = OpenSDKCache.getAppFlag();
        String linkMd5 = CipherUtils.md5(url);
        String sign = new SignCreator()
                .addKeyValue(OpenSDKConst.PARAM_VERSION, OpenSDKConst.VERSION)
                .addKeyValue(OpenSDKConst.PARAM_LINK_MD5, linkMd5)
                .addKeyValue(OpenSDKConst.PARAM_APP_FLAG, appFlag)
                .toValue();
        HttpUrl httpUrl = HttpUrl.parse(chapterUrl).newBuilder()
                .addQueryParameter(OpenSDKConst.PARAM_APP_FLAG, appFlag)
                .addQueryParameter(OpenSDKConst.PARAM_LINK_MD5, linkMd5)
                .addQueryParameter(OpenSDKConst.PARAM_VERSION, OpenSDKConst.VERSION)
                .addQueryParameter(OpenSDKConst.PARAM_SIGN, sign)
                .build();

        // Once a token has been cleared, an empty x-token is sent until a login succeeds.
        Request request = new Request.Builder()
                .url(httpUrl.url())
                .header(OpenSDKConst.HEAD_X_TOKEN, OpenSDKCache.getToken())
                .header(OpenSDKConst.HEAD_X_DEVICE_ID, OpenSDKCache.getDeviceId())
                .build();
        Type type = new ChapterResponseType().getType();
        // ChapterCallback keeps the raw link and canRetry so it can rebuild this call after a
        // re-login.
        OpenAPICallback<ChapterResponse> chapterCallback = new ChapterCallback(callback, this, url, canRetry);
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        httpClient.newCall(request).enqueue(new HttpCallback(this, chapterCallback, type));
    }


    public final void postResult(final OpenAPICallback callback, final Object result) {
        // A null callback means no answer is wanted, so nothing is posted.
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //noinspection unchecked
                callback.onResult(result);
            }
        });
    }

    public final void postError(final OpenAPICallback callback, final OpenAPIError error) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

}
