/*
 * Runnable for an HTTP POST. It prepares the request body and sets a JSON content type when a raw
 * body is sent. It then opens a connection with 3-second timeouts and the given headers, writes
 * the body after connect, and reads the result through HttpConnector. As in GetTask, only status
 * 200 goes to deliverResult; other codes and failures go to handleResponse.
 */
package com.wj.mobads.richmob.http;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public final class PostTask implements Runnable {
    public final HttpRequest request;
    public final String url;
    public final Map params;
    public final String body;
    public final Map headers;
    public final ResponseHandler handler;

    @Override
    public final void run() {
        final ResponseHandler responseHandler = handler;
        final HttpConnector httpConnector = new HttpConnector();
        final String urlString = url;

        // 有参数时按表单编码，否则直接使用请求体
        String content = body;
        // A params map, when present, is form-encoded as UTF-8 and joined by &, in the map's
        // iteration order; for example {q=a b, n=1} gives q=a+b&n=1. The constructor shown sets
        // params to null, so the raw body path is taken.
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            try {
                Iterator iterator = params.entrySet().iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (first) {
                        first = false;
                    } else {
                        sb.append("&");
                    }
                    sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                    sb.append("=");
                    sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                }
                content = sb.toString();
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support; if this branch ran, no body
                // would be written.
                content = null;
            }
        } else if (TextUtils.isEmpty(content)) {
            // Empty and null bodies are treated alike: neither is written below.
            content = null;
        }

        final String contentType;
        // The JSON type is set only for a non-empty raw body. Form-encoded or empty requests get
        // no Content-Type here, though the header map may still add one.
        if (params != null || TextUtils.isEmpty(body)) {
            contentType = null;
        } else {
            contentType = "application/json;charset=utf-8";
        }
        final Map res = headers;

        HttpURLConnection connection = null;
        HttpResponse2 response;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (res != null) {
                httpConnector.applyHeaders(connection, res);
            }
            connection.connect();

            if (!TextUtils.isEmpty(content)) {
                // The body is sent as UTF-8, and closing the writer flushes it before readResponse
                // asks for the status code.
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                bw.write(content);
                bw.close();
            }

            response = httpConnector.readResponse(connection);
        } catch (Exception e) {
            // Any failure, including a write error, yields a status-0 response and takes the error
            // path.
            response = httpConnector.errorResponse(connection, e);
        }

        if (response.statusCode == 200) {
            responseHandler.deliverResult(response);
        } else {
            responseHandler.handleResponse(response);
        }
    }
    public PostTask(HttpRequest request, String url, String body, Map headers, ResponseHandler responseHandler) {
        this.request = request;
        this.url = url;
        this.params = null;
        this.body = body;
        this.headers = headers;
        this.handler = responseHandler;
    }
}
