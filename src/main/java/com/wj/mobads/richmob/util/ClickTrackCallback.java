/*
 * Response handler given to click-tracking GET requests; both the error and the success callbacks
 * discard what they receive, so results are ignored.
 */
package com.wj.mobads.richmob.util;

import com.wj.mobads.richmob.http.ResponseHandler.StringHandler;

public final class ClickTrackCallback extends StringHandler
{
    public ClickTrackCallback()
    {
    }

    @Override
    public final void onError(String paramString)
    {
    }

    @Override
    public final void onSuccess(Object paramObject)
    {
        String str = (String) paramObject;
    }
}
