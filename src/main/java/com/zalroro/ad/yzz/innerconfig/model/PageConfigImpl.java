/*
 * Concrete PageConfig that keeps public fields for page data and one PageDataStore per instance,
 * with every interface method forwarding to the helper. Each call passes a fixed negative
 * constant, this as receiver, then the method's own arguments in order, or null when it has none.
 * Object getters cast the helper's result to the declared type, while boolean and int methods
 * return its primitive result with no cast. No shown body reads or writes the public fields
 * directly, so code that sets a field bypasses the setter's helper call.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.bean.AdPageNeedData;
import com.zalroro.ad.yzz.config.OnInfoEventListener;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.gudie.GuideAdLoader;
import com.zalroro.ad.yzz.gudie.GuideController;
import com.zalroro.ad.yzz.network.api.PageDataStore;
import com.zalroro.ad.yzz.network.model.AdResponse;
import com.zalroro.ad.yzz.network.model.AdResponse2;
import com.zalroro.ad.yzz.network.model.ExtraInfo;
import com.zalroro.ad.yzz.network.model.PlacementConfig;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PageConfigImpl implements PageConfig {
	
	/**
	 * visible and enabled start false, the Java default for boolean fields, until something
	 * assigns them.
	 */
	public boolean visible;
	public boolean enabled;
	@Nullable
	public AdPageNeedData pageNeedData;
	@Nullable
	public String token;
	@Nullable
	public List<Double> ratios;
	@Nullable
	public List<Double> weights;
	@Nullable
	public List<AdData2> items;
	@Nullable
	public ExtraInfo pageState;
	@Nullable
	public AdResponse adResult;
	@Nullable
	public String sessionKey;
	/**
	 * Created with the instance and final, so each config holds exactly one store for its
	 * lifetime; getDataStore fetches through the helper rather than returning this field.
	 */
	public final PageDataStore dataStore = new PageDataStore();

	/**
	 * Passes the Context unchanged; the interface allows a null Context, and no null check happens
	 * in this body.
	 */
	@Override
	public int resolveSize(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11903, this, context);
	}

	/**
	 * The raw List cast is unchecked, so elements are not verified as Double here; a wrong element
	 * type surfaces as ClassCastException only when an element is read as Double.
	 */
	@Override
	public List<Double> getRatios() {
		
		return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11891, this, null);
	}

	/**
	 * measureWidth, measureHeight and getOffset each hand the Context to the helper and return its
	 * int as it comes back.
	 */
	@Override
	public int measureWidth(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11852, this, context);
	}

	@Override
	public int measureHeight(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11848, this, context);
	}

	@Override
	public int getOffset(Context context) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11844, this, context);
	}

	/**
	 * Takes no arguments, so null fills the argument slot; this body does not clear any public
	 * field itself.
	 */
	@Override
	public void release() {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11870, this, null);
	}

	@Override
	public void refresh() {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11872, this, null);
	}

	@Override
	public ExtraInfo getPageState() {
		
		return (ExtraInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11866, this, null);
	}

	@Override
	public PageKey getPageKey() {
		
		return (PageKey) A0e441261900a35f199a5577b926bef834f80ec68.l(-11898, this, null);
	}

	/**
	 * attach, show, hide and detach share one shape: this plus the Context, with nothing returned.
	 */
	@Override
	public void attach(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11854, this, context);
	}

	/**
	 * name is non-null by contract; it goes to the helper as the only argument, and the int result
	 * needs no cast.
	 */
	@Override
	public int getTypeCode(String name) {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11851, this, name);
	}

	@Override
	public AdResponse getAdResult() {
		
		return (AdResponse) A0e441261900a35f199a5577b926bef834f80ec68.l(-11847, this, null);
	}

	@Override
	public String getUrl() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11843, this, null);
	}

	@Override
	public void detach(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11869, this, context);
	}

	@Override
	public void show(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11871, this, context);
	}

	@Override
	public void hide(Context context) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11865, this, context);
	}

	@Override
	public void setPageNeedData(AdPageNeedData pageNeedData) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11897, this, pageNeedData);
	}

	@Override
	public void setDefaultOptions(PageOptions options) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11853, this, options);
	}

	@Override
	public PlacementConfig getPlacementConfig() {
		
		return (PlacementConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11846, this, null);
	}

	/**
	 * Not part of PageConfig, so it is reachable only through a PageConfigImpl reference; it sits
	 * beside the public sessionKey field, but the body only forwards the key.
	 */
	public final void setSessionKey(String key) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11842, this, key);
	}

	@Override
	public void setInfoListener(OnInfoEventListener listener) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11900, this, listener);
	}

	@Override
	public void setUrl(String url) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11856, this, url);
	}

	@Override
	public void setWeights(List<Double> weights) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11845, this, weights);
	}

	@Override
	public void setAdItems(List<AdData2> items) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11841, this, items);
	}

	@Override
	public void setPageOptions(PageOptions options) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11899, this, options);
	}

	/**
	 * Passes key, then value, after this, keeping the parameter order.
	 */
	@Override
	public void setIntValue(String key, int value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11855, this, key, value);
	}

	@Override
	public void setAdResult(AdResponse adResult) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11894, this, adResult);
	}

	@Override
	public void setRatios(List<Double> ratios) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11850, this, ratios);
	}

	@Override
	public void setPageState(ExtraInfo pageState) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11893, this, pageState);
	}

	@Override
	public void setLoaded(boolean value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11849, this, value);
	}

	/**
	 * Takes a boxed Integer, so null is a legal index and is passed through unchanged.
	 */
	@Override
	public void setIndex(Integer index) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11896, this, index);
	}

	@Override
	public void setTitle(String title) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11895, this, title);
	}

	@Override
	public void setParam(String key, int value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11890, this, key, value);
	}

	@Override
	public void setItems(List<AdData2> items) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11889, this, items);
	}

	@Override
	public void setVisible(boolean value) {
		
		A0e441261900a35f199a5577b926bef834f80ec68.v(-11892, this, value);
	}

	@Override
	public boolean isReady() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-11901, this, null);
	}

	/**
	 * Returns the helper's result cast to AdResponse2, or null, which the cast allows.
	 */
	@Override
	public AdResponse2 getEventListener() {
		
		return (AdResponse2) A0e441261900a35f199a5577b926bef834f80ec68.l(-11904, this, null);
	}

	@Override
	public int getStatus() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11868, this, null);
	}

	@Override
	public boolean isCancelled() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-11867, this, null);
	}

	@Override
	public PageOptions getPageOptions() {
		
		return (PageOptions) A0e441261900a35f199a5577b926bef834f80ec68.l(-11862, this, null);
	}

	@Override
	public boolean isFinished() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-11861, this, null);
	}

	@Override
	public List<AdData2> getItems() {
		
		return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11864, this, null);
	}

	@Override
	public PageDataSource getDataSource() {
		
		return (PageDataSource) A0e441261900a35f199a5577b926bef834f80ec68.l(-11863, this, null);
	}

	@Override
	public String getRequestId() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11858, this, null);
	}

	@Override
	public GuideController getGuideInfo() {
		
		return (GuideController) A0e441261900a35f199a5577b926bef834f80ec68.l(-11857, this, null);
	}

	@Override
	public String getAdId() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11860, this, null);
	}

	@Override
	public int getCount() {
		
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-11859, this, null);
	}

	@Override
	public String getToken() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11950, this, null);
	}

	@Override
	public PageDataStore getDataStore() {
		
		return (PageDataStore) A0e441261900a35f199a5577b926bef834f80ec68.l(-11949, this, null);
	}

	@Override
	public AdPageNeedData getPageNeedData() {
		
		return (AdPageNeedData) A0e441261900a35f199a5577b926bef834f80ec68.l(-11952, this, null);
	}

	@Override
	public String getPlacementId() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11951, this, null);
	}

	/**
	 * Uses the same unchecked List cast as getRatios; weights and ratios have separate getters and
	 * setters.
	 */
	@Override
	public List<Double> getWeights() {
		
		return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11946, this, null);
	}

	@Override
	public GuideAdLoader getGuideAdLoader() {
		
		return (GuideAdLoader) A0e441261900a35f199a5577b926bef834f80ec68.l(-11945, this, null);
	}

	@Override
	public String getSource() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11948, this, null);
	}

	@Override
	public String getSessionId() {
		
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11947, this, null);
	}
}
