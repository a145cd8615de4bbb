/*
 * Holds typed references to four descendants of the ConstraintLayout-rooted layout R.layout.ck:
 * three AppCompatTextView and one AppCompatImageView. inflate and inflateWithParent inflate it and
 * pass the root to bind. bind finds each child by id and builds the binding, or throws naming the
 * first id not found.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogNewUserRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * Parameters follow bind's lookup order, not the field order, so secondTextView (R.id.u3)
     * comes after imageView. Three parameters are AppCompatTextView, so a swap still compiles but
     * binds the wrong text.
     */
    private DialogNewUserRewardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstTextView,
                                       @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView secondTextView,
                                       @NonNull AppCompatTextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNewUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return this layout's root. addView
     * attaches it only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static DialogNewUserRewardBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is bc, xym, u3, g5. If u3 and g5 are both missing, the break happens at u3 and
     * the message names only that id.
     */
    @NonNull
    public static DialogNewUserRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bc;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.xym;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.u3;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.g5;
            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogNewUserRewardBinding((ConstraintLayout) rootView, firstTextView,
                    imageView, secondTextView, thirdTextView);
        }
        // Only a failed lookup reaches here, with id still holding that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
