/*
 * Turns a JSON ad response body into AdItem objects for one slot, stores them in ads, and records
 * an AdError when it fails. parseResponse checks the business code and maps the JSON through
 * AdResponse.fromJson. It then uses only the first group and builds at most slot.getMaxAdNum()
 * items. Each item is filled by HandlerRegistry.extraMerger from the group, then by the slot's
 * mute override, then by every registered AdDataHandler from its AdInfo2. After the loop it sends
 * one event for the last built item. It returns 1 for success, 2 for a business error or empty
 * result, and 3 for bad JSON or a failed mapping.
 */
package com.valnolix.ads.core.modle;

import android.text.TextUtils;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.AdRequestHelper;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.merger.ExtraMerger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告响应解析器
 *
 * 解析流程：
 * 1. 解析 JSON 响应
 * 2. 取第一个 group 的 ads
 * 3. 每个 ad 转换为 AdItem（通过合并器与处理器）
 * 4. 填充到输出列表
 * 5. 触发上报事件
 */
public final class AdResponseParser {
    /**
     * Cleared only once parsing reaches the ads loop, so early failures leave items from an
     * earlier call in place.
     */
    public final ArrayList ads = new ArrayList();
    /**
     * Written on every failure path; a later successful parse does not reset it.
     */
    public AdError error;
    /**
     * Written only through setSessionId; parseResponse reads the session id from the body into a
     * local variable instead.
     */
    public String sessionId;
    public long requestTime;
    public final ValnoLixAdSlot slot;

    public AdResponseParser(ValnoLixAdSlot slot) {
        this.slot = slot;
    }

    public final void setError(int code, String msg) {
        this.error = new AdError.Builder().setCode(code).setMessage(msg).build();
    }

    public final void setSessionId(String id) {
        this.sessionId = id;
    }


    /**
     * Synchronized so that two parses on one instance cannot interleave their writes to ads and
     * error.
     */
    public final synchronized int parseResponse(String body) {
        // 步骤1：解析 JSON
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json == null) {
            this.error = new AdError.Builder()
                    .fromAdErrorCode(AdErrorCode.AD_CONTENT_ERROR)
                    .build();
            // Unparseable text and empty text both end here, because the constructor throws and
            // json stays null.
            return 3; // 状态：解析错误
        }

        // 步骤2：检查业务码，非1为错误响应
        int code = json.optInt("code");
        // optInt returns 0 for a missing code, so a body without "code" is treated as a business
        // error.
        if (code != 1) {
            String message = json.optString("message");
            setError(code, message);
            Logger2.debug("response business code=" + code +
                    ", message=" + message);
            return 2; // 状态：业务错误
        }

        // 步骤3：解析 AdResponse
        AdResponse response = AdResponse.fromJson(json);
        if (response == null) {
            Logger2.debug("parse json exception");
            this.error = new AdError.Builder()
                    .fromAdErrorCode(AdErrorCode.PARSE_ERROR)
                    .build();
            return 3; // 状态：解析异常
        }

        // 步骤4：提取 body
        AdBody adBody = response.body;
        if (adBody == null) {
            // The code and message come from the mapped response, not from the raw JSON fields
            // read above.
            setError(response.code, response.message);
            return 2;
        }

        String sessionId = adBody.id;
        List groups = adBody.groups;

        // 步骤5：提取第一个 group
        if (groups == null || groups.isEmpty()) {
            setError(response.code, response.message);
            return 2;
        }
        // Only the first group is used; any later groups in the body are ignored.
        AdGroup group = (AdGroup) groups.get(0);

        // 步骤6：遍历 ads
        List ads = group.ads;
        if (ads == null || ads.isEmpty()) {
            setError(response.code, response.message);
            return 2;
        }

        // childIndex 指向当前 AdInfo
        int childIndex = 0;
        int adCount = ads.size();

        // 清空之前的广告数据
        this.ads.clear();

        // 步骤7：获取合并器
        ExtraMerger mergerChain = HandlerRegistry.extraMerger;

        // 截取 response 返回数量与 slot.maxAdNum 较小值
        int limitNum = Math.min(adCount, slot.getMaxAdNum());

        // Keeps the last item built in the loop, so only that item is reported after the loop.
        AdItem ad = null;

        // 循环限制最大返回广告数量
        for (int childIterations = 0; childIterations < limitNum; childIterations++) {
            // 步骤8：获取 adInfo
            AdInfo2 adInfo = (AdInfo2) ads.get(childIndex);
            // A null entry still uses up one pass of limitNum. For example, with 3 ads, maxAdNum 2
            // and a null first entry, only one item is produced.
            if (adInfo == null) {
                // 不合法-跳过当前，处理下一个
            } else {
                // 步骤9：创建 AdItem
                ad = new AdItem(sessionId);

                // 步骤10：通过 mergerChain 将 group 配置填充到 settings
                mergerChain.merge(ad, group);

                // 通过 slot 配置修正静音设置
                if (slot != null) {
                    // A non-null override replaces the mute value that the merger copied from the
                    // group. Null keeps the group's value.
                    Boolean isMuted = slot.getMutedOverride();
                    if (isMuted != null) {
                        AdSettings2 settings = ad.settings;
                        if (settings != null) {
                            settings.mute = isMuted;
                        }
                    }
                }

                // 步骤11：注册的每个处理器依次填充 AdItem 字段
                for (int k = 0; k < HandlerRegistry.handlers.size(); k++) {
                    ((AdDataHandler) HandlerRegistry.handlers.get(k)).handle(ad, adInfo);
                }

                // 步骤12：构建 AppInformation（仅 packageName 非空时）
                if (!TextUtils.isEmpty(adInfo.appPackageName)) {
                    String packageName = adInfo.appPackageName;
                    // The literal text "null" is treated the same as an empty package name, so no
                    // AppInformation is built.
                    if (!"null".equals(packageName)) {
                        // 构建 AppInformation
                        AppInformationBuilder systemAppInfo = new AppInformationBuilder();
                        systemAppInfo.appId = adInfo.appId;
                        systemAppInfo.appName = adInfo.appName;
                        systemAppInfo.packageName = adInfo.appPackageName;
                        systemAppInfo.versionName = adInfo.appVersion;
                        systemAppInfo.developer = adInfo.publisher;
                        systemAppInfo.privacyUrl = adInfo.privacyAgreement;
                        ad.appInformation = new AppInformation(systemAppInfo);
                    }
                }

                // 添加到输出列表
                this.ads.add(ad);
            }

            // Moves forward together with the loop counter, so entries are read strictly in order
            // from index 0.
            childIndex++;
        }

        // 步骤13：对最后一个广告上报事件
        if (ad != null) {
            // 从 slot 获取广告位ID
            ad.creativeInfo.slotId = slot.getSlotId();

            // The event is keyed by the body's session id, not by the sessionId field.
            String adKey = sessionId;
            Map adParams = AdRequestHelper.buildAdParams(ad);
            // Sent before the empty check below, so the event goes out only when at least one item
            // was built.
            AdRequestHelper.sendEventAsync(4, adKey, adParams);
        }

        // 步骤14：返回状态
        if (this.ads.isEmpty()) {
            // Reached when every read entry was null, or when maxAdNum is 0 or less, which makes
            // limitNum 0.
            setError(response.code, response.message);
            return 2;
        }
        // Success means at least one item is in ads; there may be fewer than requested because of
        // null entries.
        return 1;  // 状态：成功
    }

    public final ValnoLixAdSlot getSlot() {
        return this.slot;
    }
}
