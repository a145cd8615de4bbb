/*
 * Gives typed access to the views of layout e3: a LinearLayout root holding a description text, a
 * cover image and a name text. The inflate methods build the view tree and pass it to bind, or a
 * caller can hand an existing root straight to bind. bind finds each child by ID and builds the
 * binding only when all three are present, so every public field is non-null afterwards.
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

public final class ItemBookCityType3ItemBinding implements ViewBinding {

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout object as rootView, because bind passes the root view for both arguments.
     */
    @NonNull
    public final LinearLayout rl;

    private ItemBookCityType3ItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.tvDesc = textView;
        this.ivCover = imageView;
        this.tvName = textView2;
        this.rl = linearLayout2;
    }

    @NonNull
    public static ItemBookCityType3ItemBinding bind(@NonNull View view) {
        ImageView imageView;
        TextView textView2;
        // i is set to each ID just before its lookup, so after a failed lookup it still holds that
        // view's ID; if R.id.dc is absent, the chain stops there and the message names dc.
        int i = R.id.db;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.db);
        if (textView3 != null && (imageView = (ImageView) ViewBindings.findChildViewById(view, (i = R.id.dc))) != null && (textView2 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.dg))) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ItemBookCityType3ItemBinding((LinearLayout) view, textView3, imageView, textView2, linearLayout);
        }
        // getResourceName turns the held ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookCityType3ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookCityType3ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the call returns the layout root itself, sized with layout
        // params from viewGroup when one is given; the root is attached below only when z is true,
        // and that step needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.e3, viewGroup, false);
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
