/*
 * Initialises the Mobius SDK once per app id, with state shared across all adapters through
 * SdkInitState. Each Mobius adapter calls initMobius at the start of doLoadAD. A repeat call with
 * the same app id and optimised init allowed only stamps the supplier as initialised. Otherwise it
 * fills MobiusAdParams with device identifiers and location, and calls MobiusAdApi.init. After
 * that it records the init state and reports the init asynchronously through ApiClient.
 */
package com.wj.mobads.manager.plat.mobius;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.iusmob.sdk.api.ad.MobiusAdApi;
import com.iusmob.sdk.api.ad.MobiusAdParams;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.SdkInitState;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.util.RichUtils;

public class MobiusUtil {

    /**
     * Declared but not used by the shown code.
     */
    private static String TAG = "[MobiusUtil] ";

    public static void initMobius(final BaseSupplierAdapter baseSupplierAdapter){
        try {
            // A null adapter only logs and returns. The caller goes on building its ad regardless.
            if (baseSupplierAdapter == null) {
                LogUtil.error("[initMobius] initAD failed BaseSupplierAdapter null");
                return;
            }
            final boolean hadInit = SdkInitState.getInstance().isMobiusInit;
            final String hadAppId = SdkInitState.getInstance().mobiusAppId;
            String appId = baseSupplierAdapter.getAppID();
            // A null or empty app id aborts init after logging. The SDK state is left unchanged.
            if (TextUtils.isEmpty(appId)) {
                LogUtil.error("[initMobius] initAD failed AppID null");
                return;
            }
            // TextUtils.equals is true when both values are null and false when only one is. So
            // before any successful init, a null hadAppId never matches the non-empty appId.
            final boolean isSameAppId = TextUtils.equals(hadAppId, appId);
            // Fast path: the supplier is stamped as a success, but no track report is sent.
            if (hadInit && baseSupplierAdapter.canOptInit() && isSameAppId) {
                getSdkSupplier(baseSupplierAdapter, true, "");
                return;
            }
            String initTips = "";
            LogUtil.info(initTips);
            Context context = baseSupplierAdapter.getActivity().getApplicationContext();

            //设置每个用户的基础信息
            MobiusAdParams params = new MobiusAdParams();
            String imei = RichUtils.getIMEI(context);
            params.setImei(imei);
            String androidId = RichUtils.getAndroidId(context);
            params.setAndroidId(androidId);
            String imsi = RichUtils.getIMSI(context);
            params.setImsi(imsi);
            String adresseMAC = RichUtils.getAdresseMAC(context);
            params.setMacAddress(adresseMAC);
            String oaid = RichUtils.getOaid(context);
            params.setOaid(oaid);
            String wifiSSID = RichUtils.getConnectWifiSsid(context);
            params.setSsid(wifiSSID);
            params.setLon(RichUtils.getLon());
            params.setLat(RichUtils.getLat());

            // The state is recorded only after init returns without throwing. If it throws, the
            // catch logs the error and leaves isMobiusInit as it was, so the next call tries
            // again.
            MobiusAdApi.init(context, appId, params);
            SdkInitState.getInstance().isMobiusInit = true;
            SdkInitState.getInstance().mobiusAppId = appId;
            // getSdkSupplier runs here for its side effect of stamping the supplier, and its
            // result goes into the report.
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), baseSupplierAdapter.getMediaAdId(), null, 4, initTips, getSdkSupplier(baseSupplierAdapter, true, ""), null);
        } catch (Throwable e) {
            // Every Throwable is logged and swallowed, so an init failure never stops the calling
            // adapter's load.
            LogUtil.error(LogMessageBuilder.newBuilder("").append(e.getMessage()).toString());
        }
    }

    private static SdkSupplier getSdkSupplier(BaseSupplierAdapter baseSupplierAdapter,boolean success, String errorMsg) {
        try {
            // Returns null when the adapter has no supplier or the getter throws. In that case
            // nothing is stamped.
            SdkSupplier sdkSupplier = baseSupplierAdapter.getSdkSupplier();
            if (sdkSupplier != null) {
                try {
                    // If the version lookup fails, platformVersion keeps its previous value, but
                    // the success flag and error message are still written.
                    sdkSupplier.platformVersion = MobiusAdApi.getVersionName();
                } catch (Throwable ignored) {
                }
                sdkSupplier.platformInitSuccess = success;
                sdkSupplier.platformErrorMsg = errorMsg;
                return sdkSupplier;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only logs that zoomOut is not supported.
     */
    public void zoomOut(Activity activity) {
        LogUtil.error("[MobiusUtil] not support zoomOut");
    }
    public interface InitListener {
        void success();
        void fail(String code,String cause);
    }
}
