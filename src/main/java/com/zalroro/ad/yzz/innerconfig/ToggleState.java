/*
 * Holds one page's toggle flags as two public booleans, and its three methods hand the instance
 * itself, plus the layout where one is given, to the helper call.
 */
package com.zalroro.ad.yzz.innerconfig;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdResponse2;

public final class ToggleState {
	/**
	 * A new instance starts with enabled true and pending false until something assigns them.
	 */
	public boolean enabled = true;
	public boolean pending = false;

	public final void applyLayout(AdResponse2.Layout2 layout) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12721, this, layout);
	}
	
	public final boolean isEnabled() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12724, this, null);
	}

	public final void updateLayout(AdResponse2.Layout2 layout) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12723, this, layout);
	}
}
