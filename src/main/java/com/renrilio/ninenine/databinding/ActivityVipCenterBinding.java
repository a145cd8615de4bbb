/*
 * Turns a layout whose root is a LinearLayout into typed references to twenty-one child views.
 * These mix plain platform views with the library widget types RRelativeLayout, RTextView and
 * RLinearLayout. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * every child by ID in declaration order and fails fast on the first one that is absent. The
 * resulting holder sets no listeners or content, so the caller does everything with the views.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityVipCenterBinding implements ViewBinding {
    /**
     * This is the inflated root itself, not found by ID, cast to LinearLayout in bind; a different
     * root class in the layout makes that cast throw.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Declared with the library type RRelativeLayout, so the view under this ID must be that class
     * or a subclass. A plain RelativeLayout in the layout would make bind throw
     * ClassCastException; confirmButton and protocolLayout follow the same rule.
     */
    @NonNull
    public final RRelativeLayout selectLayout;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RTextView confirmButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final RLinearLayout protocolLayout;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * Private, so instances come only from bind after every reference has been checked non-null;
     * the constructor itself just stores them.
     */
    private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout,
            @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull ConstraintLayout infoLayout,
            @NonNull ImageView headerImage, @NonNull ImageView badgeImage, @NonNull ImageView bannerImage,
            @NonNull LinearLayout listLayout, @NonNull RRelativeLayout selectLayout, @NonNull LinearLayout optionLayout,
            @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RTextView confirmButton, @NonNull ImageView iconImage, @NonNull RelativeLayout titleBarLayout,
            @NonNull RLinearLayout protocolLayout, @NonNull TextView tipsText, @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.headerImage = headerImage;
        this.badgeImage = badgeImage;
        this.bannerImage = bannerImage;
        this.listLayout = listLayout;
        this.selectLayout = selectLayout;
        this.optionLayout = optionLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.titleBarLayout = titleBarLayout;
        this.protocolLayout = protocolLayout;
        this.tipsText = tipsText;
        this.bottomLayout = bottomLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, which the caller passes to setContentView or adds to a
        // container.
        return rootView;
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the detached case: no parent, nothing attached, so the caller decides where
        // the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, so bind still gets the
        // layout root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.a9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path reports exactly the ID that stopped the chain.
        // If several children are absent, only the first in this order is reported.
        int id;
        missingId: {
            // Lookups run top to bottom, and each one searches the views below the root. A nested
            // child is therefore found no matter which container in the layout holds it.
            id = R.id.a4;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.a5;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.a7;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.a9;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.ba;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.bb;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.cf;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.d3;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.zv;
            RRelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.del;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            // R.id.a1f here, and R.id.v3 further down, are the same ID resources that
            // ActivityUserAccountDetailBinding uses for its back image and title bar. Renaming or
            // removing either ID therefore affects both bindings.
            id = R.id.a1f;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.z0h;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.z0p;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.axm;
            RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Unlike the account-detail binding, no field here reuses the root, so all twenty-one
            // children must exist as separate views below it.
            id = R.id.ixf;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.v3;
            RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.J5;
            RLinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
            if (protocolLayout == null) {
                break missingId;
            }

            id = R.id.N5;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.k6;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.l6;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.m6;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // The root is cast again only to fill the private rootView field; the argument order
            // must match the constructor's parameter list exactly, since several neighbors share a
            // type.
            return new ActivityVipCenterBinding((LinearLayout) rootView, topLayout, avatarImage, nameText, infoLayout,
                    headerImage, badgeImage, bannerImage, listLayout, selectLayout, optionLayout, backImage, titleText,
                    subtitleText, confirmButton, iconImage, titleBarLayout, protocolLayout, tipsText, bottomLayout,
                    leftImage, rightImage);
        }
        // Reached only after a break. It builds the message from the last ID assigned, giving its
        // full resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
