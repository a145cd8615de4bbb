/*
 * Binds layout R.layout.cq, a ConstraintLayout root with three required AppCompatTextView
 * children. Inflate creates the tree and hands it to bind, which looks up each id in order. Bind
 * builds the binding only when all three are found, and otherwise throws with the missing id's
 * resource name.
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
 * DialogPrivacyPrmptBinding 是根据 cq 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogPrivacyPrmptBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogPrivacyPrmptBinding implements ViewBinding {
    /**
     * Exposed through getRoot. The root view must be a ConstraintLayout for the cast in bind to
     * pass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView confirmButton;

    private DialogPrivacyPrmptBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatTextView titleText,
                                     @NonNull AppCompatTextView messageText,
                                     @NonNull AppCompatTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPrivacyPrmptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPrmptBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The root is added to parent by hand only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.cq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPrmptBinding bind(@NonNull View rootView) {
        // Keeps the id being resolved so that the error path after the block reports the first
        // absent view.
        int id;
        missingId: {
            // DialogPrivacyBinding binds the same ids fz and zn. Each lookup only searches below
            // the given root, so the two bindings stay independent.
            id = R.id.fz;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zn;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.u3;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Runs after all three lookups succeed. The root cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new DialogPrivacyPrmptBinding((ConstraintLayout) rootView, titleText, messageText, confirmButton);
        }
        // For example, with fz and zn present but u3 absent, id is R.id.u3, and the
        // NullPointerException message ends with that resource name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
