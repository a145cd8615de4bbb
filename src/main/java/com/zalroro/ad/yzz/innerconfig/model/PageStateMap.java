/*
 * Registry of ToggleState entries: states holds entries by String key, currentState holds one
 * state on its own, and the methods register, look up, query and clear entries by PageKey. Every
 * method forwards to the helper with this as receiver and the page, plus the items or flag where
 * given.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.ToggleState;

import java.util.HashMap;
import java.util.List;

public final class PageStateMap {
	
	/**
	 * Starts null and is separate from the map; no shown body sets it.
	 */
	public ToggleState currentState;

	/**
	 * Keyed by String while the methods take PageKey, so direct map access needs the string form
	 * of a key. HashMap is unsynchronized, so concurrent writers need outside locking.
	 */
	public final HashMap<String, ToggleState> states = new HashMap<>();

	public final void clear() {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12698, this, null);
	}

	public final void bindConfig(PageConfig config) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12697, this, config);
	}

	public final void register(PageKey page) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12700, this, page);
	}

	public final void registerWithItems(PageKey page, List<AdData2> items) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12699, this, page, items);
	}

	public final void setEnabledFor(PageKey page, boolean enabled) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12694, this, page, enabled);
	}

	public final void unregister(PageKey page) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12693, this, page);
	}

	/**
	 * getState, findState and getStateOrNull all return a ToggleState cast from the helper, and
	 * the cast lets null through for each.
	 */
	public final ToggleState getState(PageKey page) {
		
		return (ToggleState) A0e441261900a35f199a5577b926bef834f80ec68.l(-12696, this, page);
	}

	public final ToggleState findState(PageKey page) {
		
		return (ToggleState) A0e441261900a35f199a5577b926bef834f80ec68.l(-12695, this, page);
	}

	public final PageKey resolveKey(PageKey page) {
		
		return (PageKey) A0e441261900a35f199a5577b926bef834f80ec68.l(-12690, this, page);
	}

	public final void remove(PageKey page) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12689, this, page);
	}

	public final ToggleState getStateOrNull(PageKey page) {
		
		return (ToggleState) A0e441261900a35f199a5577b926bef834f80ec68.l(-12692, this, page);
	}

	/**
	 * The boolean queries return the helper's primitive result, so none of them can be null.
	 */
	public final boolean hasKey(PageKey page) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12691, this, page);
	}

	public final boolean isVisibleFor(PageKey page) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12782, this, page);
	}

	public final boolean isLoadedFor(PageKey page) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12781, this, page);
	}

	public final boolean isPending(PageKey page) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-12784, this, page);
	}

	public final void reset(PageKey page) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12783, this, page);
	}

	public final void clearState(PageKey page) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-12778, this, page);
	}
}
