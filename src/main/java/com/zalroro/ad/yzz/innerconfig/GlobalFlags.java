/*
 * Process-wide boolean switches exposed as static methods; each body passes a fixed negative
 * constant and null as the receiver to the helper call, since there is no instance to pass.
 */
package com.zalroro.ad.yzz.innerconfig;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class GlobalFlags {
	
	public static boolean enabled;

	public static void setEnabled(boolean enabled) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12686, null, enabled);
	}

	public static boolean isEnabled() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12685, null, null);
	}

	public static boolean isDebugMode() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12688, null, null);
	}

	public static boolean isTestMode() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12687, null, null);
	}
}
