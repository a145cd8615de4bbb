/*
 * Binds layout R.layout.co, a FrameLayout root holding two required TextViews. Inflate builds the
 * tree and bind looks up both ids in order. Bind returns the binding only when both exist and
 * otherwise throws, naming the missing id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * DialogPermissionExplainBinding 是根据 co 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogPermissionExplainBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogPermissionExplainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private DialogPermissionExplainBinding(@NonNull FrameLayout rootLayout,
                                          @NonNull TextView titleText,
                                          @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater is never asked to attach. The root is added to parent separately, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.co, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionExplainBinding bind(@NonNull View rootView) {
        // Last id looked up. It is read after the block to report which view was absent.
        int id;
        missingId: {
            id = R.id.x0k;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.u3;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a FrameLayout, or this cast
            // throws.
            return new DialogPermissionExplainBinding((FrameLayout) rootView, titleText, messageText);
        }
        // For example, if x0k is found but u3 is not, id is R.id.u3, and its resource name ends
        // the exception message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
