package com.zalroro.ad.yzz.network.api;

import java.util.List;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.adrequest.model.AdSize;

/** Loads the ad items of a page for the ad size it is configured with. */
public class PageDataStore {
    public AdSize config;

    public void setConfig(AdSize config) {
        this.config = config;
    }

    public interface AdLoadListener {
        void loadAdSuccess(List<AdData2> list);

        void loadAdError(int code, String message);
    }
}
