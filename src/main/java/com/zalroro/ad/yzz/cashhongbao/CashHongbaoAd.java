/*
 * Declares only AdCallback, which reports an AdMetaInfo result, its app info and a close.
 */
package com.zalroro.ad.yzz.cashhongbao;

import com.zalroro.ad.yzz.network.model.AdMetaInfo;

public class CashHongbaoAd {
    public interface AdCallback {
        void onResult(AdMetaInfo adMetaInfo);

        void onAppInfo(AdMetaInfo.AdAppInfo info);

        void onClose();
    }
}
