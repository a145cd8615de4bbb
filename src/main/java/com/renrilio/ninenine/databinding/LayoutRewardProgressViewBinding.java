/*
 * Binds a layout with a ConstraintLayout root that holds a plain frame, a rounded RFrameLayout
 * container and an image. bind checks the three children in order, exposes the root both as
 * getRoot() and as contentLayout, and reports the first missing id as a NullPointerException. Both
 * inflate overloads create the tree and then call bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;

public final class LayoutRewardProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final RFrameLayout progressContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView progressIcon;

  private LayoutRewardProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressFrame, @NonNull RFrameLayout progressContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView progressIcon) {
    this.rootView = rootView;
    this.progressFrame = progressFrame;
    this.progressContainer = progressContainer;
    this.contentLayout = contentLayout;
    this.progressIcon = progressIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment under the caller's
    // flag. When that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.yv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardProgressViewBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id for the error message.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so at any break it names the view that
      // was just missing.
      id = R.id.bxh;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.bxv;
      RFrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself. This cast sits between the
      // child lookups, so a root that is not a ConstraintLayout throws a ClassCastException before
      // progressIcon is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.bxx;
      AppCompatImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and that field is the same object
      // as contentLayout.
      return new LayoutRewardProgressViewBinding((ConstraintLayout) rootView, progressFrame,
          progressContainer, contentLayout, progressIcon);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
