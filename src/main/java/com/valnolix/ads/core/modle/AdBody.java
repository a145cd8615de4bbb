/*
 * Parses the body object of an ad response into an AdBody in a single top-down pass. It reads the
 * id, then turns each object in the "groups" array into an AdGroup. Each group carries display
 * settings, an "ads" list of AdInfo2 with its app asset, attributes and trackings, and an optional
 * TaskInfo. Every lookup uses an org.json opt* call, so a missing or mistyped key gives a default
 * (empty string, 0, false, NaN or null) and never throws. Array elements that are not objects are
 * dropped rather than stored as nulls. A missing array gives a null list, while an empty array
 * gives an empty list, so readers must handle both.
 */
package com.valnolix.ads.core.modle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Root of a parsed response body; groups holds AdGroup objects in JSON order, minus any non-object
 * elements, or is null when there was no groups array.
 */
public final class AdBody {
    public List groups;
    public String id;


    /**
     * Never returns null and shares no state between calls. json itself must be non-null, since
     * the first optString call on a null reference throws NullPointerException.
     */
    public static AdBody parse(JSONObject json) {
        ArrayList groups;
        ArrayList ads;
        AdInfo2 adInfo;
        VideoAsset videoAsset;
        ArrayList trackings;
        TrackingEntry trackingEntry;
        ArrayList attrs;
        AttributeEntry attributeEntry;
        TaskInfo taskInfo;
        AdBody adBody = new AdBody();
        // A missing id yields the empty string, not null.
        adBody.id = json.optString("id");
        JSONObject extJson = json.optJSONObject("ext");
        if (extJson != null) {
            new ExtraInfo();
            extJson.optString("filltrack");
            JSONArray endpointsJson = extJson.optJSONArray("endpoints");
            if (endpointsJson != null) {
                ArrayList endpoints = new ArrayList();
                for (int i = 0; i < endpointsJson.length(); i++) {
                    JSONObject endpointJson = endpointsJson.optJSONObject(i);
                    EndpointInfo endpointInfo = null;
                    if (endpointJson != null) {
                        endpointInfo = new EndpointInfo();
                        endpointJson.optString("appid");
                        endpointJson.optString("clicktrack");
                        endpointJson.optInt("hasad");
                        endpointJson.optString("imptrack");
                        endpointJson.optString("token");
                        endpointJson.optString("filltrack");
                        endpointJson.optInt("istemplaterender");
                        endpointJson.optInt("isvariation");
                        endpointJson.optString("requesttrack");
                        endpointJson.optString("rewardsuccesstrack");
                        endpointJson.optString("slotid");
                        endpointJson.optInt("type");
                    }
                    if (endpointInfo != null) {
                        endpoints.add(endpointInfo);
                    }
                }
            }
        }
        // optJSONArray also returns null when "groups" exists but is not an array, so both cases
        // leave groups null rather than empty.
        JSONArray groupsJson = json.optJSONArray("groups");
        if (groupsJson == null) {
            groups = null;
        } else {
            ArrayList groupList = new ArrayList();
            for (int groupIndex = 0; groupIndex < groupsJson.length(); groupIndex++) {
                // A non-object element gives null here and is skipped below, so list positions can
                // shift. For example, groups [obj, 5, obj] produce a two-element list.
                JSONObject groupJson = groupsJson.optJSONObject(groupIndex);
                AdGroup group = null;
                if (groupJson != null) {
                    AdGroup parsedGroup = new AdGroup();
                    groupJson.optString("impid");
                    groupJson.optInt("layout");
                    parsedGroup.openWay = groupJson.optInt("openway");
                    groupJson.optInt("orientation");
                    // The fallback 2.147483647E9 is Integer.MAX_VALUE as a double, the same as
                    // AdGroup's field initializer, so an absent key keeps the class default.
                    parsedGroup.shakeSensitivity = groupJson.optDouble("shake_sensitive_value", 2.147483647E9d);
                    parsedGroup.skipNum = groupJson.optInt("skip_num");
                    parsedGroup.clickScale = groupJson.optInt("click_scale");
                    parsedGroup.maxTime = groupJson.optInt("maxTime");
                    parsedGroup.useSkip = groupJson.optBoolean("useSkip");
                    parsedGroup.closeNum = groupJson.optInt("closeNum");
                    parsedGroup.width = groupJson.optInt("width");
                    parsedGroup.height = groupJson.optInt("height");
                    parsedGroup.templateId = groupJson.optInt("templateId");
                    // These explicit fallbacks match AdGroup's initializers: 0 for the three flags
                    // here, 1 for enableClickLimit and eCCB. Plain optInt would return 0 and
                    // overwrite those 1 defaults.
                    parsedGroup.enableShake = groupJson.optInt("enableShake", 0);
                    parsedGroup.enableSkipPenetrate = groupJson.optInt("enableSkipPenetrate", 0);
                    parsedGroup.enableClosePenetrate = groupJson.optInt("enableClosePenetrate", 0);
                    parsedGroup.enableClickLimit = groupJson.optInt("enableClickLimit", 1);
                    parsedGroup.enableCcb = groupJson.optInt("eCCB", 1);
                    parsedGroup.fct = groupJson.optInt("fct");
                    // optDouble without a fallback returns NaN for a missing key, so fcx and fcy
                    // become NaN, not 0.
                    parsedGroup.fcx = groupJson.optDouble("fcx");
                    parsedGroup.fcy = groupJson.optDouble("fcy");
                    parsedGroup.fcty = groupJson.optInt("fcty");
                    // Only 0, 1 and 2 are kept. Any other value, for example 5 or -1, becomes 1,
                    // and a missing key is also 1. AdSettings2.isAutoPlay applies the same rule
                    // again.
                    int autoPlay = groupJson.optInt("autoPlay", 1);
                    if (autoPlay != 0 && autoPlay != 1 && autoPlay != 2) {
                        autoPlay = 1;
                    }
                    parsedGroup.autoPlay = autoPlay;
                    // Muted when the value is 1 or the key is missing. Any other number, such as 0
                    // or 2, unmutes.
                    parsedGroup.mute = groupJson.optInt("mute", 1) == 1;
                    JSONArray adsJson = groupJson.optJSONArray("ads");
                    // No ads array leaves the group's ads null rather than empty.
                    if (adsJson == null) {
                        ads = null;
                    } else {
                        ads = new ArrayList();
                        for (int adIndex = 0; adIndex < adsJson.length(); adIndex++) {
                            JSONObject adJson = adsJson.optJSONObject(adIndex);
                            if (adJson == null) {
                                adInfo = null;
                            } else {
                                adInfo = new AdInfo2();
                                // Key spellings mix camelCase and lowercase (appDesc, deeplinkurl,
                                // privacyagreement). Lookups are case-sensitive and silently
                                // default, so a spelling mismatch with the server just yields
                                // empty values.
                                adInfo.appDesc = adJson.optString("appDesc");
                                adInfo.appPackageName = adJson.optString("appPackageName");
                                adInfo.appVersion = adJson.optString("appVersion");
                                adJson.optString("brandName");
                                adInfo.crid = adJson.optString("crid");
                                adJson.optString("deepAppVersion");
                                adInfo.deepLinkUrl = adJson.optString("deeplinkurl");
                                adJson.optInt("exp");
                                adInfo.formatStyle = adJson.optInt("formatstyle");
                                adJson.optInt("interactiontype");
                                adInfo.link = adJson.optString("link");
                                adInfo.downloadUrl = adJson.optString("downloadurl");
                                adJson.optInt("linkopentype");
                                adInfo.permissionLink = adJson.optString("permissionLink");
                                adInfo.privacyAgreement = adJson.optString("privacyagreement");
                                adInfo.publisher = adJson.optString("publisher");
                                adInfo.price = adJson.optInt("price");
                                // Kept as the raw JSONObject. BasicInfoHandler later turns it into
                                // a map for CreativeInfo.extraData.
                                adInfo.extra = adJson.optJSONObject("extra");
                                adInfo.id = adJson.optString("id");
                                adInfo.dspId = adJson.optInt("dspId");
                                // The "app" object becomes a VideoAsset. Its format and properties
                                // are what VideoInfoHandler later reads to fill the item's
                                // VideoInfo.
                                JSONObject appJson = adJson.optJSONObject("app");
                                if (appJson == null) {
                                    videoAsset = null;
                                } else {
                                    videoAsset = new VideoAsset();
                                    appJson.optString("contenttype");
                                    videoAsset.format = appJson.optInt("format");
                                    appJson.optString("hash");
                                    videoAsset.properties = appJson.optString("properties");
                                    appJson.optString("size");
                                    appJson.optString("url");
                                }
                                adInfo.app = videoAsset;
                                JSONArray attrsJson = adJson.optJSONArray("attrs");
                                // A missing attrs array leaves attrs null. AttributeHandler
                                // returns early for both null and empty lists.
                                if (attrsJson == null) {
                                    attrs = null;
                                } else {
                                    attrs = new ArrayList();
                                    for (int attrIndex = 0; attrIndex < attrsJson.length(); attrIndex++) {
                                        // Non-object attribute elements are skipped, as with
                                        // groups and ads.
                                        JSONObject attrJson = attrsJson.optJSONObject(attrIndex);
                                        if (attrJson == null) {
                                            attributeEntry = null;
                                        } else {
                                            attributeEntry = new AttributeEntry();
                                            attributeEntry.code = attrJson.optString("code");
                                            attributeEntry.dataType = attrJson.optInt("datatype");
                                            attrJson.optString("name");
                                            attributeEntry.value = attrJson.optString("value");
                                        }
                                        if (attributeEntry != null) {
                                            attrs.add(attributeEntry);
                                        }
                                    }
                                }
                                adInfo.attrs = attrs;
                                JSONArray trackingsJson = adJson.optJSONArray("trackings");
                                if (trackingsJson == null) {
                                    trackings = null;
                                } else {
                                    trackings = new ArrayList();
                                    for (int trackingIndex = 0; trackingIndex < trackingsJson.length(); trackingIndex++) {
                                        JSONObject trackingJson = trackingsJson.optJSONObject(trackingIndex);
                                        if (trackingJson == null) {
                                            trackingEntry = null;
                                        } else {
                                            trackingEntry = new TrackingEntry();
                                            trackingEntry.type = trackingJson.optString("type");
                                            // The "url" value must be a JSON array. If it is
                                            // missing or not an array, urls stays unset on the
                                            // entry instead of becoming an empty list.
                                            JSONArray urlsJson = trackingJson.optJSONArray("url");
                                            if (urlsJson != null) {
                                                ArrayList urls = new ArrayList();
                                                // URLs keep their JSON order. For example,
                                                // ["u1","u2"] gives a two-element list.
                                                for (int urlIndex = 0; urlIndex < urlsJson.length(); urlIndex++) {
                                                    String url = urlsJson.optString(urlIndex);
                                                    if (url != null) {
                                                        urls.add(url);
                                                    }
                                                }
                                                trackingEntry.urls = urls;
                                            }
                                        }
                                        if (trackingEntry != null) {
                                            trackings.add(trackingEntry);
                                        }
                                    }
                                }
                                // Null when there was no trackings array, in which case
                                // TrackingHandler does nothing for this ad.
                                adInfo.trackings = trackings;
                            }
                            // Null entries from non-object elements are not added, so ads never
                            // contains null.
                            if (adInfo != null) {
                                ads.add(adInfo);
                            }
                        }
                    }
                    parsedGroup.ads = ads;
                    JSONObject taskInfoJson = groupJson.optJSONObject("taskInfo");
                    if (taskInfoJson == null) {
                        taskInfo = null;
                    } else {
                        taskInfo = new TaskInfo();
                        // Missing numeric keys give 0 for the type and NaN for both durations,
                        // since the cast of a NaN double to float stays NaN.
                        taskInfo.type = taskInfoJson.optInt("taskType");
                        taskInfo.duration = (float) taskInfoJson.optDouble("taskDuration");
                        taskInfo.appearDelay = (float) taskInfoJson.optDouble("taskAppearDelay");
                    }
                    parsedGroup.taskInfo = taskInfo;
                    group = parsedGroup;
                }
                if (group != null) {
                    groupList.add(group);
                }
            }
            groups = groupList;
        }
        // Set even when null, so readers cannot tell a missing groups array from one whose parse
        // was skipped.
        adBody.groups = groups;
        return adBody;
    }
}
