/*
 * Wraps a caller's ad callback together with the controller, context, activity, page config and
 * slot position it was created for. Each of the three AdCallback events reaches the runtime with
 * all of that state available through this object.
 */
package com.zalroro.ad.yzz.cashhongbao;

import android.app.Activity;
import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdMetaInfo;

/**
 * 包装广告回调
 */
public final class RedPacketCallback implements CashHongbaoAd.AdCallback {
	public final CashHongbaoController controller;
	public final CashHongbaoAd.AdCallback callback;
	public final Context context;
	public final PageConfig pageConfig;
	/**
	 * A primitive int, so unlike the controller's boxed Integer position it can never be null.
	 */
	public final int position;
	public final Activity activity;
	
	public RedPacketCallback(CashHongbaoController controller, CashHongbaoAd.AdCallback callback, Context context, PageConfig pageConfig, int position, Activity activity) {
		this.controller = controller;
		this.callback = callback;
		this.context = context;
		this.pageConfig = pageConfig;
		this.position = position;
		this.activity = activity;
	}
	
	/**
	 * All three overrides pass this wrapper, not the inner callback, as receiver. The inner
	 * callback is reachable only through the callback field.
	 */
	@Override
	public void onResult(AdMetaInfo adMetaInfo) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14437, this, adMetaInfo);
	}
	
	@Override
	public void onAppInfo(AdMetaInfo.AdAppInfo info) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14438, this, info);
	}
	
	@Override
	public void onClose() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14443, this, null);
	}
	
}
