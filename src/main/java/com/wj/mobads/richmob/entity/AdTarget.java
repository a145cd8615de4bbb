/*
 * Plain mutable record of device and environment attributes. It has no logic, so every field stays
 * zero or null until it is set.
 */
package com.wj.mobads.richmob.entity;

/**
 * 设备信息
 */
public final class AdTarget {
    public int deviceType;
    public String userAgent;
    public String os;
    public String osVersion;
    public String serial;
    public String androidId;
    /**
     * Each Md5 field sits next to its raw counterpart, and nothing here keeps the two consistent.
     */
    public String androidIdMd5;
    public String imei;
    public String imeiMd5;
    public String oaid;
    public String oaidMd5;
    public String mac;
    public String macMd5;
    public String wifiSsid;
    public String macRaw;
    public int connectionType;
    public int screenWidth;
    public int screenHeight;
    public double screenSize;
    public int densityDpi;
    public int density;
    public String sdkVersion;
    public String release;
    public String appVersion;
    public String hmsVersion;
    public String brand;
    public String model;
    public String productModel;
    public String device;
    public String deviceMd5;
    public String language;
    public String country;
    /**
     * bootTimeSec and osUpdateSec are int seconds, while their Nano companions are strings.
     */
    public int bootTimeSec;
    public String bootTimeNano;
    public int osUpdateSec;
    public String osUpdateNano;
    public int totalMemory;
    public int totalStorage;
    public String timeZone;
    public String syncTime;
    public int batteryStatus;
    public int batteryPower;
    public int cpuNum;
    public double cpuFrequency;
    public String uuid;
    public String uptimeNano;
    public String bootId;
}
