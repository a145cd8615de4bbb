/*
 * Declares the public SDK calls. init stores the context and the app flag, which login and
 * getChapter then read. login obtains a token, and getChapter fetches chapter content. Answers
 * arrive through callbacks.
 */
package com.almevio.openapi;

import android.content.Context;

import com.almevio.openapi.model.Chapter;
import com.almevio.openapi.model.LoginResult;

public interface OpenSDKAPI {

    void init(Context application, String appFlag);

    void setDebug(boolean debug);

    void login(String uid, OpenAPICallback<LoginResult> callback);

    void getChapter(String url, OpenAPICallback<Chapter> callback);
}
