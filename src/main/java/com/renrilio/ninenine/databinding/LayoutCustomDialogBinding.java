/*
 * Holds typed references to a dialog layout whose root is a RelativeLayout containing three
 * LinearLayout containers, two TextViews and two Buttons. Callers get an instance from either
 * inflate method or from bind on an existing view. bind looks up all seven children by ID and
 * either returns a binding with every one present or throws a NullPointerException naming the
 * first missing one. Unlike some bindings, none of the fields here is the root itself, so getRoot
 * is the only way to reach the RelativeLayout.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView titleText;

  private LayoutCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull Button cancelButton,
      @NonNull LinearLayout footerContainer, @NonNull Button confirmButton,
      @NonNull TextView messageText, @NonNull LinearLayout messageContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cancelButton = cancelButton;
    this.footerContainer = footerContainer;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.messageContainer = messageContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.yn, parent, false);
    // This manual attach needs a non-null parent; with a null parent and true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups go in this order, so when several views are absent, only the first of them is
      // named in the exception.
      id = R.id.zr;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.zu;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.bbt;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.x0k;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.y0x;
      // Both buttons have the declared type Button, so a view with this ID of another class throws
      // ClassCastException on assignment rather than counting as missing.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.axy;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.u3;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout; it
      // happens only after all seven lookups succeed.
      return new LayoutCustomDialogBinding((RelativeLayout) rootView, contentContainer,
          cancelButton, footerContainer, confirmButton, messageText, messageContainer, titleText);
    }
    // getResourceName converts the failing ID into its resource name so the message shows a name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
