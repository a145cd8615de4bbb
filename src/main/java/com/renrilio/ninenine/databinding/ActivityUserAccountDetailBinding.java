/*
 * Turns a layout whose root is a ConstraintLayout into typed references to its title text, back
 * and menu images, divider, MagicIndicator, title bar and ViewPager2. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order. It either builds the holder or throws
 * an exception naming the first ID it could not find. The holder only stores references, and
 * getRoot gives the view to install as the screen's content.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrilio.ninenine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserAccountDetailBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout, because bind passes the cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityUserAccountDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView backImage, @NonNull ImageView menuImage, @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView, @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout titleBarLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.magicIndicator = magicIndicator;
        this.titleBarLayout = titleBarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes have no parent to resolve
        // against and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, so bind always receives the
        // layout's own root; parent must be non-null whenever attachToParent is true, or addView
        // fails.
        View root = inflater.inflate(R.layout.a8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAccountDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so after a break it still names the child
        // that was missing.
        int id;
        // This labeled block works as a jump: any failed lookup breaks out to the error path below
        // and skips the constructor call. Each lookup takes its view type from the variable it is
        // assigned to, so a view of another class under that ID fails with ClassCastException
        // instead.
        missingId: {
            id = R.id.abz;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a1f;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.a1k;
            ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            // There is no lookup here, because the root itself serves as contentLayout. The cast
            // throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.axu;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.O1;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.v3;
            RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.v5;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityUserAccountDetailBinding((ConstraintLayout) rootView, titleText, backImage, menuImage,
                    contentLayout, dividerView, magicIndicator, titleBarLayout, viewPager);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
