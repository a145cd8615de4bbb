/*
 * A load callback that sends tracking pings from the holder's URL lists. On completion it requests
 * every show-tracking URL. On error it requests every click-tracking URL after putting the ad
 * link's fallback URL in place of the click-id macro. Start and progress events do nothing, and
 * each request gets a fresh callback that discards its result.
 */
package com.wj.mobads.richmob.util;

import com.wj.mobads.richmob.entity.AdMaterial;
import com.wj.mobads.richmob.helper.listener.LoadCallback;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.util.CollectionUtils;

public final class ClickTrackListener
        implements LoadCallback
{

    public final AdActionHelper.AdTrackingData holder;
    public final AdMaterial ad;

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onProgress(int paramInt)
    {
    }

    @Override
    public final void onError(String paramString)
    {
        // Nothing is sent when the click list is null or empty.
        if (!CollectionUtils.isEmpty(this.holder.clickTrackUrls))
        {
            for (int i = 0; i < this.holder.clickTrackUrls.size(); i++)
            {
                // The (?i) flag makes the macro match case-insensitively, so lower-case or
                // mixed-case spellings are replaced too.
                HttpUtils.get(this.holder.clickTrackUrls.get(i).replaceAll("(?i)__CLICK_ID__", this.ad.link.fallbackUrl), new ClickTrackCallback());
            }
        }
    }

    public ClickTrackListener(AdActionHelper.AdTrackingData paramAdTrackingData, AdMaterial paramAdMaterial)
    {
        this.holder = paramAdTrackingData;
        this.ad = paramAdMaterial;
    }

    @Override
    public final void onComplete()
    {
        // Nothing is sent when the show list is null or empty.
        if (!CollectionUtils.isEmpty(this.holder.showTrackUrls))
        {
            for (int i = 0; i < this.holder.showTrackUrls.size(); i++)
            {
                HttpUtils.get(this.holder.showTrackUrls.get(i), new ShowTrackCallback());
            }
        }
    }

}
