/*
 * Binds layout R.layout.cn, whose root is a ConstraintLayout, to five typed child views. Inflate
 * creates the tree and passes it to bind, which looks up each id in turn and builds the binding
 * only if all five are present. The first absent id ends the lookup, and its resource name is
 * reported in a NullPointerException.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * DialogOpenVipCommonBinding 是根据 cn 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogOpenVipCommonBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogOpenVipCommonBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout. Bind casts the root to that class, so the
     * layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RTextView cancelButton;

    @NonNull
    public final RTextView confirmButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RLinearLayout actionPanel;

    @NonNull
    public final TextView titleText;

    private DialogOpenVipCommonBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull RTextView cancelButton,
                                      @NonNull RTextView confirmButton,
                                      @NonNull TextView messageText,
                                      @NonNull RLinearLayout actionPanel,
                                      @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.actionPanel = actionPanel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOpenVipCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenVipCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked. A null parent
        // with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.cn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenVipCommonBinding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved, so that after a break the error path can name
        // the first view that was missing.
        int id;
        missingId: {
            id = R.id.fc;
            RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // DialogNovelPreferencesSettingBinding also binds R.id.fd as an RTextView. Each bind
            // only searches below its own root, so the two never see each other's views.
            id = R.id.fd;
            RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.bbc;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.bbm;
            RLinearLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.D3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The cast of rootView fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogOpenVipCommonBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageText, actionPanel, titleText);
        }
        // For example, with fc, fd and bbc present but bbm absent, id equals R.id.bbm, and the
        // message carries its full resource name.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
