/*
 * Binds R.layout.zo, rooted in a LinearLayout, to a holder with one required TimePicker child
 * found by ID j3. Both inflate overloads end in bind, which throws when the picker is missing.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.TimePicker;

public final class ViewCustomDialogPushTimeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The TimePicker type comes from the net.ralterio.kit.ui.widget package, not from
     * android.widget.
     */
    @NonNull
    public final TimePicker timePicker;

    private ViewCustomDialogPushTimeSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull TimePicker timePicker
    ) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomDialogPushTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomDialogPushTimeSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zo, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because the view is added to it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomDialogPushTimeSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the lookup a single exit to the error path, and id keeps the ID
        // that failed.
        missingId:
        {
            id = R.id.j3;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ViewCustomDialogPushTimeSettingBinding((LinearLayout) rootView, timePicker);
        }
        // Reached only when j3 is absent. getResourceName turns it into the name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
