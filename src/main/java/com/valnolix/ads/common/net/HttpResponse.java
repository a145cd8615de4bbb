/*
 * Holds the status code and the raw response body, which is null when the server sent no body
 * stream.
 */
package com.valnolix.ads.common.net;

public final class HttpResponse {
    public int code;
    public byte[] body;
}
