/*
 * Adapts a full-screen splash ad from the same SDK to the CustomSplashAd contract. doLoadAD calls
 * MSUtil.initAD and, on success, asks the loader for one ad sized to the screen, using the
 * supplier's timeout. The result lands in splashAd, which the show, bidding, eCPM and readiness
 * calls all read. Interaction events feed the base class exposure and click handlers, and a close
 * hands the supplier to mSplashSetting.
 */
package com.wj.mobads.manager.plat.meishu;

import android.app.Activity;

import com.hy.richmob.ms.core.ad.HyAdSlot;
import com.hy.richmob.ms.core.ad.splash.ISplashAd;
import com.hy.richmob.ms.core.ad.splash.SplashAdEventLoader;
import com.hy.richmob.ms.core.ad.splash.SplashAdLoadListener;
import com.hy.richmob.ms.core.ad.splash.SplashInteractionListener;
import com.hy.richmob.ms.core.utils.AdError;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.TagLogger;
import com.wj.mobads.manager.utils.ScreenUtil;
import com.wj.mobads.manager.utils.WJUtil;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class MSSplashAdapter extends CustomSplashAd {

	/**
	 * Null until onLoadSuccess delivers a non-null ad; doDestroy does not clear or release it.
	 */
	private ISplashAd splashAd;
	public MSSplashAdapter(SoftReference<Activity> contextActivity, SplashSetting setting) {
		super(contextActivity, setting);
	}

	@Override
	public void biddingFailed(String ecpm, int winSupplierId, int reason, String referer) {
		try {
			// Sends the same loss notice as the reward adapter: only when an ad exists, with every
			// SDK exception swallowed.
			if (splashAd != null) {
				LogUtil.info("美数竞价失败 竞胜方出价：" + winSupplierId + "" + reason + "" + ecpm + "" + referer);
				Map<String, Object> params = new HashMap<>();
				params.put("lossReason", 1);
				params.put("", "2");
				splashAd.sendLossNotification(params);
			}
		} catch (Exception throwable) {

		}
	}

	@Override
	public void biddingSuccess(long price, long finalPrice) {
		try {
			if (splashAd != null) {
				Map<String, Object> params = new HashMap<>();
				splashAd.sendWinNotification(params);
			}
		} catch (Exception throwable) {

		}
	}

	@Override
	public void doDestroy() {

	}

	@Override
	public void doLoadAD() {

		MSUtil.initAD(this, new MSUtil.InitMSListener() {
			@Override
			public void fail(String code, String msg) {
				handleFailed(code, msg);
			}

			@Override
			public void success() {

				// The slot size is the screen width and height from ScreenUtil, so the ad is
				// requested for the whole screen.
				int w = ScreenUtil.getScreenWidthC(getActivity());
				int h = ScreenUtil.getScreenHeightC(getActivity());
				// sdkSupplier.timeout is handed to the loader as its tolerated wait.
				int tolerateTime = sdkSupplier.timeout;

				HyAdSlot slot = new HyAdSlot.Builder()
						.setPid(sdkSupplier.adspotId)
						.setFetchCount(1)
						.setWidth(w)
						.setHeight(h).setIsHideSkipBtn(false).setVideoMute(true).build();
				new SplashAdEventLoader(MSSplashAdapter.this.getActivity().getApplicationContext(), slot, new SplashAdLoadListener() {
					@Override
					public void onAdFail(ISplashAd splashAd, AdError adError, int i) {
						handleFailed("9947", adError.getCode() + "" + adError.getMessage());
					}

					@Override
					public void onLoadSuccess(ISplashAd ad) {
						// A null ad still overwrites splashAd, which leaves isAdReady false and
						// makes doShowAD do nothing.
						splashAd = ad;
						if (splashAd == null) {
							handleFailed("9946", "splash ad is null");
							return;
						}

						ad.setInteractionListener(new SplashInteractionListener() {
							@Override
							public void onAdExposure() {
								TagLogger.log(new StringBuilder(), TAG, "onAdExposure");
								handleExposure();
							}

							@Override
							public void onAdClicked() {
								TagLogger.log(new StringBuilder(), TAG, "onAdClicked");
								handleClick();
							}

							@Override
							public void onSkip() {

							}

							@Override
							public void onAdClosed() {
								TagLogger.log(new StringBuilder(), TAG, "onAdClosed");
								// On close, the supplier that served the ad is passed to the
								// splash setting; this is the only close signal this adapter
								// raises.
								if (mSplashSetting != null) {
									mSplashSetting.setSupplier(sdkSupplier);
								}
							}

							@Override
							public void onTimeOver() {

							}

							@Override
							public void onTick(long l) {

							}
						});

						handleSucceed();

					}

					@Override
					public void onRenderSuccess(ISplashAd splashAd) {

					}

					@Override
					public void onLoadFail(AdError error) {
						handleFailed("9946", error.getCode()+ "" + error.getMessage());
					}
				}, tolerateTime).loadAd();
			}

		});


	}

	@Override
	public void doShowAD() {
		// Shows into adContainer only while the activity behind softReferenceActivity is not
		// destroyed; otherwise the call does nothing.
		if (splashAd != null && !WJUtil.isActivityDestroyed(softReferenceActivity)) {
			splashAd.showAd(adContainer);
		}
	}

	@Override
	public int getECPM() {
		// A result of -1 means no price: either no ad is loaded, bidding is not 2, or the eCPM
		// string does not parse as an int.
		if (splashAd != null && sdkSupplier.bidding == 2) {
			try {
				return Integer.parseInt(splashAd.getData().getEcpm());
			} catch (Exception throwable) {
			}
		}
		return -1;
	}

	@Override
	public boolean isAdReady() {
		return splashAd != null && splashAd.isAdValid();
	}

	@Override
	public void thirdPlatformBiddingResult(boolean success, int ecpm) {}
}
