/*
 * Wraps a single HttpURLConnection exchange. prepare opens and configures the connection, the
 * caller may then set body, and execute writes that body, reads the whole answer into an
 * HttpResponse and disconnects. Failures are logged and turned into null, so callers check for
 * null instead of catching exceptions.
 */
package com.valnolix.ads.common.net;

import com.valnolix.ads.common.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP call: prepare() opens the connection, execute() sends the body and reads the answer. */
public final class HttpRequest {
    public final String url;
    /**
     * Sent only when the connection was prepared for POST; a GET ignores it.
     */
    public byte[] body;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpURLConnection prepare(boolean post) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds for connecting and five for each read; a stalled server raises an
            // exception, which ends in a null response.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
            }
            return conn;
        } catch (Exception e) {
            Logger2.error("HttpRequest", "open " + url, e);
            return null;
        }
    }

    /** Returns null on a connection failure; any HTTP status gives a response. */
    public HttpResponse execute(HttpURLConnection conn) {
        if (conn == null) {
            return null;
        }
        try {
            if (body != null && conn.getDoOutput()) {
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            HttpResponse response = new HttpResponse();
            response.code = conn.getResponseCode();
            // Codes of 400 and above are read from the error stream, because getInputStream throws
            // for them; the body then holds the server's error content.
            InputStream in = response.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                in.close();
                response.body = buf.toByteArray();
            }
            return response;
        } catch (Exception e) {
            Logger2.error("HttpRequest", "execute " + url, e);
            return null;
        } finally {
            // Runs on success and on failure, so each prepared connection serves only one execute.
            conn.disconnect();
        }
    }
}
