package com.zalroro.ad.yzz.adit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zalroro.ad.yzz.config.AdInitConfig;
import com.zalroro.ad.yzz.config.IAdEventListener;
import com.zalroro.ad.yzz.config.IConfigAdFilter;
import com.zalroro.ad.yzz.config.IEstimationCallback;
import com.zalroro.ad.yzz.config.IPersonalAdSettingListener;
import com.zalroro.ad.yzz.config.OnAdClickListener;
import com.zalroro.ad.yzz.config.PageOptions;

import org.jetbrains.annotations.Nullable;

/**
 * 说明：对外广告能力接口
 */
public interface AdApi {
    /**
     * 描述：设置上下文
     */
    void setContext(@Nullable Context context);

    /**
     * 描述：设置应用ID
     */
    void setAppId(@Nullable String appId);

    /**
     * 描述：设置广告类型
     */
    void setAdType(int adType);

    /**
     * 描述：设置调试标记
     */
    void setDebug(boolean isDebug);

    /**
     * 描述：设置开关
     */
    void setEnabled(boolean isEnabled, @Nullable String tag);

    /**
     * 描述：广告初始化
     */
    void init(@Nullable Application application, @Nullable AdInitConfig config);

    /**
     * 描述：是否已初始化
     */
    boolean isInitialized();

    /**
     * 描述：设置广告事件监听
     */
    void setAdEventListener(@Nullable IAdEventListener adEventListener);

    /**
     * 描述：设置广告展示批次
     */
    void openPage(@Nullable Context context, @Nullable PageOptions pageConfig);

    /**
     * 描述：设置广告展示申请
     */
    void openAdType(@Nullable Context context, int adType);

    /**
     * 描述：设置广告停止
     */
    void release(@Nullable Context context);

    /**
     * 描述：移除广告
     */
    void removeAd(@Nullable String adCodeId);

    /**
     * 描述：设置个性化设置监听
     */
    void setPersonalAdSettingListener(@Nullable IPersonalAdSettingListener iPersonalAdSettingListener);

    /**
     * 描述：设置广告点击监听
     */
    void setOnAdClickListener(@Nullable OnAdClickListener onAdClickListener);

    /**
     * 描述：设置广告声音
     */
    void setMuted(boolean isMuted);

    /**
     * 描述：是否已就绪
     */
    boolean isReady();

    /**
     * 描述：暂停
     */
    void pause();

    /**
     * 描述：设置个性化开关
     */
    void setPersonalized(boolean isPersonalized);

    /**
     * 描述：上报事件
     */
    void reportEvent(@Nullable String endTime);

    /**
     * 描述：设置预估回调监听
     */
    void setEstimationCallback(@Nullable IEstimationCallback estimationCallback);

    /**
     * 描述：设置广告过滤器
     */
    void setAdFilter(@Nullable IConfigAdFilter adFilter);

    /**
     * 描述：加载广告
     */
    void loadAd(@Nullable Activity activity, @Nullable String adCodeId);

    /**
     * 描述：展示页面
     */
    void showPage(@Nullable Activity activity, @Nullable PageOptions pageConfig);

    /**
     * 描述：设置广告展示
     */
    void openPage(@Nullable Activity activity, @Nullable PageOptions pageConfig);
}
