/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes six of its child views as
 * public fields: four TextViews, a LinearLayout and a CheckBox. The inflate methods create the
 * views and hand the root to bind, which resolves each child by id and throws if any is absent, so
 * a returned instance never has a null field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class OwnUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the order in which bind resolves the views.
   */
  private OwnUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelText, @NonNull CheckBox checkBox,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.checkBox = checkBox;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still provide layout params. addView then
    // attaches explicitly, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.y3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null breaks out
    // with id naming that view, and no later lookup runs.
    missingId: {
      id = R.id.bx;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.V4;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.W4;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.X4;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.Y4;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.Z4;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a RelativeLayout; if it is not, this
      // throws ClassCastException instead of the missing-view exception.
      return new OwnUpdateDialogBinding((RelativeLayout) rootView, titleText, messageText,
          buttonLayout, cancelText, checkBox, confirmText);
    }
    // Converts the id left by the break into its resource name so the failure identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
