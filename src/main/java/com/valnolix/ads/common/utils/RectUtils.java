/*
 * Builds an adjusted rectangle from a multiple code. Only the values 2 and 3 change the bounds: 2
 * scales around the center by 1.2, and 3 spans the full screen width from the original top down to
 * the screen bottom. Any other multiple above 1 returns a new Rect with the same bounds.
 */
package com.valnolix.ads.common.utils;

import android.graphics.Rect;

import com.valnolix.ads.core.ValnoLixAdSdk;

/**
 * 矩形调整工具
 */
public final class RectUtils {
    public static Rect adjustRect(Rect rect, float multiple) {
        // 倍数不大于 1 或矩形为空时直接返回原矩形
        if (multiple <= 1 || rect == null) {
            return rect;
        }

        // 1. 计算矩形的宽高与中心点
        int contentWidth = rect.right - rect.left;
        // A zero or negative width returns the input object unchanged.
        if (contentWidth <= 0) {
            return rect;
        }
        int contentHeight = rect.height();
        int contentCenterX = rect.centerX();
        int contentCenterY = rect.centerY();

        // 2. 获取屏幕尺寸
        final int screenWidth = DeviceInfo.getScreenWidth(ValnoLixAdSdk.getAppContext());
        final int screenHeight = DeviceInfo.getScreenHeight(ValnoLixAdSdk.getAppContext());

        // 初始化调整后的边界为内容边界
        int adjustedLeft = rect.left;
        int adjustedTop = rect.top;
        int adjustedRight = rect.right;
        int adjustedBottom = rect.bottom;

        // 3. 根据 multiple 进行特别处理
        if (multiple == 2) {
            // === 以中心点为基准放大 1.2 倍，即四个方向各外扩 10% ===
            int scaledWidth = Math.round(contentWidth * 1.2f);
            int scaledHeight = Math.round(contentHeight * 1.2f);

            adjustedLeft = contentCenterX - scaledWidth / 2;
            adjustedRight = contentCenterX + scaledWidth / 2;
            adjustedTop = contentCenterY - scaledHeight / 2;
            adjustedBottom = contentCenterY + scaledHeight / 2;

        } else if (multiple == 3) {
            // === 横向拉伸至屏幕两侧，底部延伸至屏幕底部 ===
            adjustedLeft = 0;
            // Screen sizes are DeviceInfo's stored values from their first lookup, so the edges
            // match the screen as first measured.
            adjustedRight = screenWidth;
            adjustedTop = rect.top;
            adjustedBottom = screenHeight;
        }

        return new Rect(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
    }
}
