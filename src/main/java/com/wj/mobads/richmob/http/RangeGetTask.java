/*
 * Runnable for resumable downloads. It issues a GET with a Range header that starts at the shared
 * static DownloadTask2.downloadOffset. It keeps the connection on the response, so a paused
 * download can be cut off. Responses with status 200 or 206 go to deliverResult, where a
 * FileDownloadHandler appends the bytes to its file. The offset is process-wide static state: this
 * task reads it and the handler's write loop advances it, so each run resumes from wherever the
 * last write loop stopped.
 */
package com.wj.mobads.richmob.http;

import com.wj.mobads.richmob.util.DownloadTask2;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 用于断点续传
 */
public final class RangeGetTask implements Runnable {
    public final HttpRequest request;
    public final String url;
    public final Map params;
    public final Map headers;
    public final ResponseHandler handler;

    @Override
    public final void run() {
        final ResponseHandler responseHandler = handler;
        final HttpConnector httpConnector = new HttpConnector();
        final String urlString = HttpRequest.buildUrl(request, url, params);
        final Map res = headers;

        HttpURLConnection connection = null;
        HttpResponse2 response = null;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            // Timeouts are 5 seconds here, longer than the 3 seconds that GetTask and PostTask
            // use.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            if (res != null) {
                httpConnector.applyHeaders(connection, res);
            }

            // An offset of 1048576 sends bytes=1048576-, asking for everything from that byte on;
            // an offset of 0 asks for the whole file.
            connection.setRequestProperty("Range", "bytes=" + DownloadTask2.downloadOffset + "-");
            connection.connect();

            // The response is built inline instead of through readResponse, so the connection can
            // be stored on it. Any call here that throws sends control to errorResponse, which
            // disconnects.
            response = new HttpResponse2();
            response.statusCode = connection.getResponseCode();
            response.contentLength = connection.getContentLength();
            response.inputStream = connection.getInputStream();
            response.errorStream = connection.getErrorStream();
            response.connection = connection;
        } catch (Exception e) {
            response = httpConnector.errorResponse(connection, e);
        }

        // A 200 means the server ignored the range and is sending the whole file, so the bytes
        // already saved are dropped and the file is written again from the start.
        if (response.statusCode == 200 && DownloadTask2.downloadOffset != 0) {
            // This cast requires the handler to be a FileDownloadHandler; any other handler would
            // throw ClassCastException here.
            ResponseHandler.FileDownloadHandler fileHandler = (ResponseHandler.FileDownloadHandler) responseHandler;
            new File(fileHandler.directory, fileHandler.fileName).delete();
            DownloadTask2.downloadOffset = 0;
        }
        if (response.statusCode == 206 || response.statusCode == 200) { // range 请求与普通请求返回的响应码不同，一个是200一个是206
            responseHandler.deliverResult(response);
        } else {
            responseHandler.handleResponse(response);
        }
    }
    public RangeGetTask(HttpRequest request, String url, ResponseHandler handler) {
        this.request = request;
        this.url = url;
        this.params = null;
        this.headers = null;
        this.handler = handler;
    }
}
