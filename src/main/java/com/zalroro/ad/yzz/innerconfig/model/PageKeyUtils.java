/*
 * Static conversions around PageKey: to a PageConfig, to its key string, and from a String back to
 * a PageKey or to a normalized string. Each passes null as receiver and its one argument to the
 * helper.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class PageKeyUtils {
	
	public static final PageConfig toPageConfig(PageKey pageName) {
		
		return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11941, null, pageName);
	}

	public static final String getKeyValue(PageKey key) {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11943, null, key);
	}

	public static final PageKey parseKey(String value) {
		
		return (PageKey) A0e441261900a35f199a5577b926bef834f80ec68.l(-11944, null, value);
	}

	public static final String normalizeKey(String value) {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11938, null, value);
	}
}
