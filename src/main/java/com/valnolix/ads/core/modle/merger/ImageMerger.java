/*
 * Fills image, video and logo fields of a CreativeInfo from attribute entries whose value is a
 * JSON material description. merge parses the value into a MaterialInfo and always records its
 * format as adMaterialType. It then routes by entry code: "app_logo" sets the logo URL, and
 * "material" sets either the video URLs or the image URL plus a sized image entry. Entries with
 * empty or invalid JSON change nothing.
 */
package com.valnolix.ads.core.modle.merger;

import android.text.TextUtils;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.modle.AttributeEntry;
import com.valnolix.ads.core.modle.CreativeInfo;
import com.valnolix.ads.core.modle.JTImageInfo;
import com.valnolix.ads.core.modle.MaterialInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 图片合并器（图片URL）
 * 处理 type=4 的属性条目
 */
public final class ImageMerger implements ElementMerger {
    @Override
    public final boolean accepts(AttributeEntry entry) {
        // Only entries with dataType 4 reach merge.
        return (entry.dataType == 4);
    }

    @Override
    public final void merge(CreativeInfo creativeInfo, AttributeEntry entry) {
        // 解析 JSON 值
        String value = entry.value;
        MaterialInfo materialInfo = null;
        if (!TextUtils.isEmpty(value)){
            try {
                JSONObject json = new JSONObject(value);
                materialInfo = new MaterialInfo();
                json.optString("hash");
                json.optString("contenttype");
                materialInfo.url = json.optString("url");
                materialInfo.properties = json.optString("properties");
                materialInfo.format = json.optInt("format");
                materialInfo.coverUrl = json.optString("coverUrl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null here means the value was empty, or the JSON could not be parsed, because
        // materialInfo is created only after parsing succeeds.
        if (materialInfo == null) {
            return;
        }

        String name = entry.code;

        // optInt gives 0 when "format" is missing, so such a material matches neither branch
        // below.
        int materialType = materialInfo.format;

        // 记录素材类型
        creativeInfo.adMaterialType = materialType;

        // app应用logo
        if ("app_logo".equals(name)) {
            Logger2.debug("app_logo  url "+materialInfo.url);
            creativeInfo.logoUrl = materialInfo.url;
        }

        // For any format other than 1 or 2, only adMaterialType changes.
        if ("material".equals(name)) {
            // For format 2, url goes to videoUrl and coverUrl goes to videoCoverUrl.
            if (materialType == 2) {
                // format=2：记录素材链接与封面链接
                creativeInfo.videoUrl = materialInfo.url;
                creativeInfo.videoCoverUrl = materialInfo.coverUrl;

            } else if (materialType == 1) {
                // format=1：图片素材，记录链接与尺寸
                creativeInfo.imageUrl = materialInfo.url;

                // Size starts at 0x0 and stays there unless properties parse. For example,
                // properties {"width":640} give 640x0.
                int w = 0;
                int h = 0;
                String properties = materialInfo.properties;

                // 解析图片尺寸属性
                // Missing or malformed properties leave the size at 0x0.
                if (!TextUtils.isEmpty(properties)) {
                    try {
                        JSONObject imageSizeJson = new JSONObject(properties);
                        w = imageSizeJson.optInt("width");
                        h = imageSizeJson.optInt("height");
                    } catch (Exception e) {
                        Logger2.error("parse material properties failed: " + e.getMessage());
                    }
                }
                JTImageInfo imageInfo = new JTImageInfo(materialInfo.url, w, h);

                // Created lazily and appended to, so several format 1 material entries collect in
                // order. Two such entries give a list of two.
                if (creativeInfo.imageInfoList == null) {
                    creativeInfo.imageInfoList = new ArrayList();
                }
                creativeInfo.imageInfoList.add(imageInfo);
            }
        }
    }
}
