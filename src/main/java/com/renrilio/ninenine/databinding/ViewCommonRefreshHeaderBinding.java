/*
 * Binds R.layout.zn, rooted in a RelativeLayout, to a holder with an image view, a progress bar
 * and a text view found by IDs b0, bxh and cxb. The root is also exposed as container. bind checks
 * the children in that order and throws on the first missing one. Inflation through either inflate
 * overload ends in bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewCommonRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textView;

    private ViewCommonRefreshHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonRefreshHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zn, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonRefreshHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out to one error path, with id set to the ID that was not
        // found.
        missingId:
        {
            id = R.id.b0;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast runs only after b0 is found. So a layout missing b0 reports the missing ID
            // before a non-RelativeLayout root could throw ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.bxh;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cxb;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // container is passed as both the root and the container, so the two fields point to
            // one view.
            return new ViewCommonRefreshHeaderBinding(container, container, imageView,
                    progressBar, textView);
        }
        // id names the first child that was absent, in the order b0, bxh, cxb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
