/*
 * Holds one ad's detail data as public nullable fields (text, URLs, counts and nested models) and
 * hands both parsing and every getter to the runtime class. parseFields is the JsonModel override
 * that receives the JSONObject. Each getter calls one typed entry point of the runtime, l for
 * objects and i for ints, with this instance and null, then returns the result. No getter reads
 * its field in Java, so what a getter returns depends on the runtime body, not on the field shown
 * above it.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class AdDetail extends JsonModel {
    /**
     * Reference fields start as null and int fields as 0 until something assigns them, so an int
     * reading 0 cannot by itself show that a value was absent.
     */
    @Nullable
    public String title;
    public int videoDuration;
    @Nullable
    public String desc;
    @Nullable
    public String appIcon;
    public int permissionCount;
    @Nullable
    public String appVersion;
    @Nullable
    public String appSize;
    @Nullable
    public String developer;
    @Nullable
    public String privacyUrl;
    @Nullable
    public String permissionUrl;
    @Nullable
    public String packageName;
    @Nullable
    public String versionName;
    public int downloadCount;
    @Nullable
    public String coverUrl;
    @Nullable
    public String sourceName;
    @Nullable
    public String sourceUrl;
    @Nullable
    public String buttonText;
    /**
     * The field type and the getter's cast must match: getDeepLink casts the runtime result to
     * MaterialInfo, and a value of any other type would fail there with ClassCastException.
     */
    @Nullable
    public MaterialInfo deepLink;
    @Nullable
    public LocationInfo ratingInfo;
    @Nullable
    public List<ActionItem> tagList;
    @Nullable
    public List<TrackingUrls> actionUrls;
    @Nullable
    public ImageInfo imageInfo;
    @Nullable
    public String buttonUrl;

    /**
     * Nothing in Java copies JSON values into the fields, so handling a new key needs the runtime
     * body selected by this id, not just a new field.
     */
    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9840, this, json);
    }

    /**
     * The (String) cast runs in Java, and a null result passes the cast and reaches the caller, so
     * callers must expect null as the field annotations do.
     */
    public final String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9839, this, null);
    }

    public final String getDesc() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9834, this, null);
    }

    /**
     * Int getters use entry point i, and its result is returned without a cast.
     */
    public final int getVideoDuration() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9833, this, null);
    }

    /**
     * The raw List cast is unchecked, so element types are not tested here; a wrong element would
     * fail only when a caller reads it as ActionItem.
     */
    public final List<ActionItem> getTagList() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9836, this, null);
    }

    public final LocationInfo getRatingInfo() {
        return (LocationInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9835, this, null);
    }

    public final MaterialInfo getDeepLink() {
        return (MaterialInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9830, this, null);
    }

    public final String getAppIcon() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9829, this, null);
    }

    public final String getAppVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9832, this, null);
    }

    public final String getAppSize() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9831, this, null);
    }

    public final int getPermissionCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9826, this, null);
    }

    public final String getDeveloper() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9825, this, null);
    }

    public final String getPrivacyUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9828, this, null);
    }

    public final String getPermissionUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9827, this, null);
    }

    public final int getDownloadCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9854, this, null);
    }

    public final String getPackageName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9853, this, null);
    }

    public final ImageInfo getImageInfo() {
        return (ImageInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9856, this, null);
    }

    public final String getVersionName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9855, this, null);
    }

    public final List<TrackingUrls> getActionUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9850, this, null);
    }

    public final String getCoverUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9849, this, null);
    }

    public final String getSourceName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9852, this, null);
    }

    public final String getSourceUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9851, this, null);
    }

    public final String getButtonText() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9846, this, null);
    }

    /**
     * Like every getter here, it passes null in the argument slot that parseFields fills with the
     * JSONObject.
     */
    public final String getButtonUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9845, this, null);
    }
}
