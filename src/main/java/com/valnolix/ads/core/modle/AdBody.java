package com.valnolix.ads.core.modle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed ad response body; groups is null when the JSON has no "groups" array.
 */
public final class AdBody {
    public List groups;
    public String id;


    /**
     * Never throws for missing keys, because every read uses opt methods and absent values become
     * defaults.
     */
    public static AdBody parse(JSONObject jSONObject) {
        ArrayList arrayList;
        ArrayList arrayList2;
        AdInfo2 adInfo2;
        VideoAsset videoAsset;
        ArrayList arrayList7;
        TrackingEntry trackingEntry2;
        ArrayList arrayList8;
        AttributeEntry attributeEntry2;
        TaskInfo taskInfo;
        AdBody adBody = new AdBody();
        adBody.id = jSONObject.optString("id");
        JSONObject optJSONObject = jSONObject.optJSONObject("ext");
        if (optJSONObject != null) {
            // The ext and endpoint values are read but never stored, and the endpoint list is not
            // kept.
            new ExtraInfo();
            optJSONObject.optString("filltrack");
            JSONArray optJSONArray = optJSONObject.optJSONArray("endpoints");
            if (optJSONArray != null) {
                ArrayList arrayList9 = new ArrayList();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                    EndpointInfo endpointInfo = null;
                    if (optJSONObject2 != null) {
                        endpointInfo = new EndpointInfo();
                        optJSONObject2.optString("appid");
                        optJSONObject2.optString("clicktrack");
                        optJSONObject2.optInt("hasad");
                        optJSONObject2.optString("imptrack");
                        optJSONObject2.optString("token");
                        optJSONObject2.optString("filltrack");
                        optJSONObject2.optInt("istemplaterender");
                        optJSONObject2.optInt("isvariation");
                        optJSONObject2.optString("requesttrack");
                        optJSONObject2.optString("rewardsuccesstrack");
                        optJSONObject2.optString("slotid");
                        optJSONObject2.optInt("type");
                    }
                    if (endpointInfo != null) {
                        arrayList9.add(endpointInfo);
                    }
                }
            }
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray("groups");
        if (optJSONArray2 == null) {
            arrayList = null;
        } else {
            ArrayList arrayList10 = new ArrayList();
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                JSONObject optJSONObject3 = optJSONArray2.optJSONObject(i2);
                AdGroup adGroup2 = null;
                if (optJSONObject3 != null) {
                    AdGroup adGroup3 = new AdGroup();
                    optJSONObject3.optString("impid");
                    optJSONObject3.optInt("layout");
                    adGroup3.openWay = optJSONObject3.optInt("openway");
                    optJSONObject3.optInt("orientation");
                    // The default matches AdGroup's field default when the key is absent.
                    adGroup3.shakeSensitivity = optJSONObject3.optDouble("shake_sensitive_value", 2.147483647E9d);
                    adGroup3.skipNum = optJSONObject3.optInt("skip_num");
                    adGroup3.clickScale = optJSONObject3.optInt("click_scale");
                    adGroup3.maxTime = optJSONObject3.optInt("maxTime");
                    adGroup3.useSkip = optJSONObject3.optBoolean("useSkip");
                    adGroup3.closeNum = optJSONObject3.optInt("closeNum");
                    adGroup3.width = optJSONObject3.optInt("width");
                    adGroup3.height = optJSONObject3.optInt("height");
                    adGroup3.templateId = optJSONObject3.optInt("templateId");
                    adGroup3.enableShake = optJSONObject3.optInt("enableShake", 0);
                    adGroup3.enableSkipPenetrate = optJSONObject3.optInt("enableSkipPenetrate", 0);
                    adGroup3.enableClosePenetrate = optJSONObject3.optInt("enableClosePenetrate", 0);
                    // Click limit and eCCB default to 1 when absent; the other enable flags
                    // default to 0.
                    adGroup3.enableClickLimit = optJSONObject3.optInt("enableClickLimit", 1);
                    adGroup3.enableCcb = optJSONObject3.optInt("eCCB", 1);
                    adGroup3.fct = optJSONObject3.optInt("fct");
                    // A missing fcx or fcy yields NaN from optDouble, not 0.
                    adGroup3.fcx = optJSONObject3.optDouble("fcx");
                    adGroup3.fcy = optJSONObject3.optDouble("fcy");
                    adGroup3.fcty = optJSONObject3.optInt("fcty");
                    int optInt = optJSONObject3.optInt("autoPlay", 1);
                    // Only 0, 1 and 2 are kept; anything else, such as 5, becomes 1.
                    if (optInt != 0 && optInt != 1 && optInt != 2) {
                        optInt = 1;
                    }
                    adGroup3.autoPlay = optInt;
                    // Only a value of exactly 1 means mute, and a missing value counts as muted.
                    adGroup3.mute = optJSONObject3.optInt("mute", 1) == 1;
                    JSONArray optJSONArray3 = optJSONObject3.optJSONArray("ads");
                    if (optJSONArray3 == null) {
                        arrayList2 = null;
                    } else {
                        arrayList2 = new ArrayList();
                        for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                            JSONObject optJSONObject4 = optJSONArray3.optJSONObject(i3);
                            // Null entries in the ads array are skipped, so indexes in ads do not
                            // match the JSON positions.
                            if (optJSONObject4 == null) {
                                adInfo2 = null;
                            } else {
                                adInfo2 = new AdInfo2();
                                adInfo2.appDesc = optJSONObject4.optString("appDesc");
                                adInfo2.appPackageName = optJSONObject4.optString("appPackageName");
                                adInfo2.appVersion = optJSONObject4.optString("appVersion");
                                optJSONObject4.optString("brandName");
                                adInfo2.crid = optJSONObject4.optString("crid");
                                optJSONObject4.optString("deepAppVersion");
                                adInfo2.deepLinkUrl = optJSONObject4.optString("deeplinkurl");
                                optJSONObject4.optInt("exp");
                                adInfo2.formatStyle = optJSONObject4.optInt("formatstyle");
                                optJSONObject4.optInt("interactiontype");
                                adInfo2.link = optJSONObject4.optString("link");
                                adInfo2.downloadUrl = optJSONObject4.optString("downloadurl");
                                optJSONObject4.optInt("linkopentype");
                                adInfo2.permissionLink = optJSONObject4.optString("permissionLink");
                                adInfo2.privacyAgreement = optJSONObject4.optString("privacyagreement");
                                adInfo2.publisher = optJSONObject4.optString("publisher");
                                // A missing price becomes 0.
                                adInfo2.price = optJSONObject4.optInt("price");
                                adInfo2.extra = optJSONObject4.optJSONObject("extra");
                                adInfo2.id = optJSONObject4.optString("id");
                                adInfo2.dspId = optJSONObject4.optInt("dspId");
                                JSONObject optJSONObject5 = optJSONObject4.optJSONObject("app");
                                if (optJSONObject5 == null) {
                                    videoAsset = null;
                                } else {
                                    videoAsset = new VideoAsset();
                                    optJSONObject5.optString("contenttype");
                                    // The format later picks which properties VideoInfoHandler
                                    // reads.
                                    videoAsset.format = optJSONObject5.optInt("format");
                                    optJSONObject5.optString("hash");
                                    videoAsset.properties = optJSONObject5.optString("properties");
                                    optJSONObject5.optString("size");
                                    optJSONObject5.optString("url");
                                }
                                adInfo2.app = videoAsset;
                                JSONArray optJSONArray4 = optJSONObject4.optJSONArray("attrs");
                                // A missing attrs array leaves attrs null, which AttributeHandler
                                // treats as empty.
                                if (optJSONArray4 == null) {
                                    arrayList8 = null;
                                } else {
                                    arrayList8 = new ArrayList();
                                    for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                                        JSONObject optJSONObject6 = optJSONArray4.optJSONObject(i4);
                                        if (optJSONObject6 == null) {
                                            attributeEntry2 = null;
                                        } else {
                                            attributeEntry2 = new AttributeEntry();
                                            attributeEntry2.code = optJSONObject6.optString("code");
                                            attributeEntry2.dataType = optJSONObject6.optInt("datatype");
                                            optJSONObject6.optString("name");
                                            attributeEntry2.value = optJSONObject6.optString("value");
                                        }
                                        if (attributeEntry2 != null) {
                                            arrayList8.add(attributeEntry2);
                                        }
                                    }
                                }
                                adInfo2.attrs = arrayList8;
                                JSONArray optJSONArray5 = optJSONObject4.optJSONArray("trackings");
                                // A missing trackings array leaves trackings null, and
                                // TrackingHandler then does nothing.
                                if (optJSONArray5 == null) {
                                    arrayList7 = null;
                                } else {
                                    arrayList7 = new ArrayList();
                                    for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                                        JSONObject optJSONObject7 = optJSONArray5.optJSONObject(i5);
                                        if (optJSONObject7 == null) {
                                            trackingEntry2 = null;
                                        } else {
                                            trackingEntry2 = new TrackingEntry();
                                            trackingEntry2.type = optJSONObject7.optString("type");
                                            JSONArray optJSONArray6 = optJSONObject7.optJSONArray("url");
                                            // An entry without a url array keeps urls null.
                                            if (optJSONArray6 != null) {
                                                ArrayList arrayList11 = new ArrayList();
                                                for (int i6 = 0; i6 < optJSONArray6.length(); i6++) {
                                                    String optString = optJSONArray6.optString(i6);
                                                    if (optString != null) {
                                                        arrayList11.add(optString);
                                                    }
                                                }
                                                trackingEntry2.urls = arrayList11;
                                            }
                                        }
                                        if (trackingEntry2 != null) {
                                            arrayList7.add(trackingEntry2);
                                        }
                                    }
                                }
                                adInfo2.trackings = arrayList7;
                            }
                            if (adInfo2 != null) {
                                arrayList2.add(adInfo2);
                            }
                        }
                    }
                    adGroup3.ads = arrayList2;
                    JSONObject optJSONObject8 = optJSONObject3.optJSONObject("taskInfo");
                    if (optJSONObject8 == null) {
                        taskInfo = null;
                    } else {
                        taskInfo = new TaskInfo();
                        taskInfo.type = optJSONObject8.optInt("taskType");
                        // The task durations are narrowed to float and become NaN when absent.
                        taskInfo.duration = (float) optJSONObject8.optDouble("taskDuration");
                        taskInfo.appearDelay = (float) optJSONObject8.optDouble("taskAppearDelay");
                    }
                    adGroup3.taskInfo = taskInfo;
                    adGroup2 = adGroup3;
                }
                if (adGroup2 != null) {
                    arrayList10.add(adGroup2);
                }
            }
            arrayList = arrayList10;
        }
        adBody.groups = arrayList;
        return adBody;
    }
}
