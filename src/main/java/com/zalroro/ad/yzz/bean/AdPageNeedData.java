package com.zalroro.ad.yzz.bean;

import com.zalroro.ad.yzz.network.model.AdResponse2;

/** Data a page needs from the ad server: the response it was built from. */
public class AdPageNeedData {
    public AdResponse2 bean;

    public AdResponse2 getBean() {
        return bean;
    }
}
