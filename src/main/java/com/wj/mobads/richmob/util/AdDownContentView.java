/*
 * Shows one horizontal row of three small white texts: an info line built from an
 * AdResponse.AdItem, then a privacy link and a permission link. setData fills the info text and
 * gives each link a URL list. bindLink hides a link whose list is null or empty; otherwise a tap
 * opens RichDownActivity with the link's title and the list's first URL.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichDownActivity;

/**
 * App info row of a download ad: name, version and developer, with privacy and permission links.
 */
public class AdDownContentView extends LinearLayout {
    public final TextView infoView;
    public final TextView privacyView;
    public final TextView permissionView;

    public AdDownContentView(Context context) {
        this(context, null);
    }

    public AdDownContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls sets the left-to-right order of the three views.
        infoView = addText(context);
        privacyView = addText(context);
        privacyView.setText(" 隐私");
        permissionView = addText(context);
        permissionView.setText(" 权限");
    }

    private TextView addText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(10);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setData(AdResponse.AdItem item) {
        // Each present field adds itself plus a space: brand A, label 1.0 and creativeId X give "A
        // 版本 1.0 X"; with only brand set, the text is "A " with a trailing space.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(item.brand)) info.append(item.brand).append(' ');
        if (!TextUtils.isEmpty(item.label)) info.append("版本 ").append(item.label).append(' ');
        if (!TextUtils.isEmpty(item.creativeId)) info.append(item.creativeId);
        infoView.setText(info);
        bindLink(privacyView, "隐私", item.clickTracks);
        bindLink(permissionView, "权限", item.showTracks);
    }

    // Opens the first entry in the download page, as the download check dialog does.
    private void bindLink(TextView view, String title, java.util.List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            view.setVisibility(GONE);
            return;
        }
        // Made visible explicitly because an earlier setData may have hidden this view.
        view.setVisibility(VISIBLE);
        // The lambda holds the list itself, so its first entry is read at tap time.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RichDownActivity.class);
            intent.putExtra("CONTENT_TITLE", title);
            intent.putExtra("CONTENT_TEXT_URL", urls.get(0));
            getContext().startActivity(intent);
        });
    }
}
