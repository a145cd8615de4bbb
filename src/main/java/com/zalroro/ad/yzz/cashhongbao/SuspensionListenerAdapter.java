/*
 * Wraps a SuspensionListener with the activity and page config it was shown for. It forwards
 * onConfirm and onCancel to the runtime with this wrapper as receiver.
 */
package com.zalroro.ad.yzz.cashhongbao;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

/**
 * 包装监听器
 */
public final class SuspensionListenerAdapter implements CashSuspensionView.SuspensionListener {
	public final CashSuspensionView.SuspensionListener listener;
	public final Activity activity;
	public final PageConfig pageConfig;
	
	public SuspensionListenerAdapter(CashSuspensionView.SuspensionListener listener, Activity activity, PageConfig pageConfig) {
		this.listener = listener;
		this.activity = activity;
		this.pageConfig = pageConfig;
	}
	
	/**
	 * Passes no arguments, so the wrapped listener, activity and page config are reachable only
	 * through this object's fields.
	 */
	@Override
	public void onConfirm() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14441, this, null);
	}
	
	
	@Override
	public void onCancel() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14444, this, null);
	}
}
