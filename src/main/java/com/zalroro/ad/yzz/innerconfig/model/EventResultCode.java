/*
 * Wraps an int as an EventResult: the constructor fixes it in a final field, and getResultCode
 * asks the helper, passing this as receiver.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.EventResult;

public final class EventResultCode implements EventResult {
	
	public final int resultCode;

	public EventResultCode(int resultCode) {
		
		this.resultCode = resultCode;
	}

	@Override
	public int getResultCode() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-12701, this, null);
	}
}
