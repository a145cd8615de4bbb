/*
 * Binds R.layout.zj, a ConstraintLayout root holding two text views and a Lottie animation view,
 * to a typed holder. bind finds the three children in the order ej, ek, el and throws on the first
 * missing one. The root itself is passed to the constructor twice, so getRoot() and guideLayout
 * return the same object. Callers reach bind either directly or through the inflate overloads.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class ViewBrowseInterstitialGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Refers to the same ConstraintLayout that getRoot() returns, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout guideLayout;

    private ViewBrowseInterstitialGuideBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull ConstraintLayout guideLayout
    ) {
        this.rootView = rootView;
        this.animation = animation;
        this.firstText = firstText;
        this.secondText = secondText;
        this.guideLayout = guideLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrowseInterstitialGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBrowseInterstitialGuideBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zj, parent, false);
        // A true attachToParent with a null parent fails on addView, so callers must pair the two.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBrowseInterstitialGuideBinding bind(@NonNull View rootView) {
        int id;
        // id holds the most recent ID looked up. A break therefore reports exactly the child that
        // was not found, and the children after it are not searched.
        missingId:
        {
            id = R.id.ej;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.ek;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.el;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The root layout is also exposed as the guide layout.
            ConstraintLayout guideLayout = (ConstraintLayout) rootView;
            // The root is taken by cast rather than by findChildViewById, because that lookup
            // searches only below the root. A root of any other type throws ClassCastException
            // here.
            return new ViewBrowseInterstitialGuideBinding(guideLayout, animation, firstText,
                    secondText, guideLayout);
        }
        // This line is reached only by a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
