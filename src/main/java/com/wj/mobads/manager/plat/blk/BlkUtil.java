/*
 * Same check-and-report flow as the other platform init helpers, but this one also starts the
 * AdProf SDK with the adapter's activity and app id before flagging the supplier and reporting. A
 * repeat call with the same id and canOptInit() true skips both the SDK start and the report.
 */
package com.wj.mobads.manager.plat.blk;

import android.text.TextUtils;

import com.adprof.sdk.api.AdProfSdk;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

/**
 * Initializes the Blk (AdProf) SDK with the adapter's app id, once per app id, and reports it.
 */
public class BlkUtil {
    /**
     * Last app id passed to AdProfSdk.init, shared across all callers.
     */
    private static String initAppId;

    public static void initAD(BaseSupplierAdapter adapter, InitListener listener) {
        String appId = adapter == null ? null : adapter.getAppID();
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error("[BlkUtil] initAD failed AppID null");
            if (listener != null) {
                // No app id or no adapter: the listener gets code 9932 and the SDK is not started.
                listener.fail("9932", "[BlkUtil] initAD failed AppID null");
            }
            return;
        }
        if (!TextUtils.equals(initAppId, appId) || !adapter.canOptInit()) {
            initAppId = appId;
            // Runs before the supplier is flagged, so if it throws, the supplier stays unflagged
            // and no report is sent.
            AdProfSdk.init(adapter.getActivity(), appId);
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
