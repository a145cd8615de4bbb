package com.wj.mobads.richmob.util;

/**
 * 默认设备配置
 */
public final class DefaultDeviceConfig extends DeviceInfoProvider {
}
