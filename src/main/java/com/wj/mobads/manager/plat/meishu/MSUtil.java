/*
 * Starts the ad SDK once per app ID and tells the adapter through InitMSListener whether it may
 * load. initAD reads and writes the process-wide SdkInitState, so adapters sharing it skip
 * re-initialization when the same app ID has already started the SDK. Otherwise it builds an
 * HyAdConfig whose privacy controller mirrors AdInitConfig's RichCustomController, calls
 * AdSdk.init and records the new state. After the outcome it stamps the adapter's SdkSupplier with
 * the SDK version and result and reports it through ApiClient.
 */
package com.wj.mobads.manager.plat.meishu;

import android.app.Activity;
import android.text.TextUtils;

import com.hy.richmob.ms.core.AdSdk;
import com.hy.richmob.ms.core.HyAdConfig;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.RichCustomController;
import com.wj.mobads.ApiClient;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.SdkInitState;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

public class MSUtil {

	private static String TAG = "[MSUtil] ";

	public static void initAD(BaseSupplierAdapter adapter, InitMSListener listener) {
		try {
			// A null adapter fails at once with code 9945, before any shared state is read.
			if (adapter == null) {
				if (listener != null) {
					listener.fail("9945", "[initMS] initAD failed BaseSupplierAdapter null");
				}
				LogUtil.error("[initMS] initAD failed BaseSupplierAdapter null");
				return;
			}
			boolean hasInitialize = SdkInitState.getInstance().sdkInitialized;
			String lastAppID = SdkInitState.getInstance().initAppId;
			String appID = adapter.getAppID();
			adapter.getAppKey();
			if (TextUtils.isEmpty(appID)) {
				if (listener != null) {
					listener.fail("9945", "[initMS] initAD failed AppID null");
				}
				LogUtil.error("[initMS] initAD failed AppID null");
				return;
			}

			boolean theAppIDsSame = TextUtils.equals(lastAppID, appID);
			// 当前的参数和上次的参数一致并且已经初始化完成则不要重复初始化
			if (hasInitialize && adapter.canOptInit() && theAppIDsSame) {
				getSdkSupplier(adapter, true, "");
				if (listener != null) {
					listener.success();
				}
				return;
			}

			LogUtil.debug("");

			RichCustomController controller = AdInitConfig.getController();
			// OAID use defaults to on and is turned off only by a controller that denies it.
			boolean needOAID = true;
			if (controller != null) {
				needOAID = controller.isCanUseOaid();
			}

			HyAdConfig config = new HyAdConfig.Builder()
					.appId(appID)
					.enableDebug(false)
					.enableNotify(false)
					.enableOaid(needOAID)
					.downloadConfirm(1)
					.customController(buildCustomController())
					.build();
			AdSdk.init(adapter.getActivity().getApplicationContext(), config);
			// State is recorded only after AdSdk.init returns, so an init that throws leaves the
			// previous flag and app ID in place.
			SdkInitState.getInstance().sdkInitialized = true;
			SdkInitState.getInstance().initAppId = appID;

			if (listener != null) {
				// The listener's success runs before the tracking report, so the adapter starts
				// loading without waiting on reporting.
				listener.success();
			}
			ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adapter.getMediaAdId(), null, 4, "", getSdkSupplier(adapter, true, ""), null);
		} catch (Throwable e) {
			String msg = LogMessageBuilder.newBuilder("").append(e.getMessage()).toString();
			LogUtil.error(msg);
			// The failure report is sent only when a listener exists; with a null listener the
			// error is only logged.
			if (listener != null) {
				listener.fail("9945", msg);
				ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adapter.getMediaAdId(), null, 4, "", getSdkSupplier(adapter, false, msg), null);
			}
		}
	}

	private static HyAdConfig.CustomController buildCustomController() {
		final RichCustomController controller = AdInitConfig.getController();
		// Without a controller, the anonymous subclass overrides nothing, so
		// HyAdConfig.CustomController's own behaviour applies.
		if (controller == null) {
			return new HyAdConfig.CustomController() {

			};
		} else {
			return new HyAdConfig.CustomController() {

				@Override
				public boolean isCanUseWifiState() {
					return controller.isCanUseWifiState();
				}

				@Override
				public boolean canUseMacAddress() {
					return controller.isCanUseWifiState();
				}

				@Override
				public String getMacAddress() {
					return controller.getMacAddress();
				}

				@Override
				public String getDevImei() {
					return controller.getDevImei();
				}

				@Override
				public String getAndroidId() {
					return controller.getAndroidId();
				}

				@Override
				public String getOaid() {
					return controller.getDevOaid();
				}

				@Override
				public boolean canReadInstalledPackages() {
					return controller.isCanUseAppList();
				}

				@Override
				public boolean isCanUsePhoneState() {
					return controller.isCanUsePhoneState();
				}

				@Override
				public boolean isCsjUsePhoneState() {
					return controller.isCanUsePhoneState();
				}

				@Override
				public boolean isCanUseLocation() {
					return controller.isCanUseLocation();
				}

				@Override
				public boolean isCanUseAndroidId() {
					return controller.isCanUseAndroidId();
				}

				@Override
				public boolean isCanUseImsi() {
					return controller.isCanUseImsi();
				}
			};
		}

	}

	private static SdkSupplier getSdkSupplier(BaseSupplierAdapter adapter, boolean success, String failedReason) {
		try {
			// Mutates and returns the adapter's own SdkSupplier. A failed version lookup keeps
			// whatever platformVersion held before, and any other failure yields null.
			SdkSupplier sdkSupplier = adapter.getSdkSupplier();
			if (sdkSupplier != null) {
				try {
					sdkSupplier.platformVersion = AdSdk.getVersionName();
				} catch (Throwable throwable) {

				}
				sdkSupplier.platformInitSuccess = success;
				sdkSupplier.platformErrorMsg = failedReason;
			}
			return sdkSupplier;
		} catch (Exception throwable) {

		}
		return null;
	}

	public void zoomOut(Activity activity) {
		LogUtil.error(TAG + "not support zoomOut");
	}

	public interface InitMSListener {
		void fail(String code, String msg);

		void success();
	}
}
