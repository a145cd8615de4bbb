/*
 * Turns a layout with a LinearLayout root into references to a back image, an RTextView action
 * button, a content ConstraintLayout, an icon and two text views. inflate produces the root and
 * passes it to bind. bind resolves the six children by ID and throws with the resource name of the
 * first missing one. A layout edit that drops or retypes one of these views therefore fails when
 * the binding is created, not later when the view is used.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityWechatPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RTextView payButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * Private and only called from bind once every lookup has succeeded, so the public fields are
     * never null.
     */
    private ActivityWechatPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull RTextView payButton, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.payButton = payButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWechatPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWechatPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it;
        // attachment is done separately, and attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ba, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWechatPayBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the exception below names the child that was not
        // found.
        int id;
        missingId: {
            // The six lookups run in field order. The first one that returns null, or returns a
            // view of the wrong class, ends the build.
            id = R.id.ch;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ci;
            // Must be the library's RTextView in the layout; a plain TextView under this ID makes
            // the assignment throw ClassCastException.
            RTextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.deu;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.axn;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.axo;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.w3;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws if the layout's root tag is a different
            // class, even when all six children were found.
            return new ActivityWechatPayBinding((LinearLayout) rootView, backImage, payButton, contentLayout,
                    iconImage, titleText, hintText);
        }
        // Only reached through a break, so id still holds the failing lookup's ID when its name is
        // resolved for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
