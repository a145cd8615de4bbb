// Stand-in for TTNet's url helper (not served): splits a url into its base and path.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** Returns (scheme://host[:port], path) and puts the url's query parameters into params. */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) throws Exception {
        URI uri = new URI(url);
        String query = uri.getRawQuery();
        if (query != null && params != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        String host = uri.getScheme() + "://" + uri.getRawAuthority();
        return new Pair<>(host, uri.getRawPath() == null ? "" : uri.getRawPath());
    }
}
