/*
 * Holds typed references to the views of one dialog layout: a ConstraintLayout root and fifteen
 * descendants, among them three Constraints groups, a Lottie animation, a TickerView and several
 * text and image views. Callers get an instance in one of two ways. inflate and inflateWithParent
 * inflate R.layout.cg and pass the tree to bind, or a caller calls bind on a tree it already has.
 * bind finds each child by id and hands them all to the private constructor. Every field is final,
 * so a binding never changes which views it points to.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;

public final class DialogNewTaskQuickenWithdrawBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which narrows the ViewBinding return
     * type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final Constraints firstConstraints;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Constraints secondConstraints;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    @NonNull
    public final AppCompatTextView fifthTextView;

    @NonNull
    public final Constraints thirdConstraints;

    @NonNull
    public final TickerView tickerView;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Several share a type,
     * such as the three Constraints and the three AppCompatTextView, so a swapped argument still
     * compiles but binds the wrong view.
     */
    private DialogNewTaskQuickenWithdrawBinding(@NonNull ConstraintLayout rootLayout, @NonNull Constraints firstConstraints,
                                                @NonNull Constraints secondConstraints, @NonNull Constraints thirdConstraints,
                                                @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
                                                @NonNull TextView firstTextView, @NonNull LottieAnimationView animationView,
                                                @NonNull ConstraintLayout contentLayout, @NonNull TextView secondTextView,
                                                @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
                                                @NonNull TickerView tickerView, @NonNull LinearLayout linearLayout,
                                                @NonNull AppCompatTextView fifthTextView, @NonNull ConstraintLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.firstConstraints = firstConstraints;
        this.secondConstraints = secondConstraints;
        this.thirdConstraints = thirdConstraints;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.tickerView = tickerView;
        this.linearLayout = linearLayout;
        this.fifthTextView = fifthTextView;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the inflater has nothing to build LayoutParams from, so the root's XML layout
     * size attributes are not applied. The returned root stays detached until the caller adds
     * getRoot() to a container.
     */
    @NonNull
    public static DialogNewTaskQuickenWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false so that it returns the layout's own
     * root, which bind needs; with true it would return parent instead. The parent still supplies
     * LayoutParams, and addView attaches the root when asked. Passing attachToParent true with a
     * null parent throws NullPointerException.
     */
    @NonNull
    public static DialogNewTaskQuickenWithdrawBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A labeled block runs the lookups in a fixed order, and id is set before each one, so a null
     * result breaks out with id still naming the missing view. For example, if only R.id.c1q is
     * absent, six lookups succeed, the seventh breaks, and the message names c1q. If c1q and B3
     * are both absent, only c1q is reported.
     */
    @NonNull
    public static DialogNewTaskQuickenWithdrawBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bf;
            // findChildViewById searches the descendants of rootView but not rootView itself. Its
            // generic result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking.
            Constraints firstConstraints = ViewBindings.findChildViewById(rootView, id);
            if (firstConstraints == null) {
                break missingId;
            }

            id = R.id.bg;
            Constraints secondConstraints = ViewBindings.findChildViewById(rootView, id);
            if (secondConstraints == null) {
                break missingId;
            }

            id = R.id.bh;
            Constraints thirdConstraints = ViewBindings.findChildViewById(rootView, id);
            if (thirdConstraints == null) {
                break missingId;
            }

            id = R.id.fu;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.yg;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.cc1;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.c1q;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.c1u;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.jxz;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.H2;
            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.I2;
            AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.J2;
            TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
            if (tickerView == null) {
                break missingId;
            }

            id = R.id.K2;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.L2;
            AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.B3;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root cast runs only after all fifteen children are found; a layout whose root is
            // not a ConstraintLayout fails here with ClassCastException.
            return new DialogNewTaskQuickenWithdrawBinding((ConstraintLayout) rootView, firstConstraints,
                    secondConstraints, thirdConstraints, firstImageView, secondImageView,
                    firstTextView, animationView, contentLayout, secondTextView, thirdTextView,
                    fourthTextView, tickerView, linearLayout, fifthTextView, bottomLayout);
        }
        // getResourceName gives the id's package-qualified name for the message. Throwing instead
        // of returning null means inflate, inflateWithParent and bind never hand out a partly
        // bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
