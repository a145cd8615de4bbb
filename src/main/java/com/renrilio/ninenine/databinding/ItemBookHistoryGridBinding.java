/*
 * Binds layout e9, a grid form of the history item: a LinearLayout root holding a name text, a
 * cover container with a cover image, a RoundTextView tag, a tag image, a count text, an author
 * text and a "more" image. bind runs eight lookups in one short-circuit chain; the first null ends
 * the chain, and the exception names its ID. Only after every lookup succeeds is the root cast and
 * the binding constructed. The inflate methods inflate layout e9 without attaching it and then
 * delegate to bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ItemBookHistoryGridBinding implements ViewBinding {

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final TextView authorText;

    /**
     * Found by its own ID, R.id.z4; coverImage is looked up separately, by R.id.z5, from the same
     * root.
     */
    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView countText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tagText;

    /**
     * Arguments follow lookup order: al, z4, z5, abj, s, D3, k4, u5.
     */
    private ItemBookHistoryGridBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull RoundTextView roundTextView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.tvBookName = textView;
        this.coverContainer = frameLayout;
        this.coverImage = imageView;
        this.tagText = roundTextView;
        this.ivTag = imageView2;
        this.countText = textView2;
        this.authorText = textView3;
        this.ivMore = appCompatImageView;
    }

    @NonNull
    public static ItemBookHistoryGridBinding bind(@NonNull View view) {
        FrameLayout frameLayout;
        ImageView imageView;
        RoundTextView roundTextView;
        ImageView imageView2;
        TextView textView2;
        TextView textView3;
        AppCompatImageView appCompatImageView;
        // Each ID is assigned to i before its lookup, so i names the view that failed; if R.id.abj
        // is missing, the cover container and image have been found and the message reports abj.
        int i = R.id.al;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.al);
        // The IDs R.id.al, R.id.s and R.id.u5 also appear in the list-row history binding, mapping
        // here to tvBookName, ivTag and ivMore.
        if (textView4 != null && (frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, (i = R.id.z4))) != null && (imageView = (ImageView) ViewBindings.findChildViewById(view, (i = R.id.z5))) != null && (roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, (i = R.id.abj))) != null && (imageView2 = (ImageView) ViewBindings.findChildViewById(view, (i = R.id.s))) != null && (textView2 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.D3))) != null && (textView3 = (TextView) ViewBindings.findChildViewById(view, (i = R.id.k4))) != null && (appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, (i = R.id.u5))) != null) {
            // The cast runs only when all eight children exist, and it throws ClassCastException
            // unless the root is a LinearLayout.
            return new ItemBookHistoryGridBinding((LinearLayout) view, textView4, frameLayout, imageView, roundTextView, imageView2, textView2, textView3, appCompatImageView);
        }
        // Reached as soon as any lookup in the chain returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBookHistoryGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookHistoryGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The returned view is the layout root; it is added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.e9, viewGroup, false);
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
