/*
 * Only the last reported app id is kept, so each call is checked against the previous call, not
 * against every id seen so far. The listener hears success whenever an app id is present. No Baidu
 * SDK call is made here; the helper only flags the supplier and sends the report.
 */
package com.wj.mobads.manager.plat.baidu;

import android.text.TextUtils;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

/**
 * Checks the Baidu app id of an adapter and reports the platform init once per app id.
 */
public class BDUtil {
    /**
     * Last app id reported, shared by all Baidu adapters through this static.
     */
    private static String initAppId;

    public static void initBDAccount(BaseSupplierAdapter adapter) {
        // Same as initAD, with no listener to notify.
        initAD(adapter, null);
    }

    public static void initAD(BaseSupplierAdapter adapter, InitListener listener) {
        String appId = adapter == null ? null : adapter.getAppID();
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error("[BDUtil] initAD failed AppID null");
            if (listener != null) {
                // An empty or missing app id, or a null adapter, ends here with code 9932 and no
                // report.
                listener.fail("9932", "[BDUtil] initAD failed AppID null");
            }
            return;
        }
        // Reports again when the id differs or canOptInit() is false. Example: "A" reports, "A"
        // again skips, "B" reports, then "A" reports again.
        if (!TextUtils.equals(initAppId, appId) || !adapter.canOptInit()) {
            initAppId = appId;
            SdkSupplier supplier = adapter.getSdkSupplier();
            if (supplier != null) {
                supplier.platformInitSuccess = true;
                supplier.platformErrorMsg = "";
            }
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adapter.getMediaAdId(), null, 4, "", supplier, null);
        }
        if (listener != null) {
            listener.success();
        }
    }

    public interface InitListener {
        void success();

        void fail(String code, String msg);
    }
}
