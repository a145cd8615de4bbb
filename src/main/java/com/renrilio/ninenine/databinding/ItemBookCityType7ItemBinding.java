/*
 * Binds layout e7, a LinearLayout root with a description text, a cover image and a name text, the
 * same child IDs and checks as the other three-view item binding. bind finds R.id.db, R.id.dc and
 * R.id.dg in that order and constructs the binding only when all three exist. The inflate methods
 * always end in bind, so both entry points produce a fully populated binding or throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBookCityType7ItemBinding implements ViewBinding {

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout as rootView, exposed publicly under a second name.
     */
    @NonNull
    public final LinearLayout rl;

    private ItemBookCityType7ItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.tvDesc = textView;
        this.ivCover = imageView;
        this.tvName = textView2;
        this.rl = linearLayout2;
    }

    @NonNull
    public static ItemBookCityType7ItemBinding bind(@NonNull View view) {
        ImageView imageView;
        TextView textView2;
        // Because i is reassigned before each lookup, a missing name text (R.id.dg) is reported by
        // its own ID even though two lookups already succeeded.
        int i = R.id.db;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.db);
        if (textView3 != null && (imageView = (ImageView) ViewBindings.findChildViewById(view, (i = R.id.dc))) != null && (textView2 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.dg))) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ItemBookCityType7ItemBinding((LinearLayout) view, textView3, imageView, textView2, linearLayout);
        }
        // Any null lookup ends here; the message gives the resource name, not the raw ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookCityType7ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookCityType7ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached; attached to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.e7, viewGroup, false);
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
