/*
 * Binds layout R.layout.cp, a ConstraintLayout root with five required AppCompatTextView children.
 * Inflate builds the tree, and bind resolves the children in order before passing them to the
 * constructor. Any absent id stops binding and throws with that id's resource name, so callers
 * never get a binding with a null field.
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

import com.renrilio.ninenine.R;

/**
 * DialogPrivacyBinding 是根据 cp 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogPrivacyBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogPrivacyBinding implements ViewBinding {
    /**
     * Returned by getRoot. Bind casts the root view to ConstraintLayout, so the layout's root must
     * be of that class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final AppCompatTextView agreeButton;

    @NonNull
    public final AppCompatTextView cancelButton;

    private DialogPrivacyBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView bodyText,
                                @NonNull AppCompatTextView linkText,
                                @NonNull AppCompatTextView agreeButton,
                                @NonNull AppCompatTextView cancelButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText = linkText;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is done manually after inflation. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // Always set to the id about to be looked up, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.fz;
            // All five fields, including the two button fields, are AppCompatTextView. A view
            // under these ids that is not that class or a subclass throws ClassCastException at
            // the assignment.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zn;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.deu;
            AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.bxd;
            AppCompatTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.s3;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Only reached when every lookup returned non-null, so every field of the binding is
            // set.
            return new DialogPrivacyBinding((ConstraintLayout) rootView, titleText, bodyText, linkText, agreeButton, cancelButton);
        }
        // For example, if fz, zn and deu are found but bxd is not, id holds R.id.bxd, and the
        // message reports its full resource name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
