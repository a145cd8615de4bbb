/*
 * Click handler that holds one CashSuspensionView and forwards each click, along with the clicked
 * view, to the runtime.
 */
package com.zalroro.ad.yzz.cashhongbao;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 悬浮窗点击监听器
 */
public final class SuspensionClickListener implements View.OnClickListener {
	
	public final CashSuspensionView suspensionView;
	
	public SuspensionClickListener(CashSuspensionView suspensionView) {
		this.suspensionView = suspensionView;
	}
	
	@Override
	public final void onClick(View view) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14460, this, view);
	}
}
