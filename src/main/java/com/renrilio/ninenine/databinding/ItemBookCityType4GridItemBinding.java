/*
 * Binds layout e5, a grid cell whose RConstraintLayout root holds a label, a subtitle, a cover
 * image, a name, a badge image and a price text. bind checks the label first, then the subtitle,
 * then chains the cover, name and badge. It casts the root and finally checks the price. Each
 * lookup must succeed before the next runs, so the first missing view stops the search, and its ID
 * is reported in the exception. The inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, and delegate to bind.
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

public final class ItemBookCityType4GridItemBinding implements ViewBinding {

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Same object as rootView, so it can be used wherever the root container is needed.
     */
    @NonNull
    public final RConstraintLayout rl;

    @NonNull
    public final TextView tvPrice;

    /**
     * Arguments arrive in lookup order: label R.id.b5, subtitle R.id.da, cover R.id.dc, name
     * R.id.dg, badge R.id.dq, then the root again and the price R.id.c1o.
     */
    private ItemBookCityType4GridItemBinding(@NonNull RConstraintLayout rConstraintLayout, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView appCompatImageView2, @NonNull RConstraintLayout rConstraintLayout2, @NonNull TextView textView2) {
        this.rootView = rConstraintLayout;
        this.tvLabel = textView;
        this.tvSubtitle = appCompatTextView;
        this.ivCover = appCompatImageView;
        this.tvName = appCompatTextView2;
        this.ivBadge = appCompatImageView2;
        this.rl = rConstraintLayout2;
        this.tvPrice = textView2;
    }

    @NonNull
    public static ItemBookCityType4GridItemBinding bind(@NonNull View view) {
        AppCompatImageView appCompatImageView;
        AppCompatTextView appCompatTextView2;
        AppCompatImageView appCompatImageView2;
        // i starts at the first ID and is updated before every later lookup, so it always names
        // the lookup currently being attempted.
        int i = R.id.b5;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.b5);
        if (textView2 != null) {
            // This explicit reassignment keeps the message accurate when the subtitle is absent;
            // without it, a missing R.id.da would be reported as R.id.b5.
            i = R.id.da;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.da);
            // The && chain short-circuits: if the cover is missing, the name and badge are never
            // looked up, and i stays at R.id.dc.
            if (appCompatTextView3 != null && (appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.dc))) != null && (appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, (i = R.id.dg))) != null && (appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.dq))) != null) {
                // The cast needs an RConstraintLayout root; any other root type fails here with
                // ClassCastException before the price lookup.
                RConstraintLayout rConstraintLayout = (RConstraintLayout) view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.c1o));
                if (textView3 != null) {
                    return new ItemBookCityType4GridItemBinding(rConstraintLayout, textView2, appCompatTextView3, appCompatImageView, appCompatTextView2, appCompatImageView2, rConstraintLayout, textView3);
                }
            }
        }
        // Reached when any of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookCityType4GridItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookCityType4GridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root returned here is what bind inspects; it is attached to viewGroup only when z is
        // true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.e5, viewGroup, false);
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
