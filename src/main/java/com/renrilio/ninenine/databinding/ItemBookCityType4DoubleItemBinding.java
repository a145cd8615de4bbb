/*
 * Binds layout e4, whose root is an RConstraintLayout holding a cover image, a name, an intro and
 * a price text. bind looks up the cover, name and intro in one short-circuit chain, casts the
 * root, and then looks up the price. It builds the binding only if all four are found; otherwise
 * it throws a NullPointerException naming the first missing ID. The inflate methods create the
 * view tree and always finish through bind, so inflating and binding an existing view check the
 * same things.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemBookCityType4DoubleItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvIntro;

    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root twice.
     */
    @NonNull
    public final RConstraintLayout rl;

    @NonNull
    public final TextView tvPrice;

    private ItemBookCityType4DoubleItemBinding(@NonNull RConstraintLayout rConstraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull RConstraintLayout rConstraintLayout2, @NonNull TextView textView) {
        this.rootView = rConstraintLayout;
        this.ivCover = appCompatImageView;
        this.tvName = appCompatTextView;
        this.tvIntro = appCompatTextView2;
        this.rl = rConstraintLayout2;
        this.tvPrice = textView;
    }

    @NonNull
    public static ItemBookCityType4DoubleItemBinding bind(@NonNull View view) {
        AppCompatTextView appCompatTextView;
        AppCompatTextView appCompatTextView2;
        // i tracks the ID being looked up, and each assignment runs before its lookup. If R.id.dm
        // is missing, the chain stops after i becomes R.id.dm, and the exception reports dm rather
        // than an earlier ID.
        int i = R.id.dc;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dc);
        if (appCompatImageView2 != null && (appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, (i = R.id.dg))) != null && (appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, (i = R.id.dm))) != null) {
            // The root is cast before the price lookup, so a root of any other type throws
            // ClassCastException even when every child exists.
            RConstraintLayout rConstraintLayout = (RConstraintLayout) view;
            // The price text is looked up last, after the cast; if it is missing, i already holds
            // R.id.c1o for the message below.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, (i = R.id.c1o));
            if (textView != null) {
                return new ItemBookCityType4DoubleItemBinding(rConstraintLayout, appCompatImageView2, appCompatTextView, appCompatTextView2, rConstraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookCityType4DoubleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater cannot resolve the XML root's layout attributes against a
        // container, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookCityType4DoubleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that bind receives the layout root; it is added to
        // viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.e4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RConstraintLayout getRoot() {
        return this.rootView;
    }
}
