/*
 * Shared PageKey whose key and value strings both come from the helper, called with this instance
 * as receiver.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

public final class DefaultPageKey implements PageKey {
	
	/**
	 * Created eagerly when the class initializes and final, so INSTANCE is never null once
	 * referenced.
	 */
	@NotNull
	public static final DefaultPageKey INSTANCE = new DefaultPageKey();

	@Override
	public String getValue() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12675, this, null);
	}

	@Override
	public String getKey() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12702, this, null);
	}
}
