/*
 * Click handler for a popup's cancel button. It stores one PopupCallback and forwards each click,
 * along with the clicked view, to the runtime.
 */
package com.zalroro.ad.yzz.popup;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 取消按钮点击监听器
 */
public final class CancelClickListener implements View.OnClickListener {
	
	public final PopupHelper.PopupCallback callback;
	
	/**
	 * 构造取消按钮点击监听器
	 * @param callback 回调接口
	 */
	public CancelClickListener(PopupHelper.PopupCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View view) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14358, this, view);
	}
}
