package com.zalroro.ad.yzz.bean;

/** One loaded ad: its source, item, id and eCPM, and whether a click on it was handled. */
public class AdBean {
    public String source;
    public AdItemBean item;
    public String adId;
    public Double ecpm;
    public boolean handled;

    public String Z() {
        return source;
    }

    public AdItemBean i0() {
        return item;
    }

    public String B() {
        return adId;
    }

    public Double k() {
        return ecpm;
    }
}
