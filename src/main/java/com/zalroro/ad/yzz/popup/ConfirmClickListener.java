/*
 * Click handler for a popup's confirm button. It carries a PopupCallback and a dismissOnClick
 * flag, both fixed at construction, and forwards each click to the runtime.
 */
package com.zalroro.ad.yzz.popup;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ConfirmClickListener implements View.OnClickListener {
	
	public final boolean dismissOnClick;
	public final PopupHelper.PopupCallback callback;
	
	/**
	 * 构造确认按钮点击监听器
	 *
	 * @param dismissOnClick 点击后是否消失
	 * @param callback       回调接口
	 */
	public ConfirmClickListener(boolean dismissOnClick, PopupHelper.PopupCallback callback) {
		this.dismissOnClick = dismissOnClick;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View view) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14363, this, view);
	}
}
