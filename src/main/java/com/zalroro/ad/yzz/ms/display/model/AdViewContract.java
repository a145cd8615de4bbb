package com.zalroro.ad.yzz.ms.display.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import com.zalroro.ad.yzz.ms.params.model.RequestParams;
import com.zalroro.ad.yzz.ms.supporter.ad.InfoType;

/** A displayable ad: its texts, images and config, and how it renders into and binds a container. */
public interface AdViewContract {
    int getType();

    String getTitle();

    AdViewConfig getViewConfig();

    InfoType getInfoType();

    String[] getImageUrls();

    RequestParams getRequestParams();

    int getCount();

    String getDesc();

    View getView();

    void render(ViewGroup container, AdLayout parent);

    void bind(Context context, ViewGroup container, List<View> clickableViews, ViewBinder binder);
}
