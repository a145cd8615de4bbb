/*
 * Reads the ad and log sections of the package config held by the ConfigManager singleton,
 * returning null while no package config is loaded. The two splash helpers fetch the ad section
 * again on each call, store it in lastAdBean as a side effect, and fall back to 0 when the config
 * or its splash section is missing or the lookup throws.
 */
package com.hy.richmob.ms.core.utils;

import java.util.HashMap;

/**
 * 获取广告配置使用。
 */
public class AdConfigUtil {

    public static PackageBean.AdBean lastAdBean;

    public static HashMap<String,Integer> keyValues;

    public static int cacheTime = 0;

    public static PackageBean.AdBean getAdConfig(){
        PackageBean packageBean = ConfigManager.getInstance().packageBean;
        if(packageBean!=null) {
            return packageBean.getAd();
        }
        return null;
    }

    public static PackageBean.LogBean getLogConfig(){
        PackageBean packageBean = ConfigManager.getInstance().packageBean;
        if(packageBean!=null) {
            return packageBean.getLog();
        }
        return null;
    }

    /**
     * A result of 0 can mean a configured 0, no config, or a swallowed exception, and callers
     * cannot tell these apart.
     */
    public static int getSplashVideoCacheTime() {
        int rs  = 0;
        try {
            lastAdBean = getAdConfig();
            if(lastAdBean!=null&&lastAdBean.getSplash()!=null){
                rs = lastAdBean.getSplash().getVideoCacheTime();
            }
        }catch (Exception e){
        }
        return rs;
    }
    public static  int getSplashRs() {
        int rs  = 0;
        try {
            lastAdBean = getAdConfig();
            if(lastAdBean!=null&&lastAdBean.getSplash()!=null){
                rs = lastAdBean.getSplash().getRs();
            }
        }catch (Exception e){
        }
        return rs;
    }
}
