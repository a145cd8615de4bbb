/*
 * Binds the history-clear dialog layout: two dividers, a button row, confirm and cancel text
 * views, and the root RelativeLayout. The root is exposed both through getRoot and as
 * contentLayout. inflate always ends in bind, which finds the children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogHistoryClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Not looked up by ID: bind stores the root itself here, so contentLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  private DialogHistoryClearBinding(@NonNull RelativeLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.bz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryClearBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block exits early it holds the ID of the view
    // that was absent.
    missingId: {
      id = R.id.xn;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.cct;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.b1q;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it can never be null. This cast runs
      // before the confirm and cancel lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if those views are also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.J4;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.K4;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Casts the root again for the rootView field; this cannot fail here, because the same cast
      // already succeeded above.
      return new DialogHistoryClearBinding((RelativeLayout) rootView, topDivider, bottomDivider,
          buttonLayout, contentLayout, confirmText, cancelText);
    }
    // Converts the leftover ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
