package com.zalroro.ad.yzz.config;

/** An ad as reported to IAdEventListener. */
public interface IEventAd {
    Double getEcpm();

    String getAdFrom();

    String getAdId();
}
