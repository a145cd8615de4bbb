/*
 * Binds layout R.layout.zh to a typed holder whose root is a ConstraintLayout and which holds one
 * required AppCompatTextView. Both inflate overloads end in bind, and callers may also pass an
 * already inflated view straight to bind. bind throws when the child is absent, so a returned
 * binding always has a non-null textView.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewBookshelfEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private ViewBookshelfEmptyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zh, parent, false);
        // When attachToParent is true, parent must be non-null, because the view is added here by
        // hand. The inflate call above still passes parent so that it can supply layout parameters
        // without attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id keeps the last
        // ID tried, so the message names the view that was missing.
        missingId:
        {
            id = R.id.al;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new ViewBookshelfEmptyBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
