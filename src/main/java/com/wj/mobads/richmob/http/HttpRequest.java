/*
 * Wraps one request in a Thread whose Runnable is chosen at construction. The four-argument
 * constructor sets up a PostTask; the method string selects a GetTask, PostTask or RangeGetTask.
 * Nothing runs until start(), and results arrive through the ResponseHandler given.
 */
package com.wj.mobads.richmob.http;

import com.wj.mobads.manager.model.PathUtils2;

import java.util.Map;
import java.util.Set;

public final class HttpRequest {

    public Thread thread;

    /**
     * Does nothing if no task was set up, as happens for an unknown method. A Thread can be
     * started only once, so a second call throws IllegalThreadStateException.
     */
    public final void start() {
        if (this.thread != null) {
            this.thread.start();
        }
    }

    public HttpRequest(String url, String body, Map<String, String> headers, ResponseHandler handler) {
        startPost(url, body, headers, handler);
    }

    public HttpRequest(String method, String url, ResponseHandler handler) {
        // Any other method string matches no case and leaves thread null.
        switch (method) {
            case "GET":
                startGet(url, handler);
                break;
            case "POST":
                startPost(url, null, null, handler);
                break;
            case "GET_DOWN_LOAD":
                startDownload(url, handler); // 断点续传
                break;
        }
    }

    public final void startDownload(String url, ResponseHandler handler) {
        this.thread = new Thread(new RangeGetTask(this, url, handler));
    }

    public final void startGet(String url, ResponseHandler handler) {
        this.thread = new Thread(new GetTask(this, url, handler));
    }

    public final void startPost(String url, String body, Map headers, ResponseHandler handler) {
        this.thread = new Thread(new PostTask(this, url, body, headers, handler));
    }

    /**
     * Appends each entry as key=value& after PathUtils2.concat(url, "?") and then trims the last
     * character, so params {a=1, b=2} give a result ending in a=1&b=2, in the map's iteration
     * order. Values are inserted as given, without URL encoding; null params return url unchanged.
     */
    public static String buildUrl(HttpRequest request, String url, Map params) {
        if (params != null) {
            String result = PathUtils2.concat(url, "?");
            for (String key : (Set<String>) params.keySet()) {
                result = result + key + "=" + ((String) params.get(key)) + "&";
            }
            url = result.substring(0, result.length() - 1);
        }
        return url;
    }

}
