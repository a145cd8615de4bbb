/*
 * Detects repeat clicks on a view by keeping each click's time in the view's tag and comparing it
 * with the previous one. The one-argument form uses 800 ms.
 */
package cn.almenex.vortex.basic.util;

import android.view.View;

import com.media.vortex.basic.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 点击工具类
 */
public final class ClickUtils {
    @NotNull
    public static final ClickUtils INSTANCE = new ClickUtils();

    public static final int FAST_CLICK_INTERVAL = 800;

    public final boolean isFastClick(@Nullable View v) {
        return isFastClick(v, FAST_CLICK_INTERVAL);
    }

    public final boolean isFastClick(@Nullable View v, int intervalTime) {
        if (intervalTime > 0 && v != null) {
            Object fastClick = v.getTag(R.id.mob_youth_fast_click);
            long currentTime = System.currentTimeMillis();
            // The time is stored before the check, so every call restarts the window: clicks at 0,
            // 700 and 1400 ms give false, true, true.
            v.setTag(R.id.mob_youth_fast_click, currentTime);
            if (fastClick instanceof Long) {
                long lastClickTime = (long) fastClick;
                return currentTime - lastClickTime <= (long) intervalTime;
            }
        }
        return false;
    }
}
