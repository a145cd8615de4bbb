/*
 * Immutable error value holding a code and a message; parseErr maps known codes to fixed text and
 * appends optional detail.
 */
package com.wj.mobads.manager.model;

/** An ad error: code ("99xx" for the SDK's own) and message. */
public final class AdError {
    public final String code;
    public final String msg;

    public AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError parseErr(String code) {
        return parseErr(code, "");
    }

    public static AdError parseErr(String code, String extra) {
        String msg;
        // A null code throws NullPointerException in this string switch; unknown codes fall back
        // to the generic message.
        switch (code) {
            case "9916": msg = "no adapter for the platform"; break;
            case "9918": msg = "ad config request failed"; break;
            case "9919": msg = "no ad filled"; break;
            case "9920": msg = "platform load failed"; break;
            default: msg = "ad error";
        }
        // Detail is joined after a colon only when it is non-empty: parseErr("9919", "timeout")
        // gives "no ad filled: timeout".
        return new AdError(code, extra == null || extra.isEmpty() ? msg : msg + ": " + extra);
    }

    @Override
    public String toString() {
        return "AdError{" + code + ", " + msg + "}";
    }
}
