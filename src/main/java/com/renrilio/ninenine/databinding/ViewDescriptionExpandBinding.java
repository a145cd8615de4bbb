/*
 * Binds R.layout.zp, a ConstraintLayout root, to a holder with four required children: a
 * LineCountTextView, an inner ConstraintLayout, an image view and a text view. bind finds them in
 * the order bbd, cdb, cdc, cde and throws on the first missing one. It then passes them to the
 * constructor in a different order, matched by position. The structure mirrors
 * ViewChapterExpandBinding, differing only in layout and IDs.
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

public final class ViewDescriptionExpandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a child with ID cdb inside the root, separate from the object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout expandLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final LineCountTextView lineCountText;

    private ViewDescriptionExpandBinding(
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
    public static ViewDescriptionExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDescriptionExpandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zp, parent, false);
        // parent must be non-null when attachToParent is true. Otherwise it is used only to build
        // layout parameters during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDescriptionExpandBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. For example, if bbd and cdb are found but cdc is
        // not, the exception names cdc and cde is never searched.
        missingId:
        {
            id = R.id.bbd;
            LineCountTextView lineCountText = ViewBindings.findChildViewById(rootView, id);
            if (lineCountText == null) {
                break missingId;
            }

            id = R.id.cdb;
            // The cast to ConstraintLayout is applied at this assignment by the generic lookup, so
            // a cdb of another type throws ClassCastException here.
            ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.cdc;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.cde;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Constructor order differs from lookup order. lineCountText is found first but goes
            // in last, so reordering either list needs care to keep types matched.
            return new ViewDescriptionExpandBinding((ConstraintLayout) rootView, expandLayout, arrowIcon,
                    labelText, lineCountText);
        }
        // Only a break reaches this line, with id holding the absent child's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
