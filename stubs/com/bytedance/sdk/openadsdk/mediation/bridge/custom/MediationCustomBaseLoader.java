// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

/**
 * Base of the custom network loaders: keeps the load state and bidding outcome the loader reports
 * through its call* methods.
 */
public abstract class MediationCustomBaseLoader {
    protected boolean loaded;
    protected boolean failed;
    protected double ecpm;
    protected int errorCode;
    protected String errorMessage = "";
    private int biddingType;

    public int getBiddingType() { return biddingType; }

    public void setBiddingType(int biddingType) { this.biddingType = biddingType; }

    public boolean isLoaded() { return loaded; }

    /** Server-bidding markup and raw extra data of the request; a plain request carries neither. */
    public String getAdm() { return null; }

    public String getExtraDataNoParse() { return null; }

    private Map<String, Object> mediaExtraInfo;

    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }

    public void setMediaExtraInfo(Map<String, Object> info) { mediaExtraInfo = info; }

    public double getEcpm() { return ecpm; }

    /** The stand-in SDK's own wiring (not the SDK's API): hears what the loader reports through its call* methods. */
    public interface Calls {
        void call(String event, Object... args);
    }

    private Calls calls;

    public void setCalls(Calls calls) { this.calls = calls; }

    protected void report(String event, Object... args) {
        if (calls != null) calls.call(event, args);
    }

    public void callLoadSuccess() { loaded = true; report("load"); }

    public void callLoadSuccess(double ecpm) { this.ecpm = ecpm; callLoadSuccess(); }

    public void callLoadFail(int code, String message) {
        failed = true;
        errorCode = code;
        errorMessage = message;
        report("fail");
    }

    public void callAdVideoCache() {}

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {}

    public void onPause() {}

    public void onResume() {}

    public void onDestroy() { loaded = false; }
}
