/*
 * Binds the trial install layout: a ConstraintLayout root containing two nested ConstraintLayouts,
 * one LinearLayoutCompat, two image views and thirteen text views. inflate parses the layout and
 * passes its root to bind. bind looks up the eighteen children by id in a fixed chain and creates
 * the binding only when every lookup succeeds. A failed lookup leaves the chain and ends in a
 * single NullPointerException naming the id tried last, and rootView and rootLayout are both
 * assigned the root view.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class TrialInstallBinding implements ViewBinding {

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
    public final LinearLayoutCompat details;

    @NonNull
    public final AppCompatTextView developer;

    @NonNull
    public final AppCompatTextView function;

    @NonNull
    public final AppCompatTextView guide;

    @NonNull
    public final AppCompatImageView header;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final ConstraintLayout others;

    @NonNull
    public final AppCompatTextView permission;

    @NonNull
    public final AppCompatTextView privacy;

    @NonNull
    public final AppCompatTextView proceed;

    @NonNull
    public final AppCompatTextView prompt;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView version;

    /**
     * Stores twenty views in field order, without checks. Thirteen parameters share
     * AppCompatTextView and four share ConstraintLayout, so an order slip compiles but wires the
     * wrong views into fields.
     */
    public TrialInstallBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatTextView action,
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull ConstraintLayout content,
                               @NonNull AppCompatTextView description,
                               @NonNull LinearLayoutCompat details,
                               @NonNull AppCompatTextView developer,
                               @NonNull AppCompatTextView function,
                               @NonNull AppCompatTextView guide,
                               @NonNull AppCompatImageView header,
                               @NonNull AppCompatImageView icon,
                               @NonNull AppCompatTextView label,
                               @NonNull AppCompatTextView message,
                               @NonNull ConstraintLayout others,
                               @NonNull AppCompatTextView permission,
                               @NonNull AppCompatTextView privacy,
                               @NonNull AppCompatTextView proceed,
                               @NonNull AppCompatTextView prompt,
                               @NonNull AppCompatTextView title,
                               @NonNull AppCompatTextView version) {
        this.rootView = rootView;
        this.action = action;
        this.rootLayout = rootLayout;
        this.content = content;
        this.description = description;
        this.details = details;
        this.developer = developer;
        this.function = function;
        this.guide = guide;
        this.header = header;
        this.icon = icon;
        this.label = label;
        this.message = message;
        this.others = others;
        this.permission = permission;
        this.privacy = privacy;
        this.proceed = proceed;
        this.prompt = prompt;
        this.title = title;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static TrialInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrialInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. attachToRoot false makes
        // inflate return the layout root itself, which bind requires.
        View v = inflater.inflate(R.layout.mob_material_trial_install, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static TrialInstallBinding bind(@NonNull View view) {
        // id is rewritten before every lookup, so after an early exit it holds exactly the id that
        // came back null.
        int id;
        id = R.id.action;
        AppCompatTextView action = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (action != null) {
            // The root is cast once action is found. A missing action is reported as a missing
            // view, while a wrong root type throws ClassCastException before content is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.description;
                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    id = R.id.details;
                    // details is the only LinearLayoutCompat. A different view class under
                    // R.id.details fails this cast with ClassCastException rather than the
                    // missing-view error.
                    LinearLayoutCompat details = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (details != null) {
                        id = R.id.developer;
                        AppCompatTextView developer = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (developer != null) {
                            id = R.id.function;
                            AppCompatTextView function = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (function != null) {
                                id = R.id.guide;
                                AppCompatTextView guide = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (guide != null) {
                                    id = R.id.header;
                                    AppCompatImageView header = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (header != null) {
                                        id = R.id.icon;
                                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (icon != null) {
                                            id = R.id.label;
                                            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (label != null) {
                                                id = R.id.message;
                                                AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (message != null) {
                                                    id = R.id.others;
                                                    ConstraintLayout others = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (others != null) {
                                                        id = R.id.permission;
                                                        AppCompatTextView permission = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (permission != null) {
                                                            id = R.id.privacy;
                                                            AppCompatTextView privacy = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (privacy != null) {
                                                                id = R.id.proceed;
                                                                AppCompatTextView proceed = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (proceed != null) {
                                                                    id = R.id.prompt;
                                                                    AppCompatTextView prompt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (prompt != null) {
                                                                        id = R.id.title;
                                                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (title != null) {
                                                                            id = R.id.version;
                                                                            AppCompatTextView version = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (version != null) {
                                                                                // Reached only after eighteen non-null lookups. The
                                                                                // root is cast once more for rootView, so rootView
                                                                                // and rootLayout are the same object.
                                                                                return new TrialInstallBinding((ConstraintLayout) view, action, rootLayout, content, description, details, developer, function, guide, header, icon, label, message, others, permission, privacy, proceed, prompt, title, version);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to privacy exists but proceed does not, id is R.id.proceed,
        // and getResourceName puts its full package:id/proceed name in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
