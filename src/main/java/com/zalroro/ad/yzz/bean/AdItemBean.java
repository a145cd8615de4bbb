package com.zalroro.ad.yzz.bean;

/** The platform item of an ad; type tells the ad network it came from. */
public class AdItemBean {
    public int type;
}
