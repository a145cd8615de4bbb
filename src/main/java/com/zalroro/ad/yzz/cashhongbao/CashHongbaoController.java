/*
 * Drives a cash red-packet flow that holds a floating suspension view and a dialog. Every method
 * forwards to the runtime dispatcher, with this controller as receiver for instance methods. The
 * static refresh and buildParams instead take the controller as an explicit argument and pass null
 * as receiver.
 */
package com.zalroro.ad.yzz.cashhongbao;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdMetaInfo;
import com.zalroro.ad.yzz.network.model.AdResponse;

import java.util.Map;

/**
 * 现金红包控制器
 */
public final class CashHongbaoController {
	
	/**
	 * Both fields are public and start null, since no constructor is declared here.
	 */
	public CashSuspensionView suspensionView;
	public CashHongbaoDialog dialog;
	
	/**
	 * 显示悬浮窗
	 *
	 * @param activity    当前Activity
	 * @param pageConfig 页面配置
	 * @param listener    监听器
	 */
	public final void showWithListener(Activity activity, PageConfig pageConfig, CashSuspensionView.SuspensionListener listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14436, this, activity, pageConfig, listener);
	}
	
	/**
	 * 显示红包弹窗
	 *
	 * @param activity    当前Activity
	 * @param pageConfig 页面配置
	 * @param adInfo      广告信息
	 * @param callback    广告回调
	 */
	public final void openRedPacket(Activity activity, PageConfig pageConfig, AdMetaInfo adInfo, CashHongbaoAd.AdCallback callback) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14435, this, activity, pageConfig, adInfo, callback);
	}
	
	/**
	 * Takes the same parameters as openRedPacket but is dispatched under a separate id, so the two
	 * calls need not behave the same.
	 */
	public final void showRedPacketAd(Activity activity, PageConfig pageConfig, AdMetaInfo adInfo, CashHongbaoAd.AdCallback callback) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14464, this, activity, pageConfig, adInfo, callback);
	}
	
	public final void showPopup(Activity activity, AdResponse adResponse) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14462, this, activity, adResponse);
	}
	
	public final void show() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14433, this, null);
	}
	
	/**
	 * 释放资源
	 */
	public final void release() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14461, this, null);
	}
	
	public final void hide() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14458, this, null);
	}
	
	/**
	 * Returns the runtime's boolean directly; no field is read in Java.
	 */
	public final boolean isShowing() {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-14463, this, null);
	}
	
	/**
	 * Static form: null goes in the receiver slot and the controller becomes the first argument.
	 */
	public static final void refresh(CashHongbaoController controller) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14439, null, controller);
	}
	
	
	/**
	 * 构建广告参数
	 */
	public static final Map buildParams(CashHongbaoController controller, Integer position) {
		// Returns a raw Map, unlike createParams, which declares Map<String, String>, so the raw
		// result goes unchecked at the call site. The position is a boxed Integer and may be null.
		return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-14440, null, controller, position);
	}
	
	public final Map<String, String> createParams(Integer position) {
		return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-14434, this, position);
	}
}
