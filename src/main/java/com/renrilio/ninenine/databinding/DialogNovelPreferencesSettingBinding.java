/*
 * Gives typed access to the views of layout R.layout.cl. The inflate methods build the view tree,
 * and bind looks up six required child views by id. Bind then hands those views, with the root
 * cast to FrameLayout, to the private constructor. All fields are final and set once, so a binding
 * always reflects the tree it was built from. Lookups run in a fixed order, and the first id that
 * is not found stops binding with an exception that names that id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * DialogNovelPreferencesSettingBinding 是根据 cl 自动生成的 ViewBinding。
 * <p>
 * 用法：DialogNovelPreferencesSettingBinding.inflate(layoutInflater, parent, false) 获取本类实例。
 */
public final class DialogNovelPreferencesSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Bind casts the passed view to FrameLayout, so
     * a root of any other class fails at that cast.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final RTextView textButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RLinearLayout settingsPanel;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager2 tabPager;

    private DialogNovelPreferencesSettingBinding(@NonNull FrameLayout rootLayout,
                                                @NonNull RTextView textButton,
                                                @NonNull TextView titleText,
                                                @NonNull ImageView closeIcon,
                                                @NonNull RLinearLayout settingsPanel,
                                                @NonNull MagicIndicator tabIndicator,
                                                @NonNull ViewPager2 tabPager) {
        this.rootLayout = rootLayout;
        this.textButton = textButton;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.settingsPanel = settingsPanel;
        this.tabIndicator = tabIndicator;
        this.tabPager = tabPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNovelPreferencesSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNovelPreferencesSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // False is always passed to the inflater, and attaching is done by hand below. A non-null
        // parent still supplies layout params for the root. With attachToParent true and parent
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNovelPreferencesSettingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // and the error message below relies on that.
        int id;
        missingId: {
            id = R.id.fd;
            // The lookup searches below rootView, not rootView itself. The result type is inferred
            // from the variable, so a view of an unrelated class under this id throws
            // ClassCastException here rather than returning null.
            RTextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = R.id.ye;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.yj;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.bbm;
            RLinearLayout settingsPanel = ViewBindings.findChildViewById(rootView, id);
            if (settingsPanel == null) {
                break missingId;
            }

            id = R.id.O1;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.v5;
            ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
            if (tabPager == null) {
                break missingId;
            }

            return new DialogNovelPreferencesSettingBinding((FrameLayout) rootView, textButton, titleText, closeIcon, settingsPanel, tabIndicator, tabPager);
        }
        // For example, if fd and ye are found but yj is not, id equals R.id.yj here, and the
        // message ends with the full resource name of yj.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

}
