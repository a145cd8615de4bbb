/*
 * Binds R.layout.zm, a ConstraintLayout root, to a holder with four required children: a
 * LineCountTextView, an inner ConstraintLayout, an image view and a text view. bind finds them in
 * the order xr, xs, xt, xu and throws on the first missing one. It then hands them to the
 * constructor in a different order, matched by parameter position. ViewDescriptionExpandBinding
 * has the same shape over other IDs.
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

import com.torbebex.reader.widget.LineCountTextView;
import com.renrilio.ninenine.R;

public final class ViewChapterExpandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a child found by ID xs inside the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout expandLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final LineCountTextView lineCountText;

    private ViewChapterExpandBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout expandLayout,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatTextView labelText,
            @NonNull LineCountTextView lineCountText
    ) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.arrowIcon = arrowIcon;
        this.labelText = labelText;
        this.lineCountText = lineCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChapterExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChapterExpandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zm, parent, false);
        // When attachToParent is true, parent must not be null, because the view is added to it by
        // hand after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChapterExpandBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last tried ID. For example, a layout with xr and xs but no xt leaves id at
        // xt when the block is exited.
        missingId:
        {
            id = R.id.xr;
            LineCountTextView lineCountText = ViewBindings.findChildViewById(rootView, id);
            if (lineCountText == null) {
                break missingId;
            }

            id = R.id.xs;
            // The lookup is generic, so a view with ID xs that is not a ConstraintLayout throws
            // ClassCastException at this assignment, not at the error path below.
            ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.xt;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.xu;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Arguments follow the constructor order, not the lookup order: lineCountText is found
            // first but passed last.
            return new ViewChapterExpandBinding((ConstraintLayout) rootView, expandLayout, arrowIcon,
                    labelText, lineCountText);
        }
        // Reached only through a break. getResourceName gives the full name of the missing ID for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
