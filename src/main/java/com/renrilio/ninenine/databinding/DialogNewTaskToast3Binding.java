/*
 * Holds typed references to eight descendants of the ConstraintLayout-rooted layout R.layout.cj: a
 * nested ConstraintLayout, five AppCompatImageView, a ShadowConstraintLayout and a TextView.
 * inflate and inflateWithParent inflate it and pass the root to bind, which resolves the children
 * by id in a fixed order and either builds the binding or throws. Its ids and order match those in
 * DialogNewTaskToast1Binding, minus bt, c5, zx, bba and xym. However, fifthImageView here is bound
 * from R.id.A6, which that class stores as seventhImageView.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.view.ShadowConstraintLayout;

public final class DialogNewTaskToast3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatImageView fourthImageView;

    @NonNull
    public final ShadowConstraintLayout shadowLayout;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatImageView fifthImageView;

    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * Parameters follow the lookup order in bind. Five are AppCompatImageView, so swapping two in
     * bind's call compiles but binds the wrong images.
     */
    private DialogNewTaskToast3Binding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ConstraintLayout firstLayout, @NonNull AppCompatImageView firstImageView,
                                       @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
                                       @NonNull AppCompatImageView fourthImageView, @NonNull ShadowConstraintLayout shadowLayout,
                                       @NonNull TextView textView, @NonNull AppCompatImageView fifthImageView) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.shadowLayout = shadowLayout;
        this.textView = textView;
        this.fifthImageView = fifthImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A null parent leaves the root detached and without container LayoutParams until the caller
     * adds getRoot() somewhere.
     */
    @NonNull
    public static DialogNewTaskToast3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToRoot stays false so inflate returns the layout root for bind. addView attaches it
     * afterwards only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static DialogNewTaskToast3Binding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before every lookup, so a break leaves it at the missing view. If bq and A6
     * are both absent, bo and bp are found, bq breaks, and only bq is reported.
     */
    @NonNull
    public static DialogNewTaskToast3Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bo;
            // findChildViewById looks below rootView, not at it, and the declared type is checked
            // on assignment, so a wrong view class throws ClassCastException.
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.bp;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.bq;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.br;
            AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.bs;
            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.z0q;
            ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.z0r;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.A6;
            AppCompatImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws after all eight children
            // have been found.
            return new DialogNewTaskToast3Binding((ConstraintLayout) rootView, firstLayout, firstImageView,
                    secondImageView, thirdImageView, fourthImageView, shadowLayout, textView, fifthImageView);
        }
        // The id's resource name goes into the message; throwing keeps any binding with a null
        // field from being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
