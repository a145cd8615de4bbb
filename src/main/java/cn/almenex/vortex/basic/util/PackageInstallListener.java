package cn.almenex.vortex.basic.util;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 安装应用监听
 */
public interface PackageInstallListener {

    /**
     * 安装应用回调
     */
    void packageInstalled(@NotNull String packageName);
}
