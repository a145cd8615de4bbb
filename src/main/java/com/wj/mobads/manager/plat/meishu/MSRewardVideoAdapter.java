/*
 * Wraps a reward-video ad from the HyAdSlot/RewardVideoEventLoader SDK in the CustomRewardAd
 * contract. doLoadAD first goes through MSUtil.initAD, and only when that succeeds does it build a
 * muted slot for sdkSupplier.adspotId and start the loader. The loaded ad is kept in
 * rewardVideoAd, which the show, bidding, eCPM, readiness and destroy calls all read. SDK
 * interaction events are forwarded to the base class handlers or to the RewardAdCallback, and
 * calls made before a successful load find rewardVideoAd null and do nothing.
 */
package com.wj.mobads.manager.plat.meishu;

import android.app.Activity;

import com.hy.richmob.ms.core.ad.HyAdSlot;
import com.hy.richmob.ms.core.ad.reward.RewardAdLoadListener;
import com.hy.richmob.ms.core.ad.reward.RewardInteractionListener;
import com.hy.richmob.ms.core.ad.reward.RewardVideoAd;
import com.hy.richmob.ms.core.ad.reward.RewardVideoEventLoader;
import com.hy.richmob.ms.core.utils.AdError;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.TagLogger;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class MSRewardVideoAdapter extends CustomRewardAd {

	/**
	 * Set only by onLoadSuccess and null until then, so show, bidding and destroy calls made
	 * before a load do nothing.
	 */
	private RewardVideoAd rewardVideoAd;

	/**
	 * Kept in its own field so the close and reward events can reach the callback; both uses check
	 * it for null.
	 */
	private RewardAdCallback setting;
	public MSRewardVideoAdapter(SoftReference<Activity> contextActivity, RewardAdCallback setting) {
		super(contextActivity, setting);
		this.setting = setting;
	}

	@Override
	public void biddingFailed(String ecpm, int winSupplierId, int reason, String referer) {
		// The loss notice goes to the SDK only once an ad has loaded, and any exception from the
		// SDK is swallowed so bidding bookkeeping cannot throw.
		try {
			if (rewardVideoAd != null) {
				LogUtil.info("美数竞价失败 竞胜方出价：" + winSupplierId + "" + reason + "" + ecpm + "" + referer);
				Map<String, Object> params = new HashMap<>();
				params.put("lossReason", 1);
				params.put("", "2");
				rewardVideoAd.sendLossNotification(params);
			}
		} catch (Exception throwable) {

		}
	}

	@Override
	public void biddingSuccess(long price, long finalPrice) {
		try {
			if (rewardVideoAd != null) {
				Map<String, Object> params = new HashMap<>();
				rewardVideoAd.sendWinNotification(params);
			}
		} catch (Exception throwable) {

		}
	}

	@Override
	public void doDestroy() {
		try {
			if (rewardVideoAd != null) {
				rewardVideoAd.destroy();
			}
		} catch (Exception throwable) {

		}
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
				HyAdSlot slot = new HyAdSlot.Builder()
						.setPid(sdkSupplier.adspotId)
						.setVideoMute(true).build();
				new RewardVideoEventLoader(MSRewardVideoAdapter.this.getActivity().getApplicationContext(), slot, new RewardAdLoadListener() {
					@Override
					public void onAdFail(RewardVideoAd rewardVideoAd, AdError adError, int i) {
						// Both SDK failure paths report through handleFailed, and the message
						// joins the SDK error code and text with no separator, so code 102 with
						// message "no fill" becomes "102no fill".
						handleFailed("9947", adError.getCode() + "" + adError.getMessage());
					}

					@Override
					public void onLoadSuccess(RewardVideoAd ad) {
						// Assigned before the null check, so a null result leaves the field null
						// and isAdReady false.
						rewardVideoAd = ad;
						if (rewardVideoAd == null) {
							handleFailed("9946", "reward ad is null");
							return;
						}
						ad.setInteractionListener(new RewardInteractionListener() {

							@Override
							public void onAdExposure() {
								TagLogger.log(new StringBuilder(), TAG, "onAdExposure");
								handleExposure();
							}

							@Override
							public void onAdClosed() {
								TagLogger.log(new StringBuilder(), TAG, "onAdClosed");
								if (setting != null) {
									setting.adapterDidClosed(sdkSupplier);
								}
							}

							@Override
							public void onReward(Map<String, Object> map) {
								TagLogger.log(new StringBuilder(), TAG, " onReward");
								if (setting != null) {
									setting.onAdReward(sdkSupplier);
								}
							}

							@Override
							public void onAdClicked() {
								TagLogger.log(new StringBuilder(), TAG, "onAdClicked");
								handleClick();
							}
						});

						// Success is reported only after the interaction listener is attached, so
						// the listener is in place before the ad can be shown.
						handleSucceed();

					}

					@Override
					public void onRenderSuccess(RewardVideoAd rewardVideoAd) {

					}

					@Override
					public void onLoadFail(AdError error) {
						handleFailed("9946", error.getCode()+ "" + error.getMessage());
					}
				}).loadAd();
			}

		});

	}

	@Override
	public void doShowAD() {
		try {
			if (rewardVideoAd != null) {
				rewardVideoAd.showAd(getActivity());
			}
		} catch (Exception throwable) {

		}
	}

	@Override
	public int getECPM() {
		// Returns -1 unless an ad is loaded and sdkSupplier.bidding is 2. The SDK's eCPM string
		// must parse as an int, so a value like "12.5" throws, is caught, and also yields -1.
		if (rewardVideoAd != null && sdkSupplier.bidding == 2) {
			try {
				return Integer.parseInt(rewardVideoAd.getData().getEcpm());
			} catch (Exception throwable) {
			}
		}
		return -1;
	}

	@Override
	public boolean isAdReady() {
		return rewardVideoAd != null && rewardVideoAd.isAdValid();
	}

	@Override
	public void thirdPlatformBiddingResult(boolean success, int ecpm) {}
}
