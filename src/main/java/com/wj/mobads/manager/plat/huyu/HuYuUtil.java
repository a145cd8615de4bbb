/*
 * Points the richmob network at the application context and sends a single init report per
 * process, whatever the adapter.
 */
package com.wj.mobads.manager.plat.huyu;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.richmob.util.RichMobSdk;

/**
 * Readies the app's own richmob network for an adapter and reports the platform init once.
 */
public class HuYuUtil {
    private static boolean inited;

    public static void initHuYu(BaseSupplierAdapter adapter) {
        // Fills the context only once, and only from a live activity; a later adapter never
        // replaces it.
        if (RichMobSdk.application == null && adapter.getActivity() != null) {
            RichMobSdk.application = adapter.getActivity().getApplicationContext();
        }
        // Unlike the other init helpers this ignores app ids. The adapter must be non-null,
        // because it is dereferenced throughout.
        if (!inited) {
            inited = true;
            SdkSupplier supplier = adapter.getSdkSupplier();
            if (supplier != null) {
                supplier.platformInitSuccess = true;
                supplier.platformErrorMsg = "";
            }
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adapter.getMediaAdId(), null, 4, "", supplier, null);
        }
    }
}
