/*
 * Binds layout R.layout.cm to typed fields. Inflate creates the tree, and bind resolves nine
 * required views in declaration order before passing them, with the FrameLayout root, to the
 * constructor. The views mix plain Android widgets with widgets from the
 * com.calmeno.novel.widget.roundview package, so each id must hold a view of the class its field
 * declares. An absent id stops the lookup at once, and bind throws instead of returning a partly
 * filled binding.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundFrameLayout;
import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

/**
 * DialogOpenRatingBinding 是根据 cm 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogOpenRatingBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogOpenRatingBinding implements ViewBinding {
    /**
     * Only reachable through getRoot. Its declared type forces the inflated layout's root to be a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final RoundTextView ratingButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundLinearLayout ratingPanel;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RoundTextView confirmButton;

    @NonNull
    public final RoundFrameLayout imageFrame;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    private DialogOpenRatingBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull RoundTextView ratingButton,
                                   @NonNull TextView titleText,
                                   @NonNull TextView subtitleText,
                                   @NonNull RoundLinearLayout ratingPanel,
                                   @NonNull TextView descriptionText,
                                   @NonNull RoundTextView confirmButton,
                                   @NonNull RoundFrameLayout imageFrame,
                                   @NonNull ImageView closeIcon,
                                   @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.ratingButton = ratingButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingPanel = ratingPanel;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.imageFrame = imageFrame;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOpenRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attaching is kept separate from inflation so that bind always receives the inflated root
        // itself. Passing attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.cm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenRatingBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it always names the last id tried. That is the one
        // reported when a lookup returns null.
        int id;
        missingId: {
            id = R.id.y5;
            // A view of a class other than RoundTextView under R.id.y5 fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            RoundTextView ratingButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingButton == null) {
                break missingId;
            }

            id = R.id.y8;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zb;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // R.id.zr must be a RoundLinearLayout in this layout. Lookups are scoped to rootView,
            // so DialogReadWithdrawAwardBinding binding the same id as a ConstraintLayout in its
            // own layout does not conflict.
            id = R.id.zr;
            RoundLinearLayout ratingPanel = ViewBindings.findChildViewById(rootView, id);
            if (ratingPanel == null) {
                break missingId;
            }

            id = R.id.axa;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.axb;
            RoundTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.xah;
            RoundFrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.xak;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.xal;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null. The root cast happens only here,
            // so a root that is not a FrameLayout fails after every child was already found.
            return new DialogOpenRatingBinding((FrameLayout) rootView, ratingButton, titleText, subtitleText, ratingPanel, descriptionText, confirmButton, imageFrame, closeIcon, contentLayout);
        }
        // For example, if y5 through zr are found but axa is not, id holds R.id.axa, and the
        // NullPointerException message names that resource.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
