/*
 * Binds the trial browse layout: a ConstraintLayout root with two nested ConstraintLayouts, two
 * image views and eight text views, all found by id. bind resolves the twelve children in a fixed
 * chain and builds the binding only if each one is present. Otherwise it throws one
 * NullPointerException naming the id it stopped on. inflate only parses the layout and feeds its
 * root to bind, and rootView and rootLayout receive the same root view.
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

public final class TrialBrowseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView action;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView guide;

    @NonNull
    public final AppCompatImageView header;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout information;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView proceed;

    @NonNull
    public final AppCompatTextView prompt;

    @NonNull
    public final AppCompatTextView tips;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores the views with no checks. Nine parameters share AppCompatTextView, so an argument
     * order slip compiles and silently puts, for example, prompt into proceed's field.
     */
    public TrialBrowseBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView action,
                              @NonNull ConstraintLayout rootLayout,
                              @NonNull ConstraintLayout content,
                              @NonNull AppCompatTextView description,
                              @NonNull AppCompatTextView guide,
                              @NonNull AppCompatImageView header,
                              @NonNull AppCompatImageView icon,
                              @NonNull ConstraintLayout information,
                              @NonNull AppCompatTextView message,
                              @NonNull AppCompatTextView proceed,
                              @NonNull AppCompatTextView prompt,
                              @NonNull AppCompatTextView tips,
                              @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.action = action;
        this.rootLayout = rootLayout;
        this.content = content;
        this.description = description;
        this.guide = guide;
        this.header = header;
        this.icon = icon;
        this.information = information;
        this.message = message;
        this.proceed = proceed;
        this.prompt = prompt;
        this.tips = tips;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrialBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrialBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToRoot false the returned view is the
        // layout root, which bind needs; attaching happens by hand next.
        View v = inflater.inflate(R.layout.mob_material_trial_browse, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static TrialBrowseBinding bind(@NonNull View view) {
        // id always equals the id of the most recent lookup, which is the one named if the chain
        // exits early.
        int id;
        id = R.id.action;
        AppCompatTextView action = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (action != null) {
            // The root cast runs right after action is found. If action is missing, the
            // NullPointerException wins; otherwise a root that is not a ConstraintLayout throws
            // ClassCastException before content is looked up.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.content;
            // A view of the wrong class under this id fails the cast with ClassCastException
            // rather than reaching the missing-view message.
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.description;
                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    id = R.id.guide;
                    AppCompatTextView guide = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (guide != null) {
                        id = R.id.header;
                        AppCompatImageView header = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (header != null) {
                            id = R.id.icon;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (icon != null) {
                                id = R.id.information;
                                ConstraintLayout information = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (information != null) {
                                    id = R.id.message;
                                    AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (message != null) {
                                        id = R.id.proceed;
                                        AppCompatTextView proceed = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (proceed != null) {
                                            id = R.id.prompt;
                                            AppCompatTextView prompt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (prompt != null) {
                                                id = R.id.tips;
                                                AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tips != null) {
                                                    id = R.id.title;
                                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root is cast again, so rootView and rootLayout are
                                                        // one object.
                                                        return new TrialBrowseBinding((ConstraintLayout) view, action, rootLayout, content, description, guide, header, icon, information, message, proceed, prompt, tips, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with action through message present but proceed missing, id is R.id.proceed
        // here, and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
