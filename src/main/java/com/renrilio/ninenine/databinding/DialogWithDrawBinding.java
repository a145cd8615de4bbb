/*
 * Holds typed references to the views of one inflated layout rooted in a ConstraintLayout: a
 * title, a close icon, a withdraw button, an amount text, a panel, a notice text and two further
 * icons. Both inflate methods end in bind, which looks up the eight children in a fixed order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RTextView withdrawButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RRelativeLayout panel;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  /**
   * Private, so bind is the only caller, and its argument order must match this list, since the
   * ImageView and TextView parameters could be swapped without a compile error.
   */
  private DialogWithDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ImageView closeIcon,
      @NonNull RTextView withdrawButton, @NonNull TextView amountText,
      @NonNull RRelativeLayout panel, @NonNull TextView noticeText, @NonNull ImageView infoIcon,
      @NonNull AppCompatImageView helpIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.withdrawButton = withdrawButton;
    this.amountText = amountText;
    this.panel = panel;
    this.noticeText = noticeText;
    this.infoIcon = infoIcon;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only supplies LayoutParams, and attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because each lookup records its id before searching, the earliest missing view is the one
    // reported: with closeIcon and helpIcon both missing, closeIcon's id is named because it is
    // looked up first.
    missingId: {
      id = R.id.yo;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bbo;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.bbu;
      RTextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.bbv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bbw;
      RRelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.bbx;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.x0m;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.h4;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must itself be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new DialogWithDrawBinding((ConstraintLayout) rootView, titleText, closeIcon,
          withdrawButton, amountText, panel, noticeText, infoIcon, helpIcon);
    }
    // getResourceName gives the id's resource name for the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
