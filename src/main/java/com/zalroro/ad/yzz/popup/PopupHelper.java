/*
 * Manages one PopupWindow for ad popups: it builds content text from an AdResponse, shows the
 * window either with given text or anchored to a view, works out a placement offset, and updates,
 * shows or dismisses it. The popupWindow field is the only state the instance carries, so show and
 * dismiss, which take no arguments, have only that field and the runtime to work with.
 */
package com.zalroro.ad.yzz.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdResponse;

/**
 * 弹框工具类
 */
public final class PopupHelper {
	
	/**
	 * Public and starts null; any code holding the helper can replace or clear it.
	 */
	public PopupWindow popupWindow;
	
	public final String getContent(AdResponse adResponse) {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14357, this, adResponse);
	}
	
	/**
	 * 显示弹窗
	 */
	public final void showWithText(Context context, final PageConfig config, final String text) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14354, this, context, config, text);
	}
	
	
	
	public final void showAt(Activity activity, View anchorView, AdResponse adResponse, final PopupCallback callback) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14359, this, activity, anchorView, adResponse, callback);
	}
	
	
	/**
	 * 计算弹窗位置偏移
	 */
	public final int[] calculateOffset(Context context, View anchorView, View contentView) {
		// The cast throws ClassCastException if the runtime returns something other than an int
		// array; null passes through.
		return (int[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-14353, this, context, anchorView, contentView);
	}
	
	
	/**
	 * 更新弹窗内容
	 */
	public final void updateContent(AdResponse adResponse) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14355, this, adResponse);
	}
	
	public final void show() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14360, this, null);
	}
	
	public final void dismiss() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14356, this, null);
	}
	
	/**
	 * 弹窗回调接口
	 */
	public interface PopupCallback {
		void onConfirm();
		
		void onCancel();
		
		/**
		 * Kept separate from onCancel, so a dismissed window and a pressed cancel button can be
		 * told apart.
		 */
		void onDismiss();
	}
}
