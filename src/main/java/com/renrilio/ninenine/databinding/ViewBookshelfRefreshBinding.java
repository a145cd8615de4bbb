/*
 * Binds R.layout.zi, rooted in a RelativeLayout, to a holder with three required children: an
 * image view, a progress bar and a text view. The inflate overloads funnel into bind, which looks
 * the children up in a fixed order and stops at the first one missing. The same three child IDs
 * b0, bxh and cxb are used by ViewCommonRefreshHeaderBinding for a different layout.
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

public final class ViewBookshelfRefreshBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textView;

    private ViewBookshelfRefreshBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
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
    public static ViewBookshelfRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfRefreshBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zi, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order b0, bxh, cxb, and the block is left at the first null. For
        // example, if both b0 and cxb are absent, the error reports b0.
        missingId:
        {
            id = R.id.b0;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.bxh;
            // findChildViewById is generic, so the cast to ProgressBar happens at this assignment.
            // A view with this ID of another type throws ClassCastException here rather than
            // reaching the error path.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cxb;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ViewBookshelfRefreshBinding((RelativeLayout) rootView, imageView, progressBar,
                    textView);
        }
        // getResourceName turns the saved integer id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
