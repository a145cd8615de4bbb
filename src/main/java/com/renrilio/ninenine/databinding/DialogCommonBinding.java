/*
 * Binds a dialog layout with a ConstraintLayout root to two RTextView buttons, two text views and
 * an RLinearLayout. inflate creates the tree and passes the root to bind. bind resolves each view
 * by ID in a fixed order and throws NullPointerException with the resource name of the first one
 * that is missing, so only a full set reaches the private constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RLinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is its only caller, so every instance comes from a completed lookup.
   */
  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView cancelButton,
      @NonNull RTextView confirmButton, @NonNull TextView messageText,
      @NonNull RLinearLayout buttonLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params; with attachToParent true
    // the view is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Setting id before each lookup means a break leaves the failing ID in it. For example, with
    // fc and fd found but bbc missing, the message names R.id.bbc.
    missingId: {
      id = R.id.fc;
      // The same lookup returns null both when no child has the ID and when rootView is not a
      // ViewGroup, and both cases are reported as a missing view.
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fd;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.bbc;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bbm;
      RLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogCommonBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          messageText, buttonLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
