/*
 * Copies the "text" value of a JSON attribute into the title, advertiser or description of a
 * CreativeInfo, chosen by the entry's code. A value without "text", or one that is not valid JSON,
 * throws JSONException, which is caught so the entry changes nothing.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.AttributeEntry;
import com.valnolix.ads.core.modle.CreativeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本合并器（标题、描述、应用名）
 * 处理 type=1 的属性条目（name=title/desc/app_name）
 */
public final class TextMerger implements ElementMerger {
    @Override
    public final boolean accepts(AttributeEntry entry) {
        // Only entries with dataType 1 reach merge.
        return (entry.dataType == 1);
    }

    @Override
    public final void merge(CreativeInfo creativeInfo, AttributeEntry entry) {
        // 解析 JSON 值
        JSONObject json;
        String text;
        try {
            json = new JSONObject(entry.value);
            text = json.getString("text");

            // 根据 name 分发到 CreativeInfo 对应字段
            String name = entry.code;
            // Codes other than the three listed are parsed but not stored.
            switch (name) {
                case "title":
                    creativeInfo.title = text;
                    break;
                case "app_name":
                    // The app_name text is stored as the advertiser, not as an app name field.
                    creativeInfo.advertiser = text;
                    break;
                case "desc":
                    creativeInfo.description = text;
                    break;
            }
        }catch (JSONException e){

        }
    }
}
