/*
 * Identifies a page by two non-null strings, a key and a value.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import org.jetbrains.annotations.NotNull;

public interface PageKey {

	@NotNull
	String getValue();

	@NotNull
	String getKey();
}
