/*
 * Binds layout fa, whose root is a single AppCompatTextView with no children, used as a header.
 * bind only checks the view for null and casts it, exposing it both as the root and as rl. The
 * inflate methods inflate the layout unattached, add it to a parent when requested, and pass it to
 * bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ItemBookHistoryGroupBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView; the layout consists of this one text view.
     */
    @NonNull
    public final AppCompatTextView rl;

    private ItemBookHistoryGroupBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.rl = appCompatTextView2;
    }

    @NonNull
    public static ItemBookHistoryGroupBinding bind(@NonNull View view) {
        // With no children to look up, no ID lookup can fail, so this explicit null check is the
        // only validation; the cast below requires an AppCompatTextView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
        return new ItemBookHistoryGroupBinding(appCompatTextView, appCompatTextView);
    }

    @NonNull
    public static ItemBookHistoryGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBookHistoryGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached, then added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fa, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
