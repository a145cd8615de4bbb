/*
 * Runnable for an HTTP GET, run on the thread that HttpRequest creates. It builds the URL, opens a
 * connection with 3-second timeouts and optional headers, and reads the status and streams through
 * HttpConnector. Only a status of exactly 200 goes to the handler's deliverResult, which parses on
 * this thread. Any other status goes to handleResponse and ends in onError on the main thread,
 * including failures that leave the status at 0.
 */
package com.wj.mobads.richmob.http;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class GetTask implements Runnable {
    public final HttpRequest request;
    public final String url;
    public final Map params;
    public final Map headers;
    public final ResponseHandler handler;

    @Override
    public final void run() {
        final ResponseHandler responseHandler = handler;
        final HttpConnector httpConnector = new HttpConnector();
        // With the constructor shown, params is null, so buildUrl returns url unchanged.
        final String urlString = HttpRequest.buildUrl(request, url, params);
        final Map res = headers;

        HttpURLConnection connection = null;
        HttpResponse2 response;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            if (res != null) {
                httpConnector.applyHeaders(connection, res);
            }
            connection.connect();
            response = httpConnector.readResponse(connection);
        } catch (Exception e) {
            // errorResponse disconnects and records the exception; its status stays 0, so the
            // error branch below is taken.
            response = httpConnector.errorResponse(connection, e);
        }

        if (response.statusCode == 200) {
            responseHandler.deliverResult(response);
        } else {
            responseHandler.handleResponse(response);
        }
    }
    public GetTask(HttpRequest request, String url, ResponseHandler handler) {
        this.request = request;
        this.url = url;
        this.params = null;
        this.headers = null;
        this.handler = handler;
    }
}
