/*
 * Holds typed references to a layout whose root is a ConstraintLayout containing an image and a
 * text view. inflate creates the tree, optionally adds it to a parent, and hands the root to bind.
 * bind resolves both children by ID and either returns a complete binding or throws a
 * NullPointerException naming the child it could not find. The content field is the root itself
 * rather than a child.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView errorIcon, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.content = content;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back and can be passed to bind; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.yq, parent, false);
    // This branch calls addView on parent, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // content is taken from the root before any lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, and id is still unassigned at that point.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.a1c;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.y0t;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // All children were found; the root is passed twice, as the private root and as content.
      return new LayoutErrorBinding((ConstraintLayout) rootView, content, errorIcon, errorText);
    }
    // Only reached through a break, after id was set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
