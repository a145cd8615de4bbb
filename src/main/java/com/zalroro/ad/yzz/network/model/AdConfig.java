/*
 * Models a JSON object and its nested objects as public fields. The outer class and each nested
 * model extend JsonModel and override parseFields, which hands the instance and the JSONObject to
 * A0e441261900a35f199a5577b926bef834f80ec68.v along with a fixed negative index. Every getter
 * makes the same kind of call with its own index and null as the argument, then casts whatever
 * comes back. So a getter's value is decided by that call, not by a field read in Java. The nested
 * models appInfo, creative, switches, whitelists, slots and the items list hang off the outer
 * class, and SlotConfigs in turn holds one Targeting per slot.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime and are selected by index.
public final class AdConfig extends JsonModel {
    /**
     * Public and mutable, so callers can read or assign these fields directly without going
     * through the runtime calls that the getters use.
     */
    @Nullable public AppInfo appInfo;
    @Nullable public List<String> tags;
    @Nullable public List<String> groups;
    @Nullable public List<String> keywords;
    @Nullable public Creative creative;
    @Nullable public List<String> blacklist;
    @Nullable public Switches switches;
    @Nullable public Whitelists whitelists;
    /**
     * Until something assigns it, this field reads -1, while the other int and long fields start
     * at 0 and the reference fields start at null.
     */
    public int priority = -1;
    public int pageSize;
    public int pageIndex;
    @Nullable public String token;
    @Nullable public SlotConfigs slots;
    public long startTime;
    public long endTime;
    @Nullable public List<ItemRef> items;

    /**
     * The obj argument is passed on unchanged as the third argument, with no null check here, so a
     * null obj reaches the runtime as is.
     */
    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10657, this, obj);
    }

    /**
     * The int, long, boolean and double getters use the i, j, z and d entry points, which return
     * primitives directly, so these getters have no cast that can fail.
     */
    public int getPriority() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10660, this, null); }
    /**
     * The l entry point returns an object that is cast here, so if the call yields any other type,
     * a ClassCastException is thrown at this line.
     */
    public AppInfo getAppInfo() { return (AppInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-10659, this, null); }
    /**
     * The cast is to the raw List type, so the String element type is unchecked, and a wrong
     * element type only fails when a caller reads an element as a String.
     */
    public List<String> getKeywords() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10686, this, null); }
    /**
     * The index number is the only argument that tells these calls apart, so a copied getter that
     * keeps its index makes exactly the same call under a new name.
     */
    public SlotConfigs getSlots() { return (SlotConfigs) A0e441261900a35f199a5577b926bef834f80ec68.l(-10685, this, null); }
    public List<String> getTags() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10688, this, null); }
    public List<String> getGroups() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10687, this, null); }
    public List<String> getBlacklist() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10682, this, null); }
    public Creative getCreative() { return (Creative) A0e441261900a35f199a5577b926bef834f80ec68.l(-10681, this, null); }
    public Whitelists getWhitelists() { return (Whitelists) A0e441261900a35f199a5577b926bef834f80ec68.l(-10684, this, null); }
    public Switches getSwitches() { return (Switches) A0e441261900a35f199a5577b926bef834f80ec68.l(-10683, this, null); }
    public int getPageSize() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10678, this, null); }
    public int getPageIndex() { return A0e441261900a35f199a5577b926bef834f80ec68.i(-10677, this, null); }
    public String getToken() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10680, this, null); }
    public long getStartTime() { return A0e441261900a35f199a5577b926bef834f80ec68.j(-10679, this, null); }
    public long getEndTime() { return A0e441261900a35f199a5577b926bef834f80ec68.j(-10674, this, null); }
    public List<ItemRef> getItems() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10673, this, null); }

    // ------------------ 内层模型 --------------------

    public static final class AppInfo extends JsonModel {
        @NotNull public String appName = "";
        @NotNull public String packageName = "";
        @NotNull public String versionName = "";
        @NotNull public String versionCode = "";
        @NotNull public String developer = "";
        @NotNull public String permissions = "";
        @NotNull public String privacyUrl = "";
        @NotNull public String permissionUrl = "";
        @NotNull public String descriptionUrl = "";
        @NotNull public String iconUrl = "";
        @NotNull public String downloadUrl = "";
        @NotNull public String md5 = "";
        /**
         * This uses the same v entry point as the outer parseFields, but with its own index, so
         * parsing a nested object is a separate call made on the nested instance.
         */
        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10574, this, obj);
        }
        public String getAppName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10573, this, null); }
        public String getPackageName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10576, this, null); }
        public String getVersionName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10575, this, null); }
        public String getVersionCode() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10570, this, null); }
        public String getDeveloper() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10569, this, null); }
        public String getPermissions() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10572, this, null); }
        public String getPrivacyUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10571, this, null); }
        public String getPermissionUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10566, this, null); }
        public String getDescriptionUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10565, this, null); }
        public String getIconUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10568, this, null); }
        public String getDownloadUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10567, this, null); }
        public String getMd5() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10562, this, null); }
    }

    public static final class Creative extends JsonModel {
        @Nullable public String adId;
        @Nullable public String creativeId;
        @Nullable public String templateId;
        @Nullable public String title;
        @Nullable public String description;
        @Nullable public String imageUrl;
        @Nullable public String videoUrl;
        @Nullable public String landingUrl;
        @Nullable public String deepLink;
        @Nullable public String clickUrl;
        @Nullable public String showUrl;
        @Nullable public String extra;

        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10586, this, obj);
        }

        public String getAdId() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10585, this, null); }
        public String getCreativeId() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10588, this, null); }
        public String getTemplateId() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10587, this, null); }
        public String getTitle() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10582, this, null); }
        public String getDescription() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10581, this, null); }
        public String getImageUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10584, this, null); }
        public String getVideoUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10583, this, null); }
        public String getLandingUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10578, this, null); }
        public String getDeepLink() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10577, this, null); }
        public String getClickUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10580, this, null); }
        public String getShowUrl() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10579, this, null); }
        public String getExtra() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10670, this, null); }
    }


    /**
     * The flags are stored as ints, but the getters return boolean from the z entry point, so how
     * an int maps to true is decided inside that call, not here.
     */
    public static final class Switches extends JsonModel {
        public int clickable;
        public int muted;
        public int autoRefresh;
        public int preload;

        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10669, this, obj);
        }
        public boolean isClickable() { return A0e441261900a35f199a5577b926bef834f80ec68.z(-10672, this, null); }
        public boolean isMuted() { return A0e441261900a35f199a5577b926bef834f80ec68.z(-10671, this, null); }
        public boolean isAutoRefresh() { return A0e441261900a35f199a5577b926bef834f80ec68.z(-10666, this, null); }
        public boolean isPreload() { return A0e441261900a35f199a5577b926bef834f80ec68.z(-10665, this, null); }
    }

    public static final class Whitelists extends JsonModel {
        @Nullable public List<String> whiteIds;
        @Nullable public List<String> blackIds;
        @Nullable public List<String> extraIds;

        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10668, this, obj);
        }
        public List<String> getWhiteIds() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10667, this, null); }
        public List<String> getBlackIds() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10662, this, null); }
        public List<String> getExtraIds() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10661, this, null); }
    }

    /**
     * This is the type of all eight SlotConfigs fields; getIncludes and getExcludes carry names
     * that differ from the includeTags and excludeTags fields.
     */
    public static final class Targeting extends JsonModel {
        @Nullable public List<String> includeTags;
        @Nullable public List<String> excludeTags;

        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10664, this, obj);
        }
        public List<String> getIncludes() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10663, this, null); }
        public List<String> getExcludes() { return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10658, this, null); }

    }

    public static final class SlotConfigs extends JsonModel {
        @Nullable public Targeting splash;
        @Nullable public Targeting banner;
        @Nullable public Targeting feed;
        @Nullable public Targeting reward;
        @Nullable public Targeting interstitial;
        @Nullable public Targeting draw;
        @Nullable public Targeting nativeSlot;
        @Nullable public Targeting video;

        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10592, this, obj);
        }

        /**
         * Like the plain getters, this passes null and takes no input, yet the class has no field
         * named for it.
         */
        public Targeting getFallback() {
            return (Targeting) A0e441261900a35f199a5577b926bef834f80ec68.l(-10591, this, null);
        }

        /**
         * Unlike the getters, this passes bean through as the call's argument, so the result can
         * depend on it; a null bean is passed on without a check.
         */
        public Targeting getSlotByType(AdBean bean) {
            return (Targeting) A0e441261900a35f199a5577b926bef834f80ec68.l(-10590, this, bean);
        }

        /**
         * The name string is passed through as the argument and the result is cast to Targeting;
         * nothing here checks name for null or empty.
         */
        public Targeting getSlotByName(String name) {
            return (Targeting) A0e441261900a35f199a5577b926bef834f80ec68.l(-10589, this, name);
        }

    }

    /**
     * This is the element type of the outer items list, and getId and getName read through the
     * runtime under names shorter than the itemId and itemName fields.
     */
    public static final class ItemRef extends JsonModel {
        @Nullable public String itemId;
        @Nullable public String itemName;
        @Override
        public void parseFields(JSONObject obj) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10561, this, obj);
        }
        public String getId() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10564, this, null); }
        public String getName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10563, this, null); }
    }

    /** Settings groups of the config, read through ConfigLoader. */
    public static final class MainSettings {
    }

    /**
     * Like MainSettings, this class has no members and does not extend JsonModel, so it has no
     * parseFields to call.
     */
    public static final class PageSettings {
    }

    public static final class ExtraSettings {
    }
}
