// Stand-in for the drama SDK's common detector API (not served): the event a payment-SDK detector
// hands to its observers.
package com.bytedance.sdk.commonsdk.api.detector_api;

import java.util.Map;

public class IAPSdkEvent {
    public enum IAPSdk { IAP_SDK_ALIPAY, IAP_SDK_WX }

    public final int status;
    public final Map<String, Object> data;

    public IAPSdkEvent(int status, Map<String, Object> data) {
        this.status = status;
        this.data = data;
    }
}
