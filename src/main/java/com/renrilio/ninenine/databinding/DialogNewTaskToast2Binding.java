/*
 * Holds typed references to four descendants of layout R.layout.ci, whose root is a
 * ConstraintLayout: a FakeBoldTextView, a Lottie animation, an RLinearLayout and a JdTextView.
 * inflate and inflateWithParent inflate the layout and hand its root to bind. bind resolves the
 * four children by id, or throws naming the first one missing.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

import net.ralterio.kit.view.FakeBoldTextView;
import net.ralterio.kit.view.JdTextView;

public final class DialogNewTaskToast2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RLinearLayout linearLayout;

    @NonNull
    public final FakeBoldTextView fakeBoldTextView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final JdTextView jdTextView;

    /**
     * Parameters follow the lookup order in bind, not the field order above.
     */
    private DialogNewTaskToast2Binding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull FakeBoldTextView fakeBoldTextView,
                                       @NonNull LottieAnimationView animationView,
                                       @NonNull RLinearLayout linearLayout,
                                       @NonNull JdTextView jdTextView) {
        this.rootLayout = rootLayout;
        this.fakeBoldTextView = fakeBoldTextView;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.jdTextView = jdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNewTaskToast2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false so it returns the layout root, not parent.
     * addView attaches only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static DialogNewTaskToast2Binding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ci, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If R.id.c1s is absent, the bba and c1q lookups succeed, id holds c1s when the null check
     * breaks, and the exception names it.
     */
    @NonNull
    public static DialogNewTaskToast2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bba;
            // R.id.bba is read here as a FakeBoldTextView. Ids are app-wide, so the expected class
            // depends on the layout, and a different class under this id throws ClassCastException
            // on assignment.
            FakeBoldTextView fakeBoldTextView = ViewBindings.findChildViewById(rootView, id);
            if (fakeBoldTextView == null) {
                break missingId;
            }

            id = R.id.c1q;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.c1s;
            RLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.u3;
            JdTextView jdTextView = ViewBindings.findChildViewById(rootView, id);
            if (jdTextView == null) {
                break missingId;
            }

            return new DialogNewTaskToast2Binding((ConstraintLayout) rootView, fakeBoldTextView, animationView, linearLayout, jdTextView);
        }
        // Reached only through a break; getResourceName gives the readable name of the id that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
