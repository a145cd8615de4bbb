// Stand-in for the CSJ/GroMore (Pangle) SDK (not served): only the members com/zalroro calls; a plain blank ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;
import java.util.Map;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

/** Base of a custom ad network's init loader in GroMore mediation. */
public abstract class MediationCustomInitLoader {
    public abstract String getBiddingToken(Context context, Map<String, Object> map);

    public abstract String getNetworkSdkVersion();

    public abstract String getSdkInfo(Context context, Map<String, Object> map);

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> map);
}
