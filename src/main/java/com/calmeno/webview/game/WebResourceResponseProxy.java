/*
 * Carries a response that a client's shouldInterceptRequest builds from a mime type, encoding and
 * data stream; headers are optional and set afterwards. WebViewClientProxy turns it into a
 * framework WebResourceResponse, and a null headers map is copied across as it is.
 */
package com.calmeno.webview.game;

import java.io.InputStream;
import java.util.Map;

/**
 * 该类被使用在{@link SystemWebView.WebViewClientProxy#shouldInterceptRequest}当中
 */
public class WebResourceResponseProxy {
    private String mimeType;
    private String encoding;
    private InputStream data;

    private int statusCode;
    private String reasonPhrase;
    private Map<String, String> responseHeaders;

    public WebResourceResponseProxy(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public InputStream getData() {
        return data;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Set this before returning the object from shouldInterceptRequest, since the headers are
     * copied when the proxy converts it.
     */
    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
