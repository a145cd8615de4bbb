/*
 * Binds layout e6, a LinearLayout root holding a cover image, name, summary, price, a nested
 * RecyclerView and a "more" text. bind looks these up in a fixed order: cover, name, summary,
 * price, RecyclerView, then the more text after casting the root. The first null result ends the
 * search, and the exception names its ID. The binding only exposes these views; filling the
 * RecyclerView with an adapter is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * Unlike the other fields, rvBooks is a container that the caller still has to give a layout
 * manager and adapter.
 */
public final class ItemBookCityType4ItemBinding implements ViewBinding {

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RecyclerView rvBooks;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root view for both.
     */
    @NonNull
    public final LinearLayout rl;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvMore;

    /**
     * Arguments follow the lookup order (cover, name, summary, price, list, root, more text), not
     * the order in which the fields are declared.
     */
    private ItemBookCityType4ItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.ivCover = imageView;
        this.tvName = textView;
        this.tvSummary = textView2;
        this.tvPrice = textView3;
        this.rvBooks = recyclerView;
        this.rl = linearLayout2;
        this.tvMore = textView4;
    }

    @NonNull
    public static ItemBookCityType4ItemBinding bind(@NonNull View view) {
        TextView textView;
        TextView textView2;
        RecyclerView recyclerView;
        TextView textView3;
        // Lookup order: R.id.dc, R.id.dg, R.id.bbc, R.id.c1o, R.id.kxh, then R.id.zaz; i holds
        // whichever ID was tried last, for example R.id.kxh if the list is missing.
        int i = R.id.dc;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.dc);
        if (imageView2 != null && (textView = (TextView) ViewBindings.findChildViewById(view, (i = R.id.dg))) != null && (textView2 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.bbc))) != null && (textView3 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.c1o))) != null && (recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, (i = R.id.kxh))) != null) {
            // Casting here means a non-LinearLayout root throws ClassCastException before the
            // final lookup runs.
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.zaz));
            if (textView5 != null) {
                // The root is passed twice, once as rootView and once as rl.
                return new ItemBookCityType4ItemBinding((LinearLayout) view, imageView2, textView, textView2, textView3, recyclerView, linearLayout, textView5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookCityType4ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookCityType4ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so that bind receives the layout root; the root is added to
        // viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.e6, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
