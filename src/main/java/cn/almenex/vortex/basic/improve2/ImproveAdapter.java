package cn.almenex.vortex.basic.improve2;

import com.media.vortex.basic.bridge.improve.VortexImproveConfig;
import com.media.vortex.basic.bridge.improve.VortexImproveParams;
import com.media.vortex.basic.bridge.improve.VortexImproveReward;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * 激励广告通用方法
 */
public interface ImproveAdapter {

    /**
     * 设置激励配置项
     */
    void setImproveConfig(@Nullable VortexImproveConfig config);

    /**
     * 设置成功激励
     */
    void setImproveReward(@Nullable VortexImproveReward data);

    /**
     * 设置激励回调
     */
    void setImproveCallback(@Nullable Function1<? super HashMap<String,Object>, Unit> callback);

    /**
     * 获取激励回调
     */
    @Nullable
    Function1<HashMap<String,Object>,Unit> getImproveCallback();

    /**
     * 获取激励配置
     */
    @Nullable
    VortexImproveConfig getImproveConfig();

    /**
     * 获取激励参数
     */
    @Nullable
    VortexImproveParams getImproveParams();
}
