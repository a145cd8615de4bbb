/*
 * Holds typed references to thirteen descendants of one ConstraintLayout-rooted layout,
 * R.layout.ch: seven AppCompatImageView, two nested ConstraintLayouts, an RFrameLayout, a
 * ShadowConstraintLayout and two text views. inflate and inflateWithParent inflate that layout and
 * pass the root to bind. bind resolves each child by id in a fixed order and passes them to the
 * private constructor, or throws when one is missing. The binding keeps no state beyond these
 * final references.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;

import net.ralterio.kit.view.JdTextView;
import net.ralterio.kit.view.ShadowConstraintLayout;

public final class DialogNewTaskToast1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView fourthImageView;

    @NonNull
    public final ShadowConstraintLayout shadowLayout;

    @NonNull
    public final RFrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatImageView sixthImageView;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final JdTextView jdTextView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final AppCompatImageView fifthImageView;

    /**
     * Bound from R.id.A6, the last lookup in bind, so it is reported missing only if every other
     * child was found.
     */
    @NonNull
    public final AppCompatImageView seventhImageView;

    @NonNull
    public final TextView textView;

    /**
     * Parameters follow the lookup order in bind rather than the field order above. Seven of them
     * are AppCompatImageView, so reordering arguments in bind's constructor call still compiles
     * but attaches images to the wrong fields, for example passing the view from bt as
     * fourthImageView.
     */
    private DialogNewTaskToast1Binding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ConstraintLayout firstLayout, @NonNull AppCompatImageView firstImageView,
                                       @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
                                       @NonNull AppCompatImageView fourthImageView, @NonNull AppCompatImageView fifthImageView,
                                       @NonNull RFrameLayout frameLayout, @NonNull ConstraintLayout secondLayout,
                                       @NonNull JdTextView jdTextView, @NonNull AppCompatImageView sixthImageView,
                                       @NonNull ShadowConstraintLayout shadowLayout, @NonNull TextView textView,
                                       @NonNull AppCompatImageView seventhImageView) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.frameLayout = frameLayout;
        this.secondLayout = secondLayout;
        this.jdTextView = jdTextView;
        this.sixthImageView = sixthImageView;
        this.shadowLayout = shadowLayout;
        this.textView = textView;
        this.seventhImageView = seventhImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from a container and stays detached
     * until the caller places getRoot().
     */
    @NonNull
    public static DialogNewTaskToast1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the inflater returns this layout's root and not parent. The
     * parent only supplies LayoutParams, and addView attaches afterwards when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static DialogNewTaskToast1Binding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its lookup, so a null result can break out of the labeled block
     * with id pointing at the missing view. If R.id.c5 and R.id.z0r are both absent, bo and the
     * five image lookups succeed, c5 breaks, and z0r is never checked.
     */
    @NonNull
    public static DialogNewTaskToast1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bo;
            // findChildViewById skips rootView itself and casts its result to the declared type on
            // assignment, so a mismatched view class throws ClassCastException rather than being
            // reported as missing.
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.bp;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.bq;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.br;
            AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.bs;
            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.bt;
            AppCompatImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            id = R.id.c5;
            RFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.zx;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.bba;
            JdTextView jdTextView = ViewBindings.findChildViewById(rootView, id);
            if (jdTextView == null) {
                break missingId;
            }

            id = R.id.xym;
            AppCompatImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
            if (sixthImageView == null) {
                break missingId;
            }

            id = R.id.z0q;
            ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.z0r;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.A6;
            AppCompatImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
            if (seventhImageView == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root element is a ConstraintLayout; otherwise
            // ClassCastException is thrown after all lookups succeed.
            return new DialogNewTaskToast1Binding((ConstraintLayout) rootView, firstLayout,
                    firstImageView, secondImageView, thirdImageView, fourthImageView, fifthImageView,
                    frameLayout, secondLayout, jdTextView, sixthImageView, shadowLayout, textView,
                    seventhImageView);
        }
        // Only a break reaches here. The id is turned into its resource name for the message, and
        // the exception ensures that no binding with a null field is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
