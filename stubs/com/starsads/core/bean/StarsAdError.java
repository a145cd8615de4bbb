// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
package com.starsads.core.bean;

public class StarsAdError {
    private final int code;
    private final String msg;

    public StarsAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
