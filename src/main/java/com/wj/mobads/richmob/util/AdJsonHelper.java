package com.wj.mobads.richmob.util;

import android.text.TextUtils;

import com.wj.mobads.richmob.entity.AdMaterial;
import com.wj.mobads.richmob.entity.AdPayload;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.entity.AdTarget;
import com.wj.mobads.richmob.entity.NetworkInfo;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonHelper {

	/**
	 * Expects an array of JSON object strings. Returns the value of the first object that has the
	 * key. Returns 1 when the key is absent, the input is empty, or the input fails to parse.
	 * optInt gives 0 for a non-numeric value.
	 */
	public static int readClickControlInt(String clickControlStr, String key) {
		int dv = 1;
		try {
			if (TextUtils.isEmpty(clickControlStr)) return dv;
			JSONArray array = new JSONArray(clickControlStr);
			for (int i = 0; i < array.length(); i++) {
				String str = array.optString(i);
				JSONObject json = new JSONObject(str);
				if (json.has(key)) {
					return json.optInt(key);
				}
			}
		} catch (Exception ignored) {
		}
		return dv;
	}

	public static String toJsonArrayString(List<String> list) {
		try {
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				String item = list.get(i);
				jsonArray.put(i, item);
			}
			return jsonArray.toString();
		} catch (JSONException ignored) {
		}
		return null;
	}

	public static JSONArray toJsonArray(List<String> list) {
		if (list == null) return null;
		try {
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				String item = list.get(i);
				jsonArray.put(i, item);
			}
			return jsonArray;
		} catch (JSONException ignored) {
		}
		return null;
	}

	/**
	 * The strings "null" and "{}" count as no video. Malformed JSON still returns an empty
	 * AdMedia, not null.
	 */
	public static AdResponse.AdMedia parseVideoInfo(String videoJson) {
		if (TextUtils.isEmpty(videoJson) || TextUtils.equals("null", videoJson) || TextUtils.equals("{}", videoJson)) {
			return null;
		}
		AdResponse.AdMedia video = new AdResponse.AdMedia();
		try {
			JSONObject videoJsonObject = new JSONObject(videoJson);
			video.b = videoJsonObject.optString("url");
			video.a = videoJsonObject.optInt("duration");
			video.c = parseStringList(videoJsonObject.optString("coverImgUrl"));
			video.d = videoJsonObject.optString("buttonText");
			video.e = parseStringList(videoJsonObject.optString("endImgUrl"));
			video.f = videoJsonObject.optString("endHtml");
			video.g = videoJsonObject.optInt("skipSeconds");
		} catch (JSONException ignored) {
		}
		return video;
	}

	/**
	 * Returns null for empty input or an expired cached ad. Malformed JSON returns a partly filled
	 * item instead of null.
	 */
	public static AdResponse.AdItem parseAdItem(String adJson) {
		if (TextUtils.isEmpty(adJson)) return null;
		AdResponse.AdItem ad = new AdResponse.AdItem();
		try {
			JSONObject json = new JSONObject(adJson);

			long currentTime = System.currentTimeMillis();
			// A saveDate of 0 or a missing one marks a fresh API ad, which is stamped with the
			// current time. A cached ad keeps its original stamp so its lifetime keeps counting.
			// With the default cacheDuration of 120, ttl is 120000 ms, and an ad saved more than
			// two minutes ago returns null.
			long saveDate = json.optLong("saveDate", 0);
			int cacheDuration = json.optInt("cacheDuration", 120);
			if (saveDate > 0) {
				long ttl = cacheDuration * 1000L;
				if (currentTime - saveDate > ttl) return null;
				saveDate = json.optLong("saveDate", saveDate);
			} else {
				saveDate = json.optLong("saveDate", currentTime);
			}
			ad.v = saveDate;
			json.optInt("adStatus", 0);

			ad.b = cacheDuration;
			ad.a = json.optString("id");
			ad.c = json.optString("title");
			ad.d = json.optString("desc");
			ad.e = json.optString("iconUrl");
			ad.f = parseStringList(json.optString("imgUrls"));
			ad.g = json.optInt("w");
			ad.h = json.optInt("h");
			ad.i = json.optString("clickAdUrl");
			ad.E = json.optInt("sourceType", 0);
			ad.w = json.optInt("skipSeconds", 5);// 跳过秒数

			// 交互类型相关
			ad.j = json.optString("deeplink");
			ad.k = json.optString("downloadUrl");
			ad.l = json.optInt("creativeType");
			ad.m = json.optInt("interactionType");
			ad.n = json.optString("appName");
			ad.o = json.optString("packageName");
			ad.p = json.optString("appVersion");
			ad.t = json.optString("appDevComName");
			ad.u = json.optString("appFunctionality");
			ad.q = json.optString("appIconUrl");
			ad.r = parseStringList(json.optString("appPrivacyUrls"));
			ad.s = parseStringList(json.optString("appPermissionUrls"));

			// 竞价相关
			ad.x = json.optInt("rtbPrice");
			ad.y = parseStringList(json.optString("rtbWinNfyUrls"));
			ad.z = parseStringList(json.optString("rtbFailNfyUrls"));

			// 视频
			ad.A = parseVideoInfo(json.optString("video"));

			// 监测信息
			ad.B = parseMonitors(json.optString("monitors"));

			// 应用列表上传
			boolean appListUpload = json.optBoolean("appListUpload", false);
			// Side effect: every parsed item overwrites this preference, so the last item parsed
			// decides the stored value.
			PrefsStore.getInstance(RichMobSdk.application).putBoolean("UP_LOAD_PACKAGES", appListUpload);

			// 抖动加速感应参数
			ad.C = json.optDouble("shakeSensitivityDouble", 7);
			// 点击支持开关
			ad.D = json.optInt("clickAllow", 1);
			// 点击
			ad.F = readClickControlInt(json.optString("clickControl"), "a");
			// Each call parses the clickControl array again. A key missing from every entry yields
			// 1.
			ad.G = readClickControlInt(json.optString("clickControl"), "b");
			ad.H = readClickControlInt(json.optString("clickControl"), "c");
			ad.I = readClickControlInt(json.optString("clickControl"), "d");
			ad.J = readClickControlInt(json.optString("clickControl"), "e");

			// min/max of the "e" entry in clickControl
			int min = 0;
			String clickControlStr = json.optString("clickControl");
			try {
				if (!TextUtils.isEmpty(clickControlStr)) {
					JSONArray array = new JSONArray(clickControlStr);
					for (int i = 0; i < array.length(); i++) {
						String str = array.optString(i);
						JSONObject clickControlJson = new JSONObject(str);
						if (clickControlJson.has("e")) {
							String key = "e";
							if (TextUtils.equals(key, "e")) {
								min = clickControlJson.optInt("min", 0);
								break;
							}
						}
					}
				}
			} catch (Exception ignored) {
			}
			ad.K = min;
			int max = 100;
			clickControlStr = json.optString("clickControl");
			try {
				if (!TextUtils.isEmpty(clickControlStr)) {
					JSONArray array = new JSONArray(clickControlStr);
					for (int i = 0; i < array.length(); i++) {
						String str = array.optString(i);
						JSONObject clickControlJson = new JSONObject(str);
						if (clickControlJson.has("e")) {
							String key = "e";
							if (TextUtils.equals(key, "e")) {
								max = clickControlJson.optInt("max", 100);
								break;
							}
						}
					}
				}
			} catch (Exception ignored) {
			}
			ad.L = max;
			ad.N = json.optInt("dpControl", 0);
			ad.O = json.optString("wechatOriginId");
			ad.P = json.optString("wechatPath");
			ad.Q = json.optString("wechatAppId");
			ad.R = json.optInt("materialType", 1);
			ad.S = json.optString("webview");
			ad.T = json.optInt("aspectRatioType");
			ad.M = json.optInt("callbackClick");
			ad.U = json.optInt("clickAfterCloseAd");
			ad.V = json.optInt("downloadSecCheck");
		} catch (JSONException ignored) {
		}
		return ad;
	}

	/**
	 * Stores at most two ads under the provider key, replacing whatever was cached before. Later
	 * ads with an id already seen are skipped. Key names mirror parseAdItem so loadCachedAds can
	 * read them back. saveDate is written unchanged so the cache lifetime still applies.
	 */
	public static void cacheAds(List<AdResponse.AdItem> others, String provider) {
		try {
			JSONObject response = new JSONObject();
			response.put("code", 200);
			response.put("msg", "");
			response.put("reqId", UUID.randomUUID().toString());

			List<String> ids = new ArrayList<>();
			JSONArray ads = new JSONArray();
			for (AdResponse.AdItem other : others) {
				JSONObject ad = new JSONObject();
				if (ids.contains(other.a)) continue;
				ids.add(other.a);
				ad.put("saveDate", other.v);
				ad.put("cacheDuration", other.b);
				ad.put("id", other.a);
				ad.put("title", other.c);
				ad.put("desc", other.d);
				ad.put("iconUrl", other.e);
				ad.put("imgUrls", toJsonArray(other.f));
				ad.put("w", other.g);
				ad.put("h", other.h);
				ad.put("clickAdUrl", other.i);
				ad.put("sourceType", other.E);
				ad.put("skipSeconds", other.w);

				ad.put("deeplink", other.j);
				ad.put("downloadUrl", other.k);
				ad.put("creativeType", other.l);
				ad.put("interactionType", other.m);
				ad.put("appName", other.n);
				ad.put("packageName", other.o);
				ad.put("appVersion", other.p);
				ad.put("appDevComName", other.t);
				ad.put("appFunctionality", other.u);
				ad.put("appIconUrl", other.q);
				ad.put("appPrivacyUrls", other.r);
				ad.put("appPermissionUrls", other.s);

				ad.put("rtbPrice", other.x);
				ad.put("rtbWinNfyUrls", other.y);
				ad.put("rtbFailNfyUrls", other.z);
				ad.put("video", videoInfoToJson(other.A));
				ad.put("monitors", monitorsToJson(other.B));
				ad.put("shakeSensitivityDouble", other.C);
				ad.put("clickAllow", other.D);
				ad.put("clickControl", clickControlToJson(other));
				ad.put("dpControl", other.N);
				ad.put("wechatOriginId", other.O);
				ad.put("wechatPath", other.P);
				ad.put("wechatAppId", other.Q);
				ad.put("materialType", other.R);
				ad.put("aspectRatioType", other.T);
				ad.put("callbackClick", other.M);
				ad.put("clickAfterCloseAd", other.U);
				ad.put("downloadSecCheck", other.V);
				ad.put("webview", other.S);

				ads.put(ad);
				// Stops after two distinct ads; the rest are not cached.
				if (ads.length() >= 2) break;
			}
			response.put("ads", ads);
			toJsonArrayString(ids);
			PrefsStore store = PrefsStore.getInstance(RichMobSdk.application);
			store.putString(provider, response.toString());
		} catch (Exception ignored) {
		}
	}

	/**
	 * ret is 0 when absent. The link is null when "data" is missing, and empty when "data" is not
	 * an object.
	 */
	public static AdMaterial parseClickResponse(String clickJson) {
		if (TextUtils.isEmpty(clickJson)) return null;
		AdMaterial response = new AdMaterial();
		try {
			JSONObject json = new JSONObject(clickJson);
			String dataStr = json.optString("data");
			AdMaterial.AdLink data = null;
			if (!TextUtils.isEmpty(dataStr)) {
				data = new AdMaterial.AdLink();
				try {
					JSONObject dataJson = new JSONObject(dataStr);
					data.b = dataJson.optString("clickid");
					data.a = dataJson.optString("dstlink");
				} catch (JSONException ignored) {
				}
			}
			response.b = data;
			response.a = json.optInt("ret");
		} catch (JSONException ignored) {
		}
		return response;
	}

	public static List<AdResponse.TrackInfo> parseMonitors(String monitorsJson) {
		List<AdResponse.TrackInfo> monitors = new ArrayList<>();
		if (TextUtils.isEmpty(monitorsJson)) return monitors;
		try {
			JSONArray monitorsArray = new JSONArray(monitorsJson);
			for (int i = 0; i < monitorsArray.length(); i++) {
				AdResponse.TrackInfo monitor = new AdResponse.TrackInfo();
				JSONObject monitorObj = monitorsArray.optJSONObject(i);
				monitor.a = monitorObj.optInt("type");
				monitor.b = parseStringList(monitorObj.optString("urls"));
				monitors.add(monitor);
			}
		} catch (JSONException ignored) {
		}
		return monitors;
	}

	public static AdResponse pickBestAd(String apiResult, String provider) {
		List<AdResponse.AdItem> ranked = new ArrayList<>();

		AdResponse apiResponse = null;
		if (!TextUtils.isEmpty(apiResult)) {
			try {
				JSONObject responseJson = new JSONObject(apiResult);
				apiResponse = new AdResponse();
				apiResponse.a = responseJson.optInt("code");
				apiResponse.b = responseJson.optString("msg");
				responseJson.optString("reqId");
				apiResponse.c = parseAdItems(responseJson.optString("ads"));
			} catch (JSONException ignored) {
			}
		}
		if (apiResponse != null && !CollectionUtils.isEmpty(apiResponse.c)) {
			ranked.addAll(apiResponse.c);
			for (AdResponse.AdItem item : apiResponse.c) {
			}
		}
		AdResponse cacheResponse = loadCachedAds(provider);
		if (cacheResponse != null && !CollectionUtils.isEmpty(cacheResponse.c)) {
			ranked.addAll(cacheResponse.c);
			for (AdResponse.AdItem item : cacheResponse.c) {
			}
		}

		for (AdResponse.AdItem item : ranked) {
		}

		// With no candidates from either source this returns the parsed API response, which may be
		// null.
		if (CollectionUtils.isEmpty(ranked)) return apiResponse;

		// Sorts by the value read from "rtbPrice", highest first, so index 0 is the winning bid.
		// Collections.sort is stable, so when prices are equal, API ads (added first) stay ahead
		// of cached ones.
		Collections.sort(ranked, new Comparator<AdResponse.AdItem>() {
			@Override
			public int compare(AdResponse.AdItem o1, AdResponse.AdItem o2) {
				return Integer.compare(o2.x, o1.x);
			}
		});

		// Highest rtbPrice wins
		AdResponse.AdItem toBeKept = ranked.get(0);
		// Expired entries are removed before the size check, so only valid entries count toward
		// the limit of 30. At 30 or more the whole map is cleared before the winner is added. Any
		// exception here is swallowed, so ad selection still goes ahead.
		try {
			for (String s : CacheManager.entries.keySet()) {
				if (!CacheManager.isCacheValid(s)) {
					CacheManager.entries.remove(s);
				}
			}
			if (CacheManager.entries.size() >= 30) {
				CacheManager.entries.clear();
			}
			CacheManager.entries.put(toBeKept.a, toBeKept);
			for (String s : CacheManager.entries.keySet()) {
				if (s != null) {
					AdResponse.AdItem item = CacheManager.entries.get(s);
				}
			}
		} catch (Exception ignored) {
		}
		// The winner is taken out before caching so it is not stored again. Only the losing ads
		// are persisted for the next call.
		ranked.remove(toBeKept);

		for (AdResponse.AdItem item : ranked) {
		}
		// Persist the remaining ads for the provider
		cacheAds(ranked, provider);

		// The API response is checked first, so a winner found in both lists is returned on the
		// fresh response. contains relies on the item's equals.
		if (apiResponse != null && !CollectionUtils.isEmpty(apiResponse.c)) {
			if (apiResponse.c.contains(toBeKept)) {
				apiResponse.d = toBeKept;
				return apiResponse;
			}
		}
		if (cacheResponse != null && !CollectionUtils.isEmpty(cacheResponse.c)) {
			if (cacheResponse.c.contains(toBeKept)) {
				cacheResponse.d = toBeKept;
				return cacheResponse;
			}
		}
		// Return default
		return apiResponse;
	}

	/**
	 * Returns null when nothing is stored for the provider or the stored text is not valid JSON.
	 */
	public static AdResponse loadCachedAds(String provider) {
		String content = "";
		PrefsStore store = PrefsStore.getInstance(RichMobSdk.application);
		try {
			content = store.prefs.getString(provider, "");
		} catch (Exception ignored) {
		}
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject responseObj = new JSONObject(content);
				AdResponse result = new AdResponse();
				result.a = responseObj.optInt("code");
				result.b = responseObj.optString("msg");
				responseObj.optString("reqId");
				result.c = parseAdItems(responseObj.optString("ads"));
				return result;
			} catch (JSONException ignored) {
			}
		}
		return null;
	}

	/**
	 * Objects are written in the order a to e, one key each, matching the first-match lookup in
	 * readClickControlInt. The "e" object also carries min and max, which parseAdItem reads from
	 * the same entry.
	 */
	public static JSONArray clickControlToJson(AdResponse.AdItem ad) {
		// a,b,c,d,e
		JSONArray array = new JSONArray();
		try {
			JSONObject aObj = new JSONObject();
			aObj.put("a", ad.F);
			JSONObject bObj = new JSONObject();
			bObj.put("b", ad.G);
			JSONObject cObj = new JSONObject();
			cObj.put("c", ad.H);
			JSONObject dObj = new JSONObject();
			dObj.put("d", ad.I);
			JSONObject eObj = new JSONObject();
			eObj.put("e", ad.J);
			eObj.put("min", ad.K);
			eObj.put("max", ad.L);

			array.put(aObj);
			array.put(bObj);
			array.put(cObj);
			array.put(dObj);
			array.put(eObj);
		} catch (Exception ignored) {
		}
		return array;
	}

	public static JSONArray monitorsToJson(List<AdResponse.TrackInfo> trackInfos) {
		// Returns null, not an empty array, for a null or empty list.
		if (CollectionUtils.isEmpty(trackInfos)) return null;
		try {
			JSONArray array = new JSONArray();
			for (AdResponse.TrackInfo trackInfo : trackInfos) {
				JSONObject obj = new JSONObject();
				obj.put("type", trackInfo.a);
				obj.put("urls", toJsonArray(trackInfo.b));
				array.put(obj);
			}
			return array;
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Any section whose source object is null is left out. A JSONObject.put with a null value
	 * removes the key, so those fields never appear in the request.
	 */
	public static String buildBidRequestJson(AdPayload adPayload) {
		JSONObject payload = new JSONObject();
		try {
			payload.put("reqId", adPayload.a);
			payload.put("version", adPayload.b);
			payload.put("sdkVersion", adPayload.c);

			AdPayload.DisplayConfig displayConfig = adPayload.d;
			if (displayConfig != null) {
				JSONObject imp = new JSONObject();
				imp.put("id", displayConfig.a);
				imp.put("type", displayConfig.b);
				imp.put("w", displayConfig.c);
				imp.put("h", displayConfig.d);
				imp.put("dp", displayConfig.e);
				imp.put("rtbPrice", displayConfig.f);
				payload.put("imp", imp);
			}

			AdPayload.AppInfo appInfo = adPayload.e;
			if (appInfo != null) {
				JSONObject app = new JSONObject();
				app.put("appName", appInfo.a);
				app.put("packageName", appInfo.b);
				app.put("appVersion", appInfo.c);
				payload.put("app", app);
			}

			AdTarget target = adPayload.f;
			if (target != null) {
				JSONObject device = new JSONObject();
				device.put("type", target.a);
				device.put("ua", target.b);
				device.put("os", target.c);
				device.put("osVersion", target.d);
				device.put("serialno", target.e);
				device.put("androidId", target.f);
				device.put("androidIdMd5", target.g);
				device.put("imei", target.h);
				device.put("imeiMd5", target.i);
				device.put("oaid", target.j);
				device.put("oaidMd5", target.k);
				device.put("caid", null);
				device.put("caidMd5", null);
				device.put("caidVersion", null);
				device.put("idfv", null);
				device.put("idfvMd5", null);
				device.put("openUdid", null);
				device.put("mac", target.l);
				device.put("macMd5", target.m);
				device.put("ssid", target.n);
				device.put("wifiMac", target.o);
				device.put("orientation", target.p);
				device.put("w", target.q);
				device.put("h", target.r);
				device.put("screenSize", target.s);
				device.put("dpi", target.t);
				device.put("ppi", target.u);
				device.put("apiLevel", target.v);
				device.put("romVersion", target.w);
				device.put("appStoreVersion", target.x);
				device.put("hmsVersion", target.y);
				device.put("brand", target.z);
				device.put("model", target.A);
				device.put("modelCode", target.B);
				device.put("deviceName", target.C);
				device.put("deviceNameMd5", target.D);
				device.put("language", target.E);
				device.put("country", target.F);
				device.put("bootTimeSec", target.G);
				device.put("bootTimeNanoSec", target.H);
				device.put("osUpdateTimeSec", target.I);
				device.put("osUpdateTimeNanoSec", target.J);
				device.put("memorySize", target.K);
				device.put("hardDiskSize", target.L);
				device.put("timeZone", target.M);
				device.put("sysComplingTime", target.N);
				device.put("batteryStatus", target.O);
				device.put("batteryPower", target.P);
				device.put("cpuNum", target.Q);
				device.put("cpuFrequency", target.R);
				device.put("laccu", 0);
				device.put("bootMark", target.S);
				device.put("updateMark", target.T);
				device.put("sysInitTime", target.U);
				device.put("authStatus", 0);
				device.put("t2", null);
				device.put("t8", null);
				device.put("kid", null);
				device.put("paid", null);
				device.put("wechatApiVersion", null);
				device.put("wechatApiCode", null);
				device.put("wechatOpensdkVersion", null);
				device.put("wechatOpensdkCode", null);
				payload.put("device", device);
			}

			NetworkInfo networkInfo = adPayload.g;
			if (networkInfo != null) {
				JSONObject network = new JSONObject();
				network.put("ip", null);
				network.put("connectionType", networkInfo.a);
				network.put("operatorType", networkInfo.b);
				network.put("imsi", networkInfo.c);
				network.put("mcc", networkInfo.d);
				network.put("mnc", networkInfo.e);
				payload.put("network", network);
			}

			AdPayload.LocationInfo geo = adPayload.h;
			if (geo != null) {
				JSONObject geoJson = new JSONObject();
				geoJson.put("lat", geo.a);
				geoJson.put("lon", geo.b);
				geoJson.put("ts", geo.c);
				geoJson.put("type", geo.d);
				geoJson.put("country", geo.e);
				payload.put("geo", geoJson);
			}

			AdPayload.AdExtras extras = adPayload.i;
			if (extras != null) {
				List<String> pkgs = extras.b;
				JSONObject userJson = new JSONObject();

				if (!CollectionUtils.isEmpty(pkgs)) {
					JSONArray array = new JSONArray();
					for (int i = 0; i < pkgs.size(); i++) {
						String pkg = pkgs.get(i);
						array.put(i, pkg);
					}
					userJson.put("installedApplist", array);
				}
				userJson.put("id", extras.a);

				payload.put("user", userJson);
			}

		} catch (JSONException ignored) {
		}
		// The full request body is logged before it is returned.
		RichLog.logResponse(payload.toString());
		return payload.toString();
	}

	public static JSONObject videoInfoToJson(AdResponse.AdMedia video) {
		// Returns null for a null video, so the cached ad's "video" key is omitted and
		// parseVideoInfo later sees an empty string.
		if (video == null) return null;
		try {
			JSONObject videoJson = new JSONObject();
			videoJson.put("url", video.b);
			videoJson.put("duration", video.a);
			videoJson.put("coverImgUrl", video.c);
			videoJson.put("buttonText", video.d);
			videoJson.put("endImgUrl", video.e);
			videoJson.put("endHtml", video.f);
			videoJson.put("skipSeconds", video.g);
			return videoJson;
		} catch (JSONException ignored) {
		}
		return null;
	}

	/**
	 * Never returns null. Input that is not a JSON array gives an empty list, or the items read
	 * before the failure.
	 */
	public static List<String> parseStringList(String jsonString) {
		List<String> list = new ArrayList<>();
		if (TextUtils.isEmpty(jsonString)) return list;
		try {
			JSONArray array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); i++) {
				list.add(array.optString(i));
			}
		} catch (JSONException ignored) {
		}
		return list;
	}

	/**
	 * Returns null for empty input. Expired or empty items are left out of the list.
	 */
	public static List<AdResponse.AdItem> parseAdItems(String adsJsonString) {
		if (TextUtils.isEmpty(adsJsonString)) return null;
		List<AdResponse.AdItem> list = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(adsJsonString);
			for (int i = 0; i < array.length(); i++) {
				String adStr = array.optString(i);
				AdResponse.AdItem adItem = AdJsonHelper.parseAdItem(adStr);
				if (adItem != null) {
					list.add(adItem);
				}
			}
		} catch (JSONException ignored) {
		}
		return list;
	}

}
