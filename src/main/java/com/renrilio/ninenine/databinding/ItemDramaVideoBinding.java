/*
 * Binds a layout whose root is a RoundLinearLayout and exposes five required children, among them
 * a RoundTextView. The inflate overloads build the tree, attach it to a parent on request, and
 * call bind. bind performs one ID lookup per field, in declaration order. It returns a binding
 * only after all five succeed; otherwise it throws a NullPointerException carrying the resource
 * name of the first missing view.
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

import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ItemDramaVideoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete RoundLinearLayout type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as RoundTextView, so the found view must be that class or a subclass for the assignment
   * in bind to hold.
   */
  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so each instance has passed bind's null checks for all five children.
   */
  private ItemDramaVideoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView coverImage,
      @NonNull RoundTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches; the explicit addView does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each null result breaks out of the labeled block, so the return is reached only if all five
    // views exist. id keeps the ID of the failed lookup: if z4 and z5 are found but abj is not,
    // abj is reported.
    missingId: {
      id = R.id.z4;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.z5;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.abj;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a RoundLinearLayout fails with ClassCastException.
      return new ItemDramaVideoBinding((RoundLinearLayout) rootView, container, coverImage,
          actionButton, titleText, subtitleText);
    }
    // Converts the failed ID into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
