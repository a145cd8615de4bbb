// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), with the members com/wj calls (the
// mediation part has its own copy to merge): a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.qq.e.comm.util;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
