/*
 * Mutable result carrier that the request tasks fill and ResponseHandler reads; fields left unset
 * keep Java defaults.
 */
package com.wj.mobads.richmob.http;

import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponse2 {
    public InputStream inputStream;
    public InputStream errorStream;
    public int statusCode;
    public long contentLength;
    public Exception exception;
    /**
     * Among the code here, only RangeGetTask sets it, so the download loop can disconnect on
     * pause.
     */
    public HttpURLConnection connection; // 用于取消
}
