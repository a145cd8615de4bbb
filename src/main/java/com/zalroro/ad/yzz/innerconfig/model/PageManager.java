/*
 * Facade over one page's ad state: a public pageConfig field, setters for key, ad info, settings,
 * items and flags, lifecycle calls taking a Context, and getters for responses, options and
 * status. Every instance method except getScrollTexts forwards to the helper with this as receiver
 * and its arguments in order. applyDefault, being static, passes null as receiver and the manager
 * as its first argument. getScrollTexts alone reads a field directly.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.bean.AdPageNeedData;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.network.model.AdResponse;
import com.zalroro.ad.yzz.network.model.AdResponse2;
import com.zalroro.ad.yzz.network.model.ExtraInfo;
import com.zalroro.ad.yzz.network.model.PlacementConfig;

import java.util.List;

public final class PageManager {
	/**
	 * Public and mutable; getPageConfig fetches through the helper rather than returning this
	 * field, so the two are linked only if the helper reads it.
	 */
	public PageConfig pageConfig;

	/**
	 * The index is a primitive int, so it cannot be null, and no bounds check happens in this
	 * body.
	 */
	public final List<AdData2> getItemsAt(int index) {
		
		return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11808, this, index);
	}

	public final List<AdData2> getItems() {
		
		return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11799, this, null);
	}

	/**
	 * Width and height are separate calls, each handing the Context to the helper and returning
	 * its int unchanged.
	 */
	public final int resolveWidth(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11796, this, context);
	}

	public final int resolveHeight(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11886, this, context);
	}

	public final AdResponse2 getEventListener() {
		
		return (AdResponse2) A0e441261900a35f199a5577b926bef834f80ec68.l(-11888, this, null);
	}

	public final ExtraInfo getPageStateValue() {
		
		return (ExtraInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11882, this, null);
	}

	/**
	 * reset and clearAll both take no arguments and pass null in the argument slot; their shown
	 * bodies don't touch pageConfig or scrollTexts.
	 */
	public final void reset() {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11807, this, null);
	}

	public final void attach(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11794, this, context);
	}

	public final AdPageNeedData getPageNeedData() {
		
		return (AdPageNeedData) A0e441261900a35f199a5577b926bef834f80ec68.l(-11795, this, null);
	}

	public final AdResponse getAdResult() {
		
		return (AdResponse) A0e441261900a35f199a5577b926bef834f80ec68.l(-11885, this, null);
	}

	public final void detach(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11887, this, context);
	}

	/**
	 * start and init each take a Context, like attach and detach, and their bodies impose no call
	 * order.
	 */
	public final void start(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11881, this, context);
	}

	public final void init(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11802, this, context);
	}

	public final void setLoaded(boolean value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11793, this, value);
	}

	public final void setAdInfo(AdBean info) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11801, this, info);
	}

	public final void setPageKey(PageKey key) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11804, this, key);
	}

	/**
	 * Static variant taking the manager, a flag, a bit mask and a marker object.
	 */
	public static void applyDefault(PageManager manager, boolean value, int mask, Object marker) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11805, null, manager, value, mask, marker);
	}

	public final void setSettings(AdResponse2.AdSettings2 settings) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11803, this, settings);
	}

	/**
	 * index is a boxed Integer and may be null; it and config go to the helper in parameter order.
	 */
	public final void setIndexedConfig(Integer index, PageConfig config) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11798, this, index, config);
	}

	public final void setItems(List<AdData2> items) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11797, this, items);
	}

	public final void setVisible(boolean value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11800, this, value);
	}

	public final PageOptions getPageOptions() {
		
		return (PageOptions) A0e441261900a35f199a5577b926bef834f80ec68.l(-11884, this, null);
	}

	public final AdBean getAdInfo() {
		
		return (AdBean) A0e441261900a35f199a5577b926bef834f80ec68.l(-11883, this, null);
	}

	public final PageKey getPageKey() {
		
		return (PageKey) A0e441261900a35f199a5577b926bef834f80ec68.l(-11878, this, null);
	}

	public final PageConfig getPageConfig() {
		
		return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11877, this, null);
	}

	public final String getUrl() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11880, this, null);
	}

	/**
	 * Returns a PlacementConfig cast from the helper's result; null passes the cast.
	 */
	public final PlacementConfig getPageStatus() {
		
		return (PlacementConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11879, this, null);
	}

	public final int getStatus() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11874, this, null);
	}

	public final String getTitle() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11873, this, null);
	}

	public final boolean isCancelled() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-11876, this, null);
	}

	public final boolean isReady() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-11875, this, null);
	}

	public final void clearAll() {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11902, this, null);
	}

	/** Texts the title bar scrolls through. */
	public List<String> scrollTexts;

	/**
	 * Returns the field itself, not a copy, so callers that change the list change what the
	 * manager holds; it is null until something assigns it.
	 */
	public final List<String> getScrollTexts() {
		return scrollTexts;
	}
}
