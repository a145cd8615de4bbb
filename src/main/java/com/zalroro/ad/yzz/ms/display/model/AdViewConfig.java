/*
 * Extends AdRequestParams with public fields for size, ad type, app and package names, text, and
 * several String and URL arrays, plus an optional maxCount. Every getter, setter and ConfigBuilder
 * method forwards to a static call on A0e441261900a35f199a5577b926bef834f80ec68 with this and a
 * negative int constant and casts the result, so the getters do not read the fields in their own
 * bodies. ConfigBuilder is a non-static inner class, so it can only be created from an existing
 * instance, as in config.new ConfigBuilder(); create is typed to return AdViewConfig, build the
 * parent's ParamsBuilder.
 */
package com.zalroro.ad.yzz.ms.display.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.model.AdRequestParams;

/**
 * 所需的配置信息
 * Method bodies are executed by the protection runtime.
 */
public class AdViewConfig extends AdRequestParams {
    // 宽
    public int width;
    // 高
    public int height;
    /**
     * A plain String, so any value is accepted at compile time.
     */
    public String adType;
    // 应用名称
    public String appName;
    // 子包名称
    public String packageName;

    // 图片地址
    public String iconUrl;
    // 图片地址
    public String iconUrls[];
    // 图片地址
    public String imageUrls;
    // 视频地址
    public String videoUrl;
    // 视频地址
    public String videoUrls[];
    public String title;
    public String desc;
    public String userAgent;
    public String category;
    public String brand;
    /**
     * Brackets after the field name are Java's C-style array syntax and give the same String[]
     * type the getters return.
     */
    public String hosts[];
    public String keywords[];
    public String labels[];
    public String extras[];
    public String tags[];
    public String clickUrls[];
    public String impressionUrls[];

    // 最大数目
    public Integer maxCount;

    /**
     * Static, so the config arrives as the data argument and null is passed as the receiver.
     */
    public static String extractString(AdViewConfig data, String value) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10779, null, data, value);
    }

    /**
     * Only width and adType have setters in this class; the other public fields can be assigned
     * directly.
     */
    public void setWidth(int value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10853, this, value);
    }

    public void setAdType(String value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10856, this, value);
    }

    public String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10774, this, null);
    }

    public String getDesc() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10773, this, null);
    }

    /**
     * Returns a primitive int, so unlike the String getters it cannot signal a missing value with
     * null.
     */
    public int getWidth() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10776, this, null);
    }

    public String getIconUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10775, this, null);
    }

    public String getVideoUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10770, this, null);
    }

    public String getAppName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10769, this, null);
    }

    public String[] getIconUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10772, this, null);
    }

    public String getPackageName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10771, this, null);
    }

    public String getAdType() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10862, this, null);
    }

    public String[] getVideoUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10861, this, null);
    }

    public String[] getHosts() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10864, this, null);
    }

    public String[] getKeywords() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10863, this, null);
    }

    public String[] getLabels() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10858, this, null);
    }

    public String[] getTags() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10857, this, null);
    }

    public String[] getClickUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10860, this, null);
    }

    public String[] getImpressionUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-10859, this, null);
    }

    public int getHeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-10854, this, null);
    }

    /**
     * 广告配置信息生成器
     */
    public class ConfigBuilder extends ParamsBuilder {

        /**
         * super() runs ParamsBuilder's no-argument constructor; because this class is inner, the
         * enclosing AdViewConfig reference is bound at this point too.
         */
        public ConfigBuilder() {
            super();
        }

        /**
         * Each of these methods casts the forwarded result to ConfigBuilder so calls can be
         * chained, e.g. builder.width(320).height(50).create().
         */
        public ConfigBuilder width(int value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11743, this, value);
        }

        public ConfigBuilder height(int value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11740, this, value);
        }

        /**
         * Takes a boxed Integer, so null can be passed, unlike width and height, which take int.
         */
        public ConfigBuilder maxCount(Integer value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11739, this, value);
        }

        public ConfigBuilder desc(String desc) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11730, this, desc);
        }

        public ConfigBuilder title(String title) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11732, this, title);
        }

        public ConfigBuilder category(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10798, this, value);
        }

        public ConfigBuilder userAgent(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10800, this, value);
        }

        /**
         * The array is wrapped in a one-element Object[] so it reaches the call as a single value,
         * not spread into separate elements; every String[] method below uses the same wrapping.
         */
        public ConfigBuilder impressionUrls(String[] impressionUrls) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11734, this, new Object[]{impressionUrls});
        }

        public ConfigBuilder clickUrls(String[] clickUrls) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11733, this, new Object[]{clickUrls});
        }

        public ConfigBuilder tags(String[] tags) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11736, this, new Object[]{tags});
        }

        public ConfigBuilder labels(String[] labels) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11735, this, new Object[]{labels});
        }

        public ConfigBuilder iconUrls(String[] iconUrls) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11729, this, new Object[]{iconUrls});
        }

        /**
         * The single-string iconUrl and videoUrl methods exist beside their array forms iconUrls
         * and videoUrls, which go through separate calls.
         */
        public ConfigBuilder iconUrl(String iconUrl) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10794, this, iconUrl);
        }

        public ConfigBuilder videoUrl(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10796, this, value);
        }

        public ConfigBuilder videoUrls(String[] videoUrls) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11731, this, new Object[]{videoUrls});
        }

        public ConfigBuilder hosts(String[] hosts) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10797, this, new Object[]{hosts});
        }

        public ConfigBuilder keywords(String[] keywords) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10799, this, new Object[]{keywords});
        }

        public ConfigBuilder extras(String[] extras) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10793, this, new Object[]{extras});
        }

        public ConfigBuilder brand(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10795, this, value);
        }

        public ConfigBuilder appName(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-10790, this, value);
        }

        public ConfigBuilder packageName(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11742, this, value);
        }

        public ConfigBuilder adType(String value) {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11741, this, value);
        }

        public ConfigBuilder self() {
            return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11737, this, null);
        }

        /**
         * Keeps the parent's ParamsBuilder return type, so its result is not statically an
         * AdViewConfig; create is the method typed to return the config.
         */
        @Override
        public ParamsBuilder build() {
            return (ParamsBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11744, this, null);
        }

        public AdViewConfig create() {
            return (AdViewConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11738, this, null);
        }
    }
}
