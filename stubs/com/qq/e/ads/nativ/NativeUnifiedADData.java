// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

import java.util.Map;

public interface NativeUnifiedADData {
    int getECPM();

    Map<String, Object> getExtraInfo();

    int getAppStatus();
}
