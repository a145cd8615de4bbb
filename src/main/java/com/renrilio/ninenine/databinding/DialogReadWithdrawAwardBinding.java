/*
 * Binds layout R.layout.cr to eleven typed views under a ConstraintLayout root. Inflate builds the
 * tree and bind resolves the views in declaration order, then passes them to the constructor. The
 * views include several nested ConstraintLayouts and a BarlowTextView from com.torbebex.basic, so
 * each id must hold a view of its field's class. The first absent id ends binding with a
 * NullPointerException naming it, so a returned binding never has a null field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.BarlowTextView;
import com.renrilio.ninenine.R;

/**
 * DialogReadWithdrawAwardBinding 是根据 cr 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogReadWithdrawAwardBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogReadWithdrawAwardBinding implements ViewBinding {
    /**
     * Returned by getRoot. Bind casts the root to ConstraintLayout, which fixes the class the
     * layout's root must have.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Must be a BarlowTextView or a subclass of it. Any other view under R.id.bc throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final BarlowTextView amountText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView buttonText;

    private DialogReadWithdrawAwardBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull BarlowTextView amountText,
                                          @NonNull AppCompatTextView labelText,
                                          @NonNull AppCompatImageView iconImage,
                                          @NonNull ConstraintLayout headerLayout,
                                          @NonNull ConstraintLayout bodyLayout,
                                          @NonNull AppCompatTextView valueText,
                                          @NonNull AppCompatTextView hintText,
                                          @NonNull AppCompatTextView actionText,
                                          @NonNull ConstraintLayout footerLayout,
                                          @NonNull AppCompatTextView buttonText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.valueText = valueText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogReadWithdrawAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadWithdrawAwardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflation never attaches. The root is added to parent afterwards only when asked, and a
        // null parent then throws at addView.
        View root = inflater.inflate(R.layout.cr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadWithdrawAwardBinding bind(@NonNull View rootView) {
        // Set before each of the eleven lookups. After a break it names the first view that was
        // not found.
        int id;
        missingId: {
            id = R.id.al;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bc;
            BarlowTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.be;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.yg;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // R.id.zr is a ConstraintLayout in this layout, while DialogOpenRatingBinding binds
            // the same id as a RoundLinearLayout. The lookup only searches below this root, so the
            // two do not clash.
            id = R.id.zr;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.z0q;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.z0s;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.z0t;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.z0u;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.xad;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // R.id.u3 is bound here as an AppCompatTextView. DialogPermissionExplainBinding binds
            // the same id as a TextView in its own layout.
            id = R.id.u3;
            AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups return non-null. The root cast is the last
            // check that can fail.
            return new DialogReadWithdrawAwardBinding((ConstraintLayout) rootView, titleText, amountText, labelText, iconImage, headerLayout, bodyLayout, valueText, hintText, actionText, footerLayout, buttonText);
        }
        // For example, if al through z0s are found but z0t is not, id holds R.id.z0t, and the
        // message reports that resource's full name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
