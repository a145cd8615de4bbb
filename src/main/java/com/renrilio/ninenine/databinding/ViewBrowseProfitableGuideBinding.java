/*
 * Binds R.layout.zk, a ConstraintLayout root holding two Lottie animation views, to a typed
 * holder. bind looks up es and then et and throws on the first one missing. The root is then
 * reused both as the binding root and as guideLayout. Both inflate overloads end in bind, which is
 * also usable on a view inflated elsewhere.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class ViewBrowseProfitableGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView firstAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    /**
     * This is the same object as the root returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout guideLayout;

    private ViewBrowseProfitableGuideBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView firstAnimation,
            @NonNull LottieAnimationView secondAnimation,
            @NonNull ConstraintLayout guideLayout
    ) {
        this.rootView = rootView;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.guideLayout = guideLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrowseProfitableGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBrowseProfitableGuideBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zk, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The earlier inflate call only borrows it for layout
            // parameters, because attachToParent is applied manually.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBrowseProfitableGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before testing, so the shared error path below names the first
        // animation view that is missing.
        missingId:
        {
            id = R.id.es;
            LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
            if (firstAnimation == null) {
                break missingId;
            }

            id = R.id.et;
            LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimation == null) {
                break missingId;
            }

            // The root layout is also exposed as the guide layout.
            ConstraintLayout guideLayout = (ConstraintLayout) rootView;
            // The root is passed twice, once as rootView and once as guideLayout. A root that is
            // not a ConstraintLayout throws ClassCastException at the cast above.
            return new ViewBrowseProfitableGuideBinding(guideLayout, firstAnimation,
                    secondAnimation, guideLayout);
        }
        // id here is the ID of the failed lookup, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
