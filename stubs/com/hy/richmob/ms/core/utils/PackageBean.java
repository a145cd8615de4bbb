// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

/** The SDK's fetched config: ad and log sections. */
public class PackageBean {
    private AdBean ad;
    private LogBean log;

    public AdBean getAd() {
        return ad;
    }

    public LogBean getLog() {
        return log;
    }

    public static class AdBean {
        private SplashBean splash;

        public SplashBean getSplash() {
            return splash;
        }
    }

    public static class SplashBean {
        private int videoCacheTime;
        private int rs;

        public int getVideoCacheTime() {
            return videoCacheTime;
        }

        public int getRs() {
            return rs;
        }
    }

    public static class LogBean {
    }
}
