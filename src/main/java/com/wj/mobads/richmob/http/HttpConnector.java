/*
 * Helpers shared by the request tasks. They copy header maps onto a connection, take a snapshot of
 * a response's code, length and streams, or wrap a connection failure in an HttpResponse2.
 */
package com.wj.mobads.richmob.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;

public final class HttpConnector {
    static {
        UUID.randomUUID().toString();
    }

    public final HttpResponse2 readResponse(HttpURLConnection connection) throws IOException {
        HttpResponse2 response = new HttpResponse2();

        // Fields are read in order, and the first call that throws stops the rest, leaving them at
        // their defaults; for example, if getInputStream throws, errorStream stays null.
        try {
            response.statusCode = connection.getResponseCode();
            response.contentLength = connection.getContentLength();
            response.inputStream = connection.getInputStream();
            response.errorStream = connection.getErrorStream();
        } catch (Exception e) {
        }

        return response;
    }

    public final HttpResponse2 errorResponse(HttpURLConnection connection, Exception exception) {
        if (connection != null) {
            connection.disconnect();
        }
        exception.printStackTrace();
        HttpResponse2 response = new HttpResponse2();
        // statusCode stays 0, so callers treat this as a non-200 result and route it to the error
        // path.
        response.exception = exception;

        return response;
    }

    public final void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // Each key is set with setRequestProperty, so a later value replaces an earlier one for
        // the same header name.
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }
}
