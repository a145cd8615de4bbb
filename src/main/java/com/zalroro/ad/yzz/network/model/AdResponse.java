/*
 * Models one ad response: creative, landing and area data, tracking URL lists, timing values,
 * counts and display flags, with nested JsonModel types for the parts that are objects in the
 * JSON. Parsing and every getter of the outer class and its nested classes go to the runtime
 * class. parseFields hands over the JSONObject, and each getter picks the entry point by return
 * type: l for objects, i for int, j for long and z for boolean. The public fields stay null or
 * zero until assigned, except timeoutMillis and maxRetries, which get initial values at
 * construction.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.dialog.popCardDisplayData.CountDuration;
import com.zalroro.ad.yzz.download.model.DownloadInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Method bodies run inside the protection runtime, selected by the numeric id.
public final class AdResponse extends JsonModel {
    /**
     * The nested classes declared below each override parseFields with their own id, so a
     * Creative, LandingInfo, ClickArea, ShowArea or ExtraUrls is parsed by a runtime call separate
     * from the outer one.
     */
    @Nullable
    public Creative creative;
    @Nullable
    public LandingInfo landingInfo;
    public int showType;
    public int clickType;
    @Nullable
    public DisplayLimits shakeInfo;
    @Nullable
    public KeywordSet sliderInfo;
    /**
     * The close, skip, click, show, end, display and track lists are separate fields with separate
     * getters; a null list and an empty list are distinct states, and callers must handle both.
     */
    @Nullable
    public List<TrackingUrls> closeButtons;
    @Nullable
    public List<TrackingUrls> skipButtons;
    /**
     * Long fields have getters that use entry point j, and int fields have getters that use i;
     * both results are returned without a cast.
     */
    public long expireTime;
    public int retryCount;
    public int cacheTime;
    public long startTime;
    public int playCount;
    public long delayTime;
    public long endTime;
    @Nullable
    public List<TrackingUrls> clickUrls;
    @Nullable
    public List<TrackingUrls> showUrls;
    public long refreshTime;
    public int width;
    public int height;
    public long installTime;
    public long downloadStart;
    public long downloadEnd;
    @Nullable
    public ExtraUrls extraUrls;
    @Nullable
    public ClickArea clickArea;
    @Nullable
    public ShowArea showArea;
    public int maxShowCount;
    public int adStyle;
    @Nullable
    public String appName;
    @Nullable
    public List<TrackingUrls> endButtons;
    @Nullable
    public String packageName;
    @Nullable
    public String brand;
    @Nullable
    public String targetUrl;
    public int priority;
    public int adType;
    public int layoutType;
    public int status;
    public int interval;
    public int orientation;
    public int closeDelay;
    @Nullable
    public List<TrackingUrls> displayUrls;
    public int showCount;
    public int skipSeconds;
    @Nullable
    public String desc;
    @Nullable
    public List<TrackingUrls> trackUrls;
    public int clickCount;
    @Nullable
    public List<Integer> tags;
    /**
     * fullscreen and mute are int fields, while isFullscreen and isMuted return a boolean from
     * entry point z; no Java here converts one into the other.
     */
    public int fullscreen;
    @Nullable
    public FrequencyCap shareInfo;
    @Nullable
    public String title;
    @Nullable
    public List<String> iconUrls;
    public int mute;
    @Nullable
    public String keywords;
    /**
     * Field initializers run when the object is constructed, before parseFields can be called, so
     * 1500 holds unless something later assigns this field.
     */
    public long timeoutMillis = 1500L;
    /**
     * maxRetries starts at 2 and retryCount at 0; they are separate fields read through separate
     * getters, getMaxRetries and getRetryCount.
     */
    public int maxRetries = 2;

    /**
     * The getter returns the runtime result, not a Java read of the field. The raw List cast is
     * unchecked, so elements are tested only when a caller reads one as TrackingUrls.
     */
    public final List<TrackingUrls> getCloseButtons() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9771, this, null);
    }

    public final String getAppName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9766, this, null);
    }

    public final int getShowType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9765, this, null);
    }

    public final List<TrackingUrls> getSkipButtons() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9768, this, null);
    }

    public final int getClickType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9767, this, null);
    }

    public final String getPackageName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9762, this, null);
    }

    public final String getTargetUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9761, this, null);
    }

    public final KeywordSet getSliderInfo() {
        return (KeywordSet) A0e441261900a35f199a5577b926bef834f80ec68.l(-9764, this, null);
    }

    public final DisplayLimits getShakeInfo() {
        return (DisplayLimits) A0e441261900a35f199a5577b926bef834f80ec68.l(-9763, this, null);
    }

    public final int getRetryCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9790, this, null);
    }

    public final int getCacheTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9789, this, null);
    }

    /**
     * A caller comparing this long with a clock must use the same unit, and no Java here fixes
     * that unit.
     */
    public final long getExpireTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9792, this, null);
    }

    public final List<TrackingUrls> getClickUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9791, this, null);
    }

    public final int getPlayCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9786, this, null);
    }

    public final List<TrackingUrls> getShowUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9785, this, null);
    }

    public final List<TrackingUrls> getEndButtons() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9788, this, null);
    }

    public final long getStartTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9787, this, null);
    }

    public final List<TrackingUrls> getDisplayUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9782, this, null);
    }

    public final long getDelayTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9781, this, null);
    }

    public final long getEndTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9784, this, null);
    }

    public final int getWidth() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9783, this, null);
    }

    public final int getHeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9778, this, null);
    }

    public final int getMaxShowCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9777, this, null);
    }

    public final LandingInfo getLandingInfo() {
        return (LandingInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9780, this, null);
    }

    public final Creative getCreative() {
        return (Creative) A0e441261900a35f199a5577b926bef834f80ec68.l(-9779, this, null);
    }

    public final String getDesc() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9742, this, null);
    }

    public final int getAdStyle() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9741, this, null);
    }

    /**
     * Unlike the getters around it, this method passes the JSONObject instead of null. As an
     * override, a call made through a JsonModel reference reaches it.
     */
    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9744, this, json);
    }

    public final String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9743, this, null);
    }

    public final String getBrand() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9738, this, null);
    }

    public final List<String> getIconUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9737, this, null);
    }

    public final int getPriority() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9740, this, null);
    }

    public final int getAdType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9739, this, null);
    }

    /**
     * The boolean comes from entry point z and is returned without a cast.
     */
    public final boolean isFullscreen() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9734, this, null);
    }

    public final int getLayoutType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9733, this, null);
    }

    public final boolean isMuted() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9736, this, null);
    }

    public final long getRefreshTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9735, this, null);
    }

    public final int getStatus() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9730, this, null);
    }

    public final FrequencyCap getShareInfo() {
        return (FrequencyCap) A0e441261900a35f199a5577b926bef834f80ec68.l(-9729, this, null);
    }

    public final ExtraUrls getExtraUrls() {
        return (ExtraUrls) A0e441261900a35f199a5577b926bef834f80ec68.l(-9732, this, null);
    }

    public final int getInterval() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9731, this, null);
    }

    public final int getOrientation() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9758, this, null);
    }

    public final int getCloseDelay() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9757, this, null);
    }

    public final List<TrackingUrls> getTrackUrls() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9760, this, null);
    }

    public final int getShowCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9759, this, null);
    }

    public final String getKeywords() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9754, this, null);
    }

    public final ShowArea getShowArea() {
        return (ShowArea) A0e441261900a35f199a5577b926bef834f80ec68.l(-9753, this, null);
    }

    public final long getInstallTime() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9756, this, null);
    }

    public final long getDownloadStart() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9755, this, null);
    }

    public final long getDownloadEnd() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9750, this, null);
    }

    public final int getSkipSeconds() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9749, this, null);
    }

    public final int getClickCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9752, this, null);
    }

    /**
     * The value comes from the runtime, not directly from the 1500 initial value; the two agree
     * only if the runtime body reads the field.
     */
    public final long getTimeoutMillis() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-9751, this, null);
    }

    public final int getMaxRetries() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9746, this, null);
    }

    public final List<Integer> getTags() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9745, this, null);
    }

    public final ClickArea getClickArea() {
        return (ClickArea) A0e441261900a35f199a5577b926bef834f80ec68.l(-9748, this, null);
    }

    public static final class Creative extends JsonModel implements DownloadInfo {
        @Nullable
        public List<Integer> tags;
        public int countLimit;
        public int durationSeconds;
        public int intervalSeconds;
        @Nullable
        public String title;
        @Nullable
        public String desc;
        @Nullable
        public String iconUrl;
        @Nullable
        public String downloadUrl;
        @Nullable
        public String appName;
        @Nullable
        public String packageName;
        @Nullable
        public String targetUrl;

        @Override
        public String getTitle() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10709, this, null);
        }

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10712, this, json);
        }

        @Override
        public String getDesc() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10710, this, null);
        }

        @Override
        public String getIconUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10711, this, null);
        }

        /**
         * No field of Creative is typed List<CountDuration>, so this list comes only from the
         * runtime call, and the raw cast leaves its element type unchecked.
         */
        public final List<CountDuration> getCountDurations() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10706, this, null);
        }

        public final int getCountLimit() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10705, this, null);
        }

        public final List<Integer> getTags() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10708, this, null);
        }

        public final String getDownloadUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10707, this, null);
        }

        /**
         * The id alone picks the body, so each id must stay with its method; a getter copied
         * without changing its id would run the other body.
         */
        public final String getAppName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9774, this, null);
        }

        public final String getPackageName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9773, this, null);
        }

        public final String getTargetUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9776, this, null);
        }

        /**
         * Creative has no buttonText field, so this text comes only from the runtime call and may
         * be null like the other String results.
         */
        public final String getButtonText() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9775, this, null);
        }
    }

    /**
     * Groups landingUrl and fallbackUrl with an isEnabled flag that has no backing field, so the
     * flag comes only from the runtime.
     */
    public static final class LandingInfo extends JsonModel {
        @Nullable
        public String landingUrl;
        @Nullable
        public String fallbackUrl;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10692, this, json);
        }

        public final String getLandingUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10691, this, null);
        }

        public final String getFallbackUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10718, this, null);
        }

        public final boolean isEnabled() {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-10717, this, null);
        }
    }

    /**
     * ClickArea and ShowArea have the same shape, an int x and y, but they are separate classes
     * with separate ids, so a change to one does not reach the other.
     */
    public static final class ClickArea extends JsonModel {
        public int x;
        public int y;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10713, this, json);
        }

        public final int getX() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10716, this, null);
        }

        public final int getY() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10715, this, null);
        }
    }

    public static final class ShowArea extends JsonModel {
        public int x;
        public int y;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10720, this, json);
        }

        public final int getX() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10719, this, null);
        }

        public final int getY() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-10714, this, null);
        }
    }

    /**
     * The fields are typed List<? extends List<String>>, while the getters return
     * List<List<String>> through a raw cast. The declared types therefore differ, and neither the
     * outer nor the inner element type is checked at the cast.
     */
    public static final class ExtraUrls extends JsonModel {
        @Nullable
        public List<? extends List<String>> urlsA;
        @Nullable
        public List<? extends List<String>> urlsB;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-10695, this, json);
        }

        public final List<List<String>> getUrlsA() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10690, this, null);
        }

        public final List<List<String>> getUrlsB() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-10689, this, null);
        }
    }
}
