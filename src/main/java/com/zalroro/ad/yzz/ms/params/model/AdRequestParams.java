/*
 * Carries the parameters of one ad request as public mutable fields: slot and type, count, screen
 * and orientation, device, app and SDK versions, network, locale, timeout, and string-array lists
 * such as ids, keywords and URLs. Instance getters, the static extract methods and the two setters
 * pass a fixed numeric key, a receiver (null for the statics) and any argument to a static call on
 * the imported helper class, then cast what comes back to the declared type. The nested abstract
 * ParamsBuilder offers chained with-methods that go through the same call, and it leaves self()
 * and build() to its subclasses.
 */
package com.zalroro.ad.yzz.ms.params.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class AdRequestParams implements RequestParams {

    /**
     * These fields are public and mutable, so code outside the class can write any of them
     * directly as well as going through the builder.
     */
    public String adType;          //广告类型
    public String adSlotId;        //广告位
    /**
     * Primitive int, so it reads 0 until it is set and cannot tell "not given" apart from zero.
     */
    public int adCount;            //所需广告个数
    public String screen;          //屏幕信息
    public String orientation;     //横竖屏
    /**
     * Boxed, as are duration and maxCount, so null marks a value that was never supplied, unlike
     * the primitive adCount and timeout.
     */
    public Float ratio;//窗口宽高比
    public Integer duration;//时间长度
    public Integer maxCount;

    public String title;//标题
    public String description;//描述


    public String network;      //网络信息
    public String carrier;       //运营商
    public String osVersion;     //OS版本
    public String appVersion;    //App版本
    public String sdkVersion;    //Sdk版本

    public String userAgent;
    public String format;
    public String contentType;

    /**
     * Primitive, so an unset timeout reads as 0 rather than null.
     */
    public int timeout;          //超时时间


    /**
     * List-valued parameters: each array stays null until assigned, so readers must handle null as
     * well as an empty array.
     */
    public String[] segments;
    public String[] labels;
    public String[] categories;
    public String[] segmentIds;
    public String[] hosts;
    public String[] clickUrls;
    public String[] imageUrls;
    public String[] videoUrls;
    public String[] iconUrls;
    public String[] ids;
    public String[] tags;
    public String[] extras;
    public String[] sources;
    public String[] keywords;


    public String language;      //语言
    public String timezone;      //时区
    public String model;
    public String brand;

    public String location;      //位置信息


    /**
     * The instance comes in as self, so the call's receiver slot is null and self and title follow
     * as arguments. The String cast lets a null result through and throws ClassCastException for
     * any non-String result.
     */
    public static String extractTitle(AdRequestParams self, String title){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10789, null, self, title);
    }


    public static String extractDescription(AdRequestParams self, String des){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10791, null, self, des);
    }

    /**
     * Same call shape as extractTitle. Each extract method uses its own fixed key, and the
     * arguments are self and the one value.
     */
    public static String extractNetwork(AdRequestParams self, String network){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10786, null, self, network);
    }

    public static String extractTimezone(AdRequestParams self, String timezone){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10785, null, self, timezone);
    }

    public static String extractCarrier(AdRequestParams self, String carrier){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10788, null, self, carrier);
    }

    public static String extractOsVersion(AdRequestParams self, String osVersion){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10787, null, self, osVersion);
    }

    public static String extractAppVersion(AdRequestParams self, String appVersion){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10814, null, self, appVersion);
    }

    public static String extractSdkVersion(AdRequestParams self, String sdkVersion){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10813, null, self, sdkVersion);
    }


    /**
     * Same shape again; like the other String extract methods, it returns null unchanged through
     * the cast.
     */
    public static String extractUserAgent(AdRequestParams self, String userAgent) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10816, null, self, userAgent);
    }

    public static String extractContentType(AdRequestParams self, String contentType) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10815, null, self, contentType);
    }


    public static String extractModel(AdRequestParams self, String model) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10810, null, self, model);
    }

    public static String extractBrand(AdRequestParams self, String brand) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10809, null, self, brand);
    }

    /**
     * This is the array variant. Because self comes first, ids is already a separate argument and
     * needs no Object[] wrapping, unlike the array setters below. The result is cast to String[].
     */
    public static String[] extractIds(AdRequestParams self, String[] ids) {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10792, null, self, ids);
    }


    @Override
    public String getAdType() {
        // Instance getters pass this as the receiver and null as the argument, then cast the
        // result to the declared return type.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10801, this, null);
    }

    @Override
    public String getContentType() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10803, this, null);
    }


    public int getTimeout() {
        // The call's value is returned as int with no cast, unlike the object getters, whose
        // results are cast.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10811, this, null);
    }

    @Override
    public String[] getSources() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10802, this, null);
    }

    @Override
    public String[] getLabels() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10765, this, null);
    }

    @Override
    public String[] getExtras() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10767, this, null);
    }

    @Override
    public String getAdSlotId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10766, this, null);
    }

    public Float getRatio() {
        // Returns a boxed Float that may be null. A caller that assigns it to a float gets a
        // NullPointerException when it is null.
        return (Float) A0e441261900a35f199a5577b926bef834f80ec68.l(-10808, this, null);
    }

    public Integer getDuration() {
        // Boxed too, so check for null before unboxing to int.
        return (Integer) A0e441261900a35f199a5577b926bef834f80ec68.l(-10778, this, null);
    }

    public int getAdCount() {
        // Returns int directly, like getTimeout, with no cast.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10783, this, null);
    }

    @Override
    public String getAppVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10768, this, null);
    }

    @Override
    public String getSdkVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10761, this, null);
    }

    @Override
    public String getNetwork() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10764, this, null);
    }

    @Override
    public String getCarrier() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10757, this, null);
    }

    @Override
    public String getOsVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10759, this, null);
    }

    @Override
    public String getTimezone() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10753, this, null);
    }

    @Override
    public String getModel() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10756, this, null);
    }

    @Override
    public String getBrand() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10755, this, null);
    }

    @Override
    public String getUserAgent() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10781, this, null);
    }


    @Override
    public String[] getIds() {
        // The String[] cast passes null through, so callers see null rather than an empty array
        // when nothing comes back.
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10762, this, null);
    }

    @Override
    public String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10784, this, null);
    }

    public String getDescription() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10780, this, null);
    }

    @Override
    public String[] getKeywords() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10763, this, null);
    }

    @Override
    public String[] getClickUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10758, this, null);
    }

    @Override
    public String[] getImageUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10760, this, null);
    }

    @Override
    public String[] getIconUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10754, this, null);
    }

    @Override
    public String[] getVideoUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10782, this, null);
    }

    public String[] getCategories() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10812, this, null);
    }

    public String[] getHosts() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10806, this, null);
    }

    public String[] getTags() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10805, this, null);
    }

    public String[] getSegments() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10777, this, null);
    }

    @Override
    public void setSegments(String[] segments) {
        // segments is wrapped in a one-element Object[] so it reaches the call as a single
        // argument. Passed bare to a variable-arity Object parameter, a String[] would be spread
        // into its separate elements.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10807, this, new Object[]{segments});
    }

    public void setSegmentIds(String[] segmentIds) {
        // Same wrapping as setSegments, under its own key.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10804, this, new Object[]{segmentIds});
    }

    /**
     * This is an inner class, not a static one, so every builder is created against an existing
     * AdRequestParams instance, as in outer.new SubBuilder(). T is the concrete builder type,
     * which lets every with-method return the subclass so a chain keeps access to the subclass's
     * own methods.
     */
    public abstract class ParamsBuilder<T extends ParamsBuilder, K extends AdRequestParams> {

        // returns this builder as its concrete type
        public abstract T self();

        public abstract T build();

        public T withAdSlotId(String adSlotId) {
            // Each with-method passes the builder as receiver and its value to the helper call
            // under its own key, then casts the result to T. The cast is unchecked, so a wrong
            // type fails only where the caller uses the value as T.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11747, this, adSlotId);
        }

        public T withAdCount(int adCount) {
            // The int argument is boxed to Integer when it is handed to the call.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11746, this, adCount);
        }

        public T withUserAgent(String userAgent) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11776, this, userAgent);
        }

        public T withTitle(String title) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11770, this, title);
        }

        public T withDescription(String description) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11772, this, description);
        }

        public T withSdkVersion(String sdkVersion) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11766, this, sdkVersion);
        }

        public T withContentType(String contentType) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11768, this, contentType);
        }

        public T withFormat(String format) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11762, this, format);
        }

        public T withAdType(String adType) {
            // The String with-methods forward their value as given, null included, because nothing
            // in the shown method checks it first.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11764, this, adType);
        }

        public T withAppVersion(String appVersion) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11726, this, appVersion);
        }


        public T withOsVersion(String osVersion) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11728, this, osVersion);
        }


        public T withCarrier(String carrier) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11722, this, carrier);
        }


        public T withNetwork(String network) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11724, this, network);
        }


        public T withSources(String[] sources) {
            // The array is wrapped in a one-element Object[], as in the setters, so it travels as
            // one argument instead of being spread into its elements.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11774, this, new Object[]{sources});
        }

        public T withIds(String[] ids) {
            // Same wrapping as withSources. Here the builder is the receiver, so, unlike
            // extractIds, the array would otherwise be the only argument and would be spread.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11775, this, new Object[]{ids});
        }

        public T withOrientation(String orientation) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11718, this, orientation);
        }

        public T withScreen(String screen) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11720, this, screen);
        }

        public T withTimezone(String timezone) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11714, this, timezone);
        }

        public T withBrand(String brand) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11713, this, brand);
        }

        public T withModel(String model) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11716, this, model);
        }

        public T withLanguage(String language) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11715, this, language);
        }

        public T withLabels(String[] labels) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11769, this, new Object[]{labels});
        }

        public T withTags(String[] tags) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11771, this, new Object[]{tags});
        }

        public T withExtras(String[] extras) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11765, this, new Object[]{extras});
        }

        public T withHosts(String[] hosts) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11767, this, new Object[]{hosts});
        }


        public T withRatio(Float ratio) {
            // Takes a boxed Float, so null can be passed through to mean "not given". withDuration
            // and withMaxCount accept null Integers in the same way.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11745, this, ratio);
        }

        public T withDuration(Integer duration) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11748, this, duration);
        }

        public T withMaxCount(Integer maxCount) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11773, this, maxCount);
        }

        public T withSegmentIds(String[] segmentIds) {
            // Builder-side counterpart of setSegmentIds, with the same one-element Object[]
            // wrapping but its own key.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11761, this, new Object[]{segmentIds});
        }

        public T withSegments(String[] segments) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11763, this, new Object[]{segments});
        }

        public T withKeywords(String[] keywords) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11725, this, new Object[]{keywords});
        }

        public T withCategories(String[] categories) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11727, this, new Object[]{categories});
        }


        public T withClickUrls(String[] clickUrls) {
            // The URL lists (click, image, video, icon) all use the same wrapping, and each has
            // its own key.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11721, this, new Object[]{clickUrls});
        }

        public T withImageUrls(String[] imageUrls) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11723, this, new Object[]{imageUrls});
        }

        public T withVideoUrls(String[] videoUrls) {
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11717, this, new Object[]{videoUrls});
        }
        public T withIconUrls(String[] iconUrls) {
            // Last of the URL with-methods. Like the others, it returns the cast result so
            // chaining can continue with the concrete builder type.
            return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11719, this, new Object[]{iconUrls});
        }



    }
}
