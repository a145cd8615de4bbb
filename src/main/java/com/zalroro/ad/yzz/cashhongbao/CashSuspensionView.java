/*
 * Wraps a floating red-packet badge found inside a given decor view: a container, a text view for
 * its value, visible and enabled flags, a handler and a delayed Runnable. The constructor looks up
 * both views and then calls init, and the remaining methods forward to the runtime. The static
 * helpers take the view as an argument, so the runtime can reach its listener, handler, delayed
 * task and flags from outside an instance call.
 */
package com.zalroro.ad.yzz.cashhongbao;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.core.R;
import com.zalroro.ad.yzz.network.model.FrequencyCap;

import org.jetbrains.annotations.Nullable;

// Method bodies run in the protection runtime, selected by the numeric id.
public final class CashSuspensionView {
	public SuspensionListener listener;
	public final View container;
	public final TextView valueView;
	/**
	 * visible starts false and enabled starts true. Both are set before the constructor body runs,
	 * because field initializers come first.
	 */
	public boolean visible;
	public boolean enabled = true;
	/**
	 * Starts null, and the constructor does not assign it. getHandler returns whatever the runtime
	 * hands back rather than reading this field in Java.
	 */
	public Handler handler;
	public final Runnable delayedTask = new Runnable() {
		@Override
		public final void run() {
			// Inside run, this is the anonymous Runnable, not the CashSuspensionView, so the
			// runtime receives the task object itself.
			A0e441261900a35f199a5577b926bef834f80ec68.v(-14457, this, null);
		}
	};
	
	/**
	 * 初始化悬浮窗视图
	 */
	public CashSuspensionView(@Nullable Activity activity, @Nullable View decorView) {
		// A null decor view leaves both view fields null. The constructor never reads the activity
		// argument.
		if (decorView != null) {
			this.container = decorView.findViewById(R.id.cl_cash_suspension_red_packet_container);
			this.valueView = (TextView) decorView.findViewById(R.id.tv_cash_suspension_red_packet_value);
		} else {
			this.container = null;
			this.valueView = null;
		}
		
		// Called last, so the final view fields and all field initializers are already set when
		// init runs.
		init();
	}
	
	/**
	 * The static accessors take the view explicitly and pass null as receiver.
	 */
	public static final SuspensionListener getListener(CashSuspensionView view) {
		return (SuspensionListener) A0e441261900a35f199a5577b926bef834f80ec68.l(-14453, null, view);
	}
	
	public static final Runnable getDelayedTask(CashSuspensionView view) {
		return (Runnable) A0e441261900a35f199a5577b926bef834f80ec68.l(-14450, null, view);
	}
	
	public static final Handler getHandlerOf(CashSuspensionView view) {
		return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-14459, null, view);
	}
	
	public static final boolean checkEnabled(CashSuspensionView view) {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-14456, null, view);
	}
	
	public static final boolean checkVisible(CashSuspensionView view) {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-14455, null, view);
	}
	
	public static final void updateVisible(CashSuspensionView view, boolean visible) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14454, null, view, visible);
	}
	
	public final Handler getHandler() {
		return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-14449, this, null);
	}
	
	/**
	 * 显示悬浮窗
	 */
	public final void show() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14415, this, null);
	}
	
	/**
	 * 隐藏悬浮窗
	 */
	public final void hide() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14410, this, null);
	}
	
	/**
	 * 设置显示文本
	 */
	public final void setText(final String text) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14414, this, text);
	}
	
	/**
	 * 更新可见性
	 */
	public final void setVisible(final boolean visible) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14413, this, visible);
	}
	
	// 初始化监听器
	public final void init() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14409, this, null);
	}
	
	
	/**
	 * 设置监听器
	 */
	public final void setListener(SuspensionListener listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14452, this, listener);
	}
	
	
	/**
	 * The FrequencyCap goes through unchanged; a null reaches the runtime as is.
	 */
	public final void bindData(FrequencyCap frequencyCap) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-14451, this, frequencyCap);
	}
	
	/**
	 * 检查是否显示中
	 */
	public final boolean isShowing() {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-14416, this, null);
	}
	
	
	/**
	 * 悬浮窗监听器接口
	 */
	public interface SuspensionListener {
		/**
		 * onConfirm and onCancel are the two outcomes a listener receives;
		 * SuspensionListenerAdapter wraps one of these.
		 */
		void onConfirm();
		
		void onCancel();
	}
}
