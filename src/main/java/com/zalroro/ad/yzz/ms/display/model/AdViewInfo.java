/*
 * Holds one ad's fields (type, title, image URLs, description, brand, clickable flag, source
 * AdResult and the AdViewConfig it was created with) and implements AdViewContract for rendering
 * and binding. The constructor stores the config after passing null and "MS" to AbstractHolder.
 * Every other method, including the static extract helpers and the inner Builder's methods,
 * forwards to a static call on A0e441261900a35f199a5577b926bef834f80ec68 and casts the result.
 * Builder is a non-static inner class, so it needs an existing instance: new
 * AdViewInfo(config).new Builder().
 */
package com.zalroro.ad.yzz.ms.display.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.display.AdResult;
import com.zalroro.ad.yzz.ms.supporter.ad.InfoType;
import com.zalroro.ad.yzz.ms.params.model.AbstractHolder;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;

import java.util.List;

/**
 * 广告实体类
 * Method bodies are executed by the protection runtime.
 */
public class AdViewInfo extends AbstractHolder implements AdViewContract {
    // 广告类型
    public int type;
    // 广告标题
    public String title;
    // 图片地址
    public String[] imageUrls;
    // 广告描述字段
    public String desc;
    // 品牌昵称
    public String brand;
    // 是否可以点击
    public boolean clickable;

    // 原始广告数据
    public AdResult adInfo;
    // 创建时的相关参数
    public AdViewConfig config;

    /**
     * super must run first, so config is assigned only after AbstractHolder's constructor
     * finishes; anything that constructor triggers sees config as null.
     */
    public AdViewInfo(@NonNull AdViewConfig config) {
        super(null, "MS");
        this.config = config;
    }

    /**
     * The static extractors take the AdViewInfo as a plain argument and pass null as receiver; the
     * second parameter is forwarded alongside it.
     */
    public static int extractInt(AdViewInfo data, int min) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11670, null, data, min);
    }

    public static String extractSource(AdViewInfo data, String defaultValue) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11665, null, data, defaultValue);
    }

    public static String extractName(AdViewInfo data, String defaultValue) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11668, null, data, defaultValue);
    }

    public static String[] extractUrls(AdViewInfo data, String[] dataList) {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-11666, null, data, dataList);
    }

    public static String extractUrl(AdViewInfo data, String defaultValue) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11672, null, data, defaultValue);
    }

    public static boolean extractFlag(AdViewInfo data, boolean defaultValue) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11671, null, data, defaultValue);
    }

    public static AdResult extractAdInfo(AdViewInfo data, AdResult defaultValue) {
        return (AdResult) A0e441261900a35f199a5577b926bef834f80ec68.l(-11669, null, data, defaultValue);
    }

    /**
     * getType returns an int and getInfoType an InfoType; each is obtained through its own
     * forwarded call.
     */
    @Override
    public int getType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11667, this, null);
    }

    @Override
    public String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11760, this, null);
    }

    @Override
    public AdViewConfig getViewConfig() {
        return (AdViewConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-11759, this, null);
    }

    @Override
    public InfoType getInfoType() {
        return (InfoType) A0e441261900a35f199a5577b926bef834f80ec68.l(-11749, this, null);
    }

    @Override
    public String[] getImageUrls() {
        return (String[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-11753, this, null);
    }

    @Override
    public RequestParams getRequestParams() {
        return (RequestParams) A0e441261900a35f199a5577b926bef834f80ec68.l(-11754, this, null);
    }

    @Override
    public int getCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11756, this, null);
    }

    @Override
    public String getDesc() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11755, this, null);
    }

    @Override
    public View getView() {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-11750, this, null);
    }

    /**
     * container and parent are final, so the body cannot reassign them; both are forwarded with
     * this.
     */
    @Override
    public void render(final ViewGroup container, final AdLayout parent) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11757, this, container, parent);
    }

    public boolean isClickable() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11751, this, null);
    }

    public AdResult getAdInfo() {
        return (AdResult) A0e441261900a35f199a5577b926bef834f80ec68.l(-11752, this, null);
    }

    /**
     * clickableViews is typed List<View>, unlike the raw List held by LoadCallback, so the
     * compiler checks its elements.
     */
    @Override
    public void bind(Context context, final ViewGroup container, List<View> clickableViews, final ViewBinder binder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11758, this, context, container, clickableViews, binder);
    }

    /**
     * Each Builder is tied to the AdViewInfo it was created from through the implicit outer
     * reference.
     */
    public class Builder {

        /**
         * Each method casts the forwarded result to Builder so calls chain, e.g. info.new
         * Builder().type(1).title(t).build().
         */
        public Builder type(int type) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11649, this, type);
        }

        public Builder title(String title) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11651, this, title);
        }

        public Builder desc(String desc) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11679, this, desc);
        }

        public Builder brand(String brand) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11674, this, brand);
        }

        /**
         * Wrapped in a one-element Object[] so the whole array is forwarded as a single value.
         */
        public Builder imageUrls(String[] urls) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11677, this, new Object[]{urls});
        }

        public Builder clickable(boolean clickable) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11678, this, clickable);
        }

        public Builder adInfo(AdResult adInfo) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11652, this, adInfo);
        }

        /**
         * The cast throws ClassCastException if the forwarded result is not an AdViewInfo.
         */
        public AdViewInfo build() {
            return (AdViewInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-11680, this, null);
        }
    }
}
