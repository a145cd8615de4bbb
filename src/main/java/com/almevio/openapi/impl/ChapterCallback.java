/*
 * Handles a parsed chapter response. On success it decrypts the content and delivers a Chapter on
 * the main thread. If the server reports an expired token, it clears the stored token, logs in
 * again with the saved uid and repeats the request once. Any other result becomes an ERR_CHAPTER
 * error. It sits between HttpCallback, which parses the JSON, and the caller's callback, and it
 * relies on OpenAPIImpl both for posting and for the login and retry requests.
 */
package com.almevio.openapi.impl;

import android.text.TextUtils;
import android.util.Log;

import com.almevio.openapi.OpenAPICallback;
import com.almevio.openapi.model.Chapter;
import com.almevio.openapi.model.ChapterResponse;
import com.almevio.openapi.model.LoginResult;
import com.almevio.openapi.model.OpenAPIError;
import com.almevio.openapi.util.CipherUtils;

class ChapterCallback implements OpenAPICallback<ChapterResponse> {
    public final OpenAPICallback callback;
    public final OpenAPIImpl impl;
    /**
     * True for a first request; the retry issued after re-login passes false, so an expired token
     * on the retry ends in an error rather than another login.
     */
    public final boolean canRetry;
    /**
     * The link passed to requestChapter, kept so the retry can rebuild the same request.
     */
    public final String link;

    public ChapterCallback(OpenAPICallback callback, OpenAPIImpl impl, String link, boolean canRetry) {
        this.impl = impl;
        this.callback = callback;
        this.canRetry = canRetry;
        this.link = link;
    }

    @Override
    public void onResult(ChapterResponse results) {
        // Debug logging only; a serialization failure logs an empty body instead of breaking
        // result handling.
        if (OpenSDKCache.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append("getChapter onResponse:\n");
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
        if (results != null && results.isOk()) {
            // Content is delivered only when decryption yields a non-empty string; an empty result
            // falls through to the checks below.
            String chapter = CipherUtils.decryptChapter(results.getChapterContent());
            if (!TextUtils.isEmpty(chapter)) {
                Chapter c = new Chapter();
                c.setContent(chapter);
                impl.postResult(callback, c);
                return;
            }
        }
        if (results != null && results.isTokenExpired()) {
            // The token is cleared even when no retry follows, so later chapter requests send an
            // empty x-token until a login succeeds.
            OpenSDKCache.setToken("");
            String uid = OpenSDKCache.getUid();
            // Re-login needs the uid saved by login; without one the request fails with
            // ERR_CHAPTER.
            if (canRetry && !TextUtils.isEmpty(uid)) {
                OpenAPICallback<LoginResult> loginCallback = new OpenAPICallback<LoginResult>() {
                    @Override
                    public void onResult(LoginResult result) {
                        if (result != null && result.isSuccess()) {
                            // Repeats the fetch with canRetry false so a second expiry cannot
                            // start another login.
                            impl.requestChapter(link, callback, false);
                        } else {
                            if (callback != null) {
                                callback.onError(new OpenAPIError(OpenAPIError.ERR_LOGIN, "login fail"));
                            }
                        }
                    }

                    @Override
                    public void onError(OpenAPIError error) {
                        if (callback != null) callback.onError(error);
                    }
                };
                impl.requestLogin(uid, loginCallback);
                return;
            }
        }
        if (callback != null) callback.onError(new OpenAPIError(OpenAPIError.ERR_CHAPTER, "get chapter fail"));
    }

    @Override
    public void onError(OpenAPIError error) {
        if (OpenSDKCache.isDebug()) {
            Log.i(OpenSDKConst.SDK_TAG, "getChapter onError:" + error);

        }
        // Transport and parse errors from HttpCallback go to the caller unchanged, with no retry.
        if (callback != null) callback.onError(error);
    }
}
