/*
 * Binds R.layout.zq, inflated straight into a required parent, to a holder with an image view, two
 * text views and a LinearLayout. The parent becomes the binding root. bind looks up b1, zw, cda
 * and cdd in that order, throws on the first missing one, and does not cast the root. Unlike the
 * other bindings, there is no overload without a parent and no attach flag.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewExpandableTextBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent inflate received, or whatever view
     * was passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ViewExpandableTextBinding(
            @NonNull View rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView iconView,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandableTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Rejects a null parent with a NullPointerException whose message is "parent", before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The layout is merged into the parent, which then serves as the root.
        inflater.inflate(R.layout.zq, parent);
        // Inflating with a non-null root attaches the views to parent, so bind runs on parent
        // itself. Its lookups then search every child of parent, not only the views this layout
        // added, and the first match wins.
        return bind(parent);
    }

    @NonNull
    public static ViewExpandableTextBinding bind(@NonNull View rootView) {
        int id;
        // id records each ID before it is tested, so the error below names the first of b1, zw,
        // cda, cdd that is absent.
        missingId:
        {
            id = R.id.b1;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.zw;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.cda;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.cdd;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // rootView is stored uncast. Any view containing the four children can be bound,
            // whatever its own type.
            return new ViewExpandableTextBinding(rootView, container, iconView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is reached only after a failed lookup, with the message built from the resource
        // name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
