/*
 * Inflates layout R.layout.zr, or takes a root that is already inflated, and exposes its seven
 * required child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and calls the private constructor only after all are found, so a
 * binding object exists only when every view is present. The instance holds no other state, and
 * getRoot returns the top ConstraintLayout that callers attach or show.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.view.FakeBoldTextView;

public final class ViewFloatGlobalWithdrawWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final FakeBoldTextView boldValue;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewFloatGlobalWithdrawWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeBoldTextView boldTitle, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull FakeBoldTextView boldValue,
      @NonNull LinearLayout actionContainer) {
    this.rootView = rootView;
    this.boldTitle = boldTitle;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.boldValue = boldValue;
    this.actionContainer = actionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatGlobalWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false creates the view without layout params from a container and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatGlobalWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand instead, so root is
    // always the layout's own top view rather than parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatGlobalWithdrawWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // view that was not found. For example, a missing R.id.cj leaves id equal to R.id.cj, and the
    // message ends with id/cj.
    missingId: {
      id = R.id.al;
      // The declared variable type fixes the generic result type, so a view with this id but
      // another class throws ClassCastException here instead of taking the missing-view path.
      FakeBoldTextView boldTitle = ViewBindings.findChildViewById(rootView, id);
      if (boldTitle == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.xao;
      FakeBoldTextView boldValue = ViewBindings.findChildViewById(rootView, id);
      if (boldValue == null) {
        break missingId;
      }

      id = R.id.xap;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // The cast needs the inflated top view to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all lookups succeeded.
      return new ViewFloatGlobalWithdrawWindowBinding((ConstraintLayout) rootView, boldTitle,
          leftIcon, rightIcon, firstLabel, secondLabel, boldValue, actionContainer);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
