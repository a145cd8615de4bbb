/*
 * Binds the retain layout: a ConstraintLayout root holding an inner ConstraintLayout, one image
 * view and four text views, each found by id. inflate parses the layout and hands its root to
 * bind. bind looks up the six children in a fixed order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first id it failed on. rootView and
 * rootLayout are filled from the same root view.
 */
package cn.almenex.vortex.basic.binding;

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

import com.media.vortex.basic.R;

public final class MaterialRetainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView action;

    @NonNull
    public final AppCompatTextView close;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView header;

    @NonNull
    public final AppCompatTextView tips;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores the views as given, with no null checks; only the path through bind guarantees that
     * they are present.
     */
    public MaterialRetainBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView action,
                                 @NonNull AppCompatTextView close,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull ConstraintLayout content,
                                 @NonNull AppCompatImageView header,
                                 @NonNull AppCompatTextView tips,
                                 @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.rootLayout = rootLayout;
        this.content = content;
        this.header = header;
        this.tips = tips;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the returned view is the layout root. A null parent
        // with attachToParent true throws NullPointerException at addView.
        View v = inflater.inflate(R.layout.mob_material_retain, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static MaterialRetainBinding bind(@NonNull View view) {
        // id always holds the id of the lookup just tried, so when a step returns null that id is
        // the one named in the exception. For example, if action and close are found but content
        // is not, id is R.id.content when the chain falls through.
        int id;
        id = R.id.action;
        // A child found under the right id but of another class fails this cast with
        // ClassCastException instead of the missing-view error.
        AppCompatTextView action = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (action != null) {
            id = R.id.close;
            AppCompatTextView close = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (close != null) {
                // The cast of the root itself runs only after action and close were found, so a
                // missing one of those is reported before a wrong root type is.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.content;
                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = R.id.header;
                    AppCompatImageView header = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (header != null) {
                        id = R.id.tips;
                        AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (tips != null) {
                            id = R.id.title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                return new MaterialRetainBinding((ConstraintLayout) view, action, close, rootLayout, content, header, tips, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message ends with
        // something like package:id/content.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
