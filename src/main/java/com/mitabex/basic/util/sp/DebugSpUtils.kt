/*
 * Holds debug-tool switches and strings in an MMKV-backed store named DebugSp, each as a typed
 * entry under a fixed key. Several defaults follow Config.Develop. A development build therefore
 * starts with skipRequestEncrypt, debugSwitch, mobMediaDebugMode and webViewProxyState on and
 * disableProxy off, and a release build starts the opposite way.
 */
package com.mitabex.basic.util.sp

import cn.callerio.news.basic.storage.YouthStorageContainer

import com.mitabex.basic.net.Config

/**
 * debug 调试工具sp
 **/
object DebugSpUtils : YouthStorageContainer(
    spRepository = YouthStorageMMKVRepository.open("DebugSp")
) {
    /**
     * Clears every key in this container's repository.
     */
    fun clearAll() = getRepository().clearAll()

    /**
     * 调试工具是否禁用代理
     */
    val disableProxy = YouthSpBoolean("DEBUG_DISABLE_PROXY", !Config.Develop)

    /**
     * 是否开启截图
     */
    val screenShoot = YouthSpBoolean("DEBUG_SCREEN_SHOOT")

    /**
     * 是否开启神策
     */
    val sensors = YouthSpBoolean("DEBUG_SENSORS")

    /**
     * 是否跳过请求参数加密
     */
    val skipRequestEncrypt = YouthSpBoolean("DEBUG_SKIP_REQUEST_ENCRYPT", Config.Develop)

    /**
     * 调试开关
     */
    val debugSwitch = YouthSpBoolean("debug_switch", Config.Develop)

    /**
     * 已受信设备
     */
    val trustedEquipment = YouthSpBoolean("trusted_equipment")

    /**
     * debug 地址
     */
    val debugUrl = YouthSpString("DEBUG_URL")


    /**
     * 是否开启 mob 媒体调试模式
     */
    val mobMediaDebugMode = YouthSpBoolean("youth_mob_media_debug_mode", Config.Develop)

    /**
     * Defaults to true whatever Config.Develop is.
     */
    val useNewReaderView = YouthSpBoolean("debug_use_new_reader_view", true)

    val webViewProxyState = YouthSpBoolean("debug_web_view_proxy_state", Config.Develop)

    val integralWallTest = YouthSpBoolean("INTEGRAL_WALL_TEST")

    val mockUid = YouthSpString("debug_mock_uid", "")
}
