// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequest(Map<String, Object> map) {}

    public void onDJXAdRequestSuccess(Map<String, Object> map) {}

    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {}

    public void onDJXAdShow(Map<String, Object> map) {}

    public void onDJXAdClicked(Map<String, Object> map) {}

    public void onDJXAdPlayStart(Map<String, Object> map) {}

    public void onDJXAdPlayPause(Map<String, Object> map) {}

    public void onDJXAdPlayContinue(Map<String, Object> map) {}

    public void onDJXAdPlayComplete(Map<String, Object> map) {}
}
