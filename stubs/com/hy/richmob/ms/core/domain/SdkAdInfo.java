// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.domain;

/** An ad's source: network, adapter classes, drawing mode and price (none for the blank ads). */
public class SdkAdInfo {
    private String sdk;
    private String cls;
    private String initCls;
    private int drawing;
    private String ecpm;

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public String getInitCls() {
        return initCls;
    }

    public void setInitCls(String initCls) {
        this.initCls = initCls;
    }

    public int getDrawing() {
        return drawing;
    }

    public String getEcpm() {
        return ecpm;
    }
}
