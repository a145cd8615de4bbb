/*
 * Receives two separate network events: connectivity turning on or off, and a change of connection
 * type, which is never null.
 */
package cn.almenex.vortex.basic.network3;

import com.media.vortex.basic.helper.network.MediaNetworkConnectionType;

import org.jetbrains.annotations.NotNull;

public interface NetworkChangeListener {
    /**
     * 是否连接网络的回调
     */
    void onNetworkAvailableChanged(boolean available);

    /**
     * 网络类型变化的回调
     */
    void onNetworkTypeChanged(@NotNull MediaNetworkConnectionType networkType);
}
