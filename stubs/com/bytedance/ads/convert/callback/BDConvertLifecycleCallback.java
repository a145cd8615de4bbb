// Stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert, not served): the
// callback told how the SDK's init and event sending went.
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int reason, Throwable throwable);

    void onEventSendSuccess(String eventName, String requestId);

    void onEventSendFailure(String eventName, int reason, String requestId, Throwable throwable);

    void onOtherError(int message, Throwable throwable);
}
