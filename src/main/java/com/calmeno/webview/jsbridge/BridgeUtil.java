package com.calmeno.webview.jsbridge;

/**
 * The page answers a "javascript:WebViewJavascriptBridge.name();" call by loading
 * "wkd://return/name/data"; these pick the function name and the data out of such URLs.
 */
public class BridgeUtil {
    public static final String SCHEME = "wkd://";
    public static final String RETURN_DATA = SCHEME + "return/";
    public static final String JS_PREFIX = "javascript:WebViewJavascriptBridge.";

    public static String parseFunctionName(String jsUrl) {
        String name = jsUrl.startsWith(JS_PREFIX) ? jsUrl.substring(JS_PREFIX.length()) : jsUrl;
        int paren = name.indexOf('(');
        return paren >= 0 ? name.substring(0, paren) : name;
    }

    public static String getFunctionFromReturnUrl(String url) {
        String rest = url.substring(RETURN_DATA.length());
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(0, slash) : rest;
    }

    public static String getDataFromReturnUrl(String url) {
        String rest = url.substring(RETURN_DATA.length());
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(slash + 1) : null;
    }
}
