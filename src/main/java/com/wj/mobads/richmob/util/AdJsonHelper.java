package com.wj.mobads.richmob.util;

import android.text.TextUtils;

import com.wj.mobads.richmob.entity.AdMaterial;
import com.wj.mobads.richmob.entity.AdPayload;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.entity.AdTarget;
import com.wj.mobads.richmob.entity.AdMedia;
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
	public static AdResponse.AdSpec parseVideoInfo(String videoJson) {
		if (TextUtils.isEmpty(videoJson) || TextUtils.equals("null", videoJson) || TextUtils.equals("{}", videoJson)) {
			return null;
		}
		AdResponse.AdSpec video = new AdResponse.AdSpec();
		try {
			JSONObject videoJsonObject = new JSONObject(videoJson);
			video.template = videoJsonObject.optString("url");
			video.format = videoJsonObject.optInt("duration");
			video.sizes = parseStringList(videoJsonObject.optString("coverImgUrl"));
			video.theme = videoJsonObject.optString("buttonText");
			video.features = parseStringList(videoJsonObject.optString("endImgUrl"));
			video.layout = videoJsonObject.optString("endHtml");
			video.revision = videoJsonObject.optInt("skipSeconds");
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
			ad.timestamp = saveDate;
			json.optInt("adStatus", 0);

			ad.type = cacheDuration;
			ad.title = json.optString("id");
			ad.icon = json.optString("title");
			ad.desc = json.optString("desc");
			ad.source = json.optString("iconUrl");
			ad.imageUrls = parseStringList(json.optString("imgUrls"));
			ad.width = json.optInt("w");
			ad.height = json.optInt("h");
			ad.videoUrl = json.optString("clickAdUrl");
			ad.expireTime = json.optInt("sourceType", 0);
			ad.priority = json.optInt("skipSeconds", 5);// 跳过秒数

			// 交互类型相关
			ad.clickUrl = json.optString("deeplink");
			ad.deeplink = json.optString("downloadUrl");
			ad.format = json.optInt("creativeType");
			ad.interval = json.optInt("interactionType");
			ad.brand = json.optString("appName");
			ad.ctaText = json.optString("packageName");
			ad.label = json.optString("appVersion");
			ad.creativeId = json.optString("appDevComName");
			ad.appName = json.optString("appFunctionality");
			ad.theme = json.optString("appIconUrl");
			ad.clickTracks = parseStringList(json.optString("appPrivacyUrls"));
			ad.showTracks = parseStringList(json.optString("appPermissionUrls"));

			// 竞价相关
			ad.weight = json.optInt("rtbPrice");
			ad.features = parseStringList(json.optString("rtbWinNfyUrls"));
			ad.sizes = parseStringList(json.optString("rtbFailNfyUrls"));

			// 视频
			ad.spec = parseVideoInfo(json.optString("video"));

			// 监测信息
			ad.trackers = parseMonitors(json.optString("monitors"));

			// 应用列表上传
			boolean appListUpload = json.optBoolean("appListUpload", false);
			// Side effect: every parsed item overwrites this preference, so the last item parsed
			// decides the stored value.
			PrefsStore.getInstance(RichMobSdk.application).putBoolean("UP_LOAD_PACKAGES", appListUpload);

			// 抖动加速感应参数
			ad.ratio = json.optDouble("shakeSensitivityDouble", 7);
			// 点击支持开关
			ad.autoPlay = json.optInt("clickAllow", 1);
			// 点击
			ad.showClose = readClickControlInt(json.optString("clickControl"), "a");
			// Each call parses the clickControl array again. A key missing from every entry yields
			// 1.
			ad.showSkip = readClickControlInt(json.optString("clickControl"), "b");
			ad.showLogo = readClickControlInt(json.optString("clickControl"), "c");
			ad.mute = readClickControlInt(json.optString("clickControl"), "d");
			ad.loop = readClickControlInt(json.optString("clickControl"), "e");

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
			ad.closeDelay = min;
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
			ad.progressMax = max;
			ad.clickable = json.optInt("dpControl", 0);
			ad.openUrl = json.optString("wechatOriginId");
			ad.packageName = json.optString("wechatPath");
			ad.installUrl = json.optString("wechatAppId");
			ad.unit = json.optInt("materialType", 1);
			ad.layout = json.optString("webview");
			ad.qrType = json.optInt("aspectRatioType");
			ad.maxCount = json.optInt("callbackClick");
			ad.timeout = json.optInt("clickAfterCloseAd");
			ad.version = json.optInt("downloadSecCheck");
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
				if (ids.contains(other.title)) continue;
				ids.add(other.title);
				ad.put("saveDate", other.timestamp);
				ad.put("cacheDuration", other.type);
				ad.put("id", other.title);
				ad.put("title", other.icon);
				ad.put("desc", other.desc);
				ad.put("iconUrl", other.source);
				ad.put("imgUrls", toJsonArray(other.imageUrls));
				ad.put("w", other.width);
				ad.put("h", other.height);
				ad.put("clickAdUrl", other.videoUrl);
				ad.put("sourceType", other.expireTime);
				ad.put("skipSeconds", other.priority);

				ad.put("deeplink", other.clickUrl);
				ad.put("downloadUrl", other.deeplink);
				ad.put("creativeType", other.format);
				ad.put("interactionType", other.interval);
				ad.put("appName", other.brand);
				ad.put("packageName", other.ctaText);
				ad.put("appVersion", other.label);
				ad.put("appDevComName", other.creativeId);
				ad.put("appFunctionality", other.appName);
				ad.put("appIconUrl", other.theme);
				ad.put("appPrivacyUrls", toJsonArray(other.clickTracks));
				ad.put("appPermissionUrls", toJsonArray(other.showTracks));

				ad.put("rtbPrice", other.weight);
				ad.put("rtbWinNfyUrls", toJsonArray(other.features));
				ad.put("rtbFailNfyUrls", toJsonArray(other.sizes));
				ad.put("video", videoInfoToJson(other.spec));
				ad.put("monitors", monitorsToJson(other.trackers));
				ad.put("shakeSensitivityDouble", other.ratio);
				ad.put("clickAllow", other.autoPlay);
				ad.put("clickControl", clickControlToJson(other));
				ad.put("dpControl", other.clickable);
				ad.put("wechatOriginId", other.openUrl);
				ad.put("wechatPath", other.packageName);
				ad.put("wechatAppId", other.installUrl);
				ad.put("materialType", other.unit);
				ad.put("aspectRatioType", other.qrType);
				ad.put("callbackClick", other.maxCount);
				ad.put("clickAfterCloseAd", other.timeout);
				ad.put("downloadSecCheck", other.version);
				ad.put("webview", other.layout);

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
					data.fallbackUrl = dataJson.optString("clickid");
					data.url = dataJson.optString("dstlink");
				} catch (JSONException ignored) {
				}
			}
			response.link = data;
			response.kind = json.optInt("ret");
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
				monitor.type = monitorObj.optInt("type");
				monitor.urls = parseStringList(monitorObj.optString("urls"));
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
				apiResponse.code = responseJson.optInt("code");
				apiResponse.msg = responseJson.optString("msg");
				responseJson.optString("reqId");
				apiResponse.items = parseAdItems(responseJson.optString("ads"));
			} catch (JSONException ignored) {
			}
		}
		if (apiResponse != null && !CollectionUtils.isEmpty(apiResponse.items)) {
			ranked.addAll(apiResponse.items);
			for (AdResponse.AdItem item : apiResponse.items) {
			}
		}
		AdResponse cacheResponse = loadCachedAds(provider);
		if (cacheResponse != null && !CollectionUtils.isEmpty(cacheResponse.items)) {
			ranked.addAll(cacheResponse.items);
			for (AdResponse.AdItem item : cacheResponse.items) {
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
				return Integer.compare(o2.weight, o1.weight);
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
			CacheManager.entries.put(toBeKept.title, toBeKept);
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
		if (apiResponse != null && !CollectionUtils.isEmpty(apiResponse.items)) {
			if (apiResponse.items.contains(toBeKept)) {
				apiResponse.first = toBeKept;
				return apiResponse;
			}
		}
		if (cacheResponse != null && !CollectionUtils.isEmpty(cacheResponse.items)) {
			if (cacheResponse.items.contains(toBeKept)) {
				cacheResponse.first = toBeKept;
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
				result.code = responseObj.optInt("code");
				result.msg = responseObj.optString("msg");
				responseObj.optString("reqId");
				result.items = parseAdItems(responseObj.optString("ads"));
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
			aObj.put("a", ad.showClose);
			JSONObject bObj = new JSONObject();
			bObj.put("b", ad.showSkip);
			JSONObject cObj = new JSONObject();
			cObj.put("c", ad.showLogo);
			JSONObject dObj = new JSONObject();
			dObj.put("d", ad.mute);
			JSONObject eObj = new JSONObject();
			eObj.put("e", ad.loop);
			eObj.put("min", ad.closeDelay);
			eObj.put("max", ad.progressMax);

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
				obj.put("type", trackInfo.type);
				obj.put("urls", toJsonArray(trackInfo.urls));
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
			payload.put("reqId", adPayload.requestId);
			payload.put("version", adPayload.placement);
			payload.put("sdkVersion", adPayload.token);

			AdPayload.DisplayConfig displayConfig = adPayload.display;
			if (displayConfig != null) {
				JSONObject imp = new JSONObject();
				imp.put("id", displayConfig.name);
				imp.put("type", displayConfig.opacity);
				imp.put("w", displayConfig.left);
				imp.put("h", displayConfig.top);
				imp.put("dp", displayConfig.width);
				imp.put("rtbPrice", displayConfig.height);
				payload.put("imp", imp);
			}

			AdPayload.AppInfo appInfo = adPayload.app;
			if (appInfo != null) {
				JSONObject app = new JSONObject();
				app.put("appName", appInfo.packageName);
				app.put("packageName", appInfo.versionName);
				app.put("appVersion", appInfo.installUrl);
				payload.put("app", app);
			}

			AdTarget target = adPayload.target;
			if (target != null) {
				JSONObject device = new JSONObject();
				device.put("type", target.deviceType);
				device.put("ua", target.userAgent);
				device.put("os", target.os);
				device.put("osVersion", target.osVersion);
				device.put("serialno", target.serial);
				device.put("androidId", target.androidId);
				device.put("androidIdMd5", target.androidIdMd5);
				device.put("imei", target.imei);
				device.put("imeiMd5", target.imeiMd5);
				device.put("oaid", target.oaid);
				device.put("oaidMd5", target.oaidMd5);
				device.put("caid", null);
				device.put("caidMd5", null);
				device.put("caidVersion", null);
				device.put("idfv", null);
				device.put("idfvMd5", null);
				device.put("openUdid", null);
				device.put("mac", target.mac);
				device.put("macMd5", target.macMd5);
				device.put("ssid", target.wifiSsid);
				device.put("wifiMac", target.macRaw);
				device.put("orientation", target.connectionType);
				device.put("w", target.screenWidth);
				device.put("h", target.screenHeight);
				device.put("screenSize", target.screenSize);
				device.put("dpi", target.densityDpi);
				device.put("ppi", target.density);
				device.put("apiLevel", target.sdkVersion);
				device.put("romVersion", target.release);
				device.put("appStoreVersion", target.appVersion);
				device.put("hmsVersion", target.hmsVersion);
				device.put("brand", target.brand);
				device.put("model", target.model);
				device.put("modelCode", target.productModel);
				device.put("deviceName", target.device);
				device.put("deviceNameMd5", target.deviceMd5);
				device.put("language", target.language);
				device.put("country", target.country);
				device.put("bootTimeSec", target.bootTimeSec);
				device.put("bootTimeNanoSec", target.bootTimeNano);
				device.put("osUpdateTimeSec", target.osUpdateSec);
				device.put("osUpdateTimeNanoSec", target.osUpdateNano);
				device.put("memorySize", target.totalMemory);
				device.put("hardDiskSize", target.totalStorage);
				device.put("timeZone", target.timeZone);
				device.put("sysComplingTime", target.syncTime);
				device.put("batteryStatus", target.batteryStatus);
				device.put("batteryPower", target.batteryPower);
				device.put("cpuNum", target.cpuNum);
				device.put("cpuFrequency", target.cpuFrequency);
				device.put("laccu", 0);
				device.put("bootMark", target.uuid);
				device.put("updateMark", target.uptimeNano);
				device.put("sysInitTime", target.bootId);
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

			AdMedia networkInfo = adPayload.media;
			if (networkInfo != null) {
				JSONObject network = new JSONObject();
				network.put("ip", null);
				network.put("connectionType", networkInfo.width);
				network.put("operatorType", networkInfo.height);
				network.put("imsi", networkInfo.url);
				network.put("mcc", networkInfo.cover);
				network.put("mnc", networkInfo.format);
				payload.put("network", network);
			}

			AdPayload.LocationInfo geo = adPayload.location;
			if (geo != null) {
				JSONObject geoJson = new JSONObject();
				geoJson.put("lat", geo.latitude);
				geoJson.put("lon", geo.longitude);
				geoJson.put("ts", geo.time);
				geoJson.put("type", geo.accuracy);
				geoJson.put("country", geo.provider);
				payload.put("geo", geoJson);
			}

			AdPayload.AdExtras extras = adPayload.extras;
			if (extras != null) {
				List<String> pkgs = extras.values;
				JSONObject userJson = new JSONObject();

				if (!CollectionUtils.isEmpty(pkgs)) {
					JSONArray array = new JSONArray();
					for (int i = 0; i < pkgs.size(); i++) {
						String pkg = pkgs.get(i);
						array.put(i, pkg);
					}
					userJson.put("installedApplist", array);
				}
				userJson.put("id", extras.name);

				payload.put("user", userJson);
			}

		} catch (JSONException ignored) {
		}
		// The full request body is logged before it is returned.
		RichLog.logResponse(payload.toString());
		return payload.toString();
	}

	public static JSONObject videoInfoToJson(AdResponse.AdSpec video) {
		// Returns null for a null video, so the cached ad's "video" key is omitted and
		// parseVideoInfo later sees an empty string.
		if (video == null) return null;
		try {
			JSONObject videoJson = new JSONObject();
			videoJson.put("url", video.template);
			videoJson.put("duration", video.format);
			videoJson.put("coverImgUrl", toJsonArray(video.sizes));
			videoJson.put("buttonText", video.theme);
			videoJson.put("endImgUrl", toJsonArray(video.features));
			videoJson.put("endHtml", video.layout);
			videoJson.put("skipSeconds", video.revision);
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
