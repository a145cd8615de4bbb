/*
 * Contract for one page's ad setup: setters feed in page inputs, listeners, options, responses,
 * item lists, ratios and weights; Context-taking methods cover attach, show, hide and detach;
 * int-returning methods size the page from a Context. Getters expose the stored state and
 * identifiers such as request, ad, placement, session and source. Annotations mark which returns
 * may be null, and getRequestId, getAdId, getPlacementId, getSource, getSessionId and getDataStore
 * promise non-null values.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import android.content.Context;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面级别广告配置模型
 */
public interface PageConfig {
	boolean isReady();

	@Nullable
	AdResponse2 getEventListener();

	/**
	 * The Context may be null here, as for measureWidth, measureHeight and getOffset, so callers
	 * need not have one to hand.
	 */
	int resolveSize(@Nullable Context context);

	@Nullable
	PageKey getPageKey();

	void setPageNeedData(@Nullable AdPageNeedData pageNeedData);

	void setInfoListener(@Nullable OnInfoEventListener infoListener);

	void setPageOptions(@Nullable PageOptions pageOptions);

	void setAdResult(@Nullable AdResponse adResult);

	void setPageState(@Nullable ExtraInfo pageState);

	void setIndex(@Nullable Integer index);

	void setTitle(@Nullable String title);

	/**
	 * Unlike setIntValue, the key here is marked non-null; both pair a String key with an int.
	 */
	void setParam(@NotNull String key, int value);

	void setItems(@Nullable List<AdData2> items);

	void setVisible(boolean visible);

	@Nullable
	List<Double> getRatios();

	void attach(@Nullable Context context);

	void setDefaultOptions(@Nullable PageOptions defaultOptions);

	void setUrl(@Nullable String url);

	void setIntValue(@Nullable String key, int value);

	void setRatios(@Nullable List<Double> ratios);

	void setLoaded(boolean loaded);

	int measureWidth(@Nullable Context context);

	/**
	 * name must be non-null, and the result is a plain int code with no null case.
	 */
	int getTypeCode(@NotNull String name);

	@Nullable
	PlacementConfig getPlacementConfig();

	void setWeights(@Nullable List<Double> weights);

	int measureHeight(@Nullable Context context);

	@Nullable
	AdResponse getAdResult();

	void setAdItems(@Nullable List<AdData2> items);

	int getOffset(@Nullable Context context);

	@Nullable
	String getUrl();

	void release();

	void detach(@Nullable Context context);

	void refresh();

	void show(@Nullable Context context);

	@Nullable
	ExtraInfo getPageState();

	void hide(@Nullable Context context);

	int getStatus();

	boolean isCancelled();

	@Nullable
	PageOptions getPageOptions();

	boolean isFinished();

	@Nullable
	List<AdData2> getItems();

	@Nullable
	PageDataSource getDataSource();

	/**
	 * Declared non-null, unlike getToken and getUrl, which may return null.
	 */
	@NotNull
	String getRequestId();

	@Nullable
	GuideController getGuideInfo();

	@NotNull
	String getAdId();

	int getCount();

	@Nullable
	String getToken();

	@NotNull
	PageDataStore getDataStore();

	@Nullable
	AdPageNeedData getPageNeedData();

	@NotNull
	String getPlacementId();

	@Nullable
	List<Double> getWeights();

	@Nullable
	GuideAdLoader getGuideAdLoader();

	@NotNull
	String getSource();

	@NotNull
	String getSessionId();
}
