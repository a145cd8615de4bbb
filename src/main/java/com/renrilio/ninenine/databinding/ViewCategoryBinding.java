/*
 * Binds R.layout.zl, whose root is a single AppCompatTextView, to a holder that only returns that
 * view from getRoot. Nothing is looked up by ID, so bind succeeds for any view of the right type.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ViewCategoryBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ViewCategoryBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zl, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryBinding bind(@NonNull View rootView) {
        // The only check is for null, which throws NullPointerException with the message
        // "rootView". Any non-null view that is not an AppCompatTextView throws ClassCastException
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewCategoryBinding((AppCompatTextView) rootView);
    }
}
