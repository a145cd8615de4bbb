/*
 * Binds layout e8, a reading-history row whose ConstraintLayout root holds three texts and three
 * images. bind looks up six children in a fixed order and passes them to the constructor
 * positionally. The constructor maps them to fields: R.id.al to tvBookName, R.id.z3 to ivCover,
 * R.id.y0v to tvProgress, R.id.s to ivTag, R.id.u to tvTime and R.id.u5 to ivMore. The first
 * missing child stops the search and is named in the exception.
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

/**
 * Unlike the item bindings above, this class has no field aliasing the root; the root is reached
 * only through getRoot.
 */
public final class ItemBookHistoryBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView tvBookName;

    @NonNull
    public final AppCompatImageView ivTag;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order matches the lookup order in bind, which is why the third argument, the y0v
     * text, becomes tvProgress rather than tvTime.
     */
    private ItemBookHistoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView appCompatImageView3) {
        this.rootView = constraintLayout;
        this.tvBookName = appCompatTextView;
        this.ivCover = appCompatImageView;
        this.tvProgress = appCompatTextView2;
        this.ivTag = appCompatImageView2;
        this.tvTime = appCompatTextView3;
        this.ivMore = appCompatImageView3;
    }

    @NonNull
    public static ItemBookHistoryBinding bind(@NonNull View view) {
        AppCompatTextView appCompatTextView;
        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        AppCompatTextView appCompatTextView3;
        AppCompatImageView appCompatImageView3;
        // i tracks each ID just before its lookup; if R.id.u is missing, the first four lookups
        // have succeeded, i is R.id.u, and the message names u.
        int i = R.id.al;
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.al);
        // Local variable numbers do not follow lookup order: appCompatImageView2 holds R.id.z3,
        // while appCompatImageView holds R.id.u5, which becomes ivMore.
        if (appCompatTextView4 != null && (appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.z3))) != null && (appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, (i = R.id.y0v))) != null && (appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.s))) != null && (appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, (i = R.id.u))) != null && (appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.u5))) != null) {
            // The root is cast only after all six children are found, so a ConstraintLayout root
            // is required only when binding would otherwise succeed.
            return new ItemBookHistoryBinding((ConstraintLayout) view, appCompatTextView4, appCompatImageView2, appCompatTextView3, appCompatImageView3, appCompatTextView, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the inflated root's layout attributes are not resolved against a
     * container.
     */
    @NonNull
    public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so that bind sees the layout root itself; attached only when z is
        // true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.e8, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
