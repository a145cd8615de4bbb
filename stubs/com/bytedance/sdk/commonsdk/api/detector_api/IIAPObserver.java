// Stand-in for the drama SDK's common detector API (not served): observer of payment-SDK detection.
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IIAPObserver {
    void onIAPSdkDetectedEvent(IAPSdkEvent event);
}
