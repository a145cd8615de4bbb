/*
 * Wraps the avatar layout R.layout.x6, whose root is a single ShapeableImageView, so the binding
 * exposes that root both through getRoot and as ivAvatar. No child lookups happen: bind only
 * checks for null and casts.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrilio.ninenine.R;

public final class ItemTaskPromptAvatarBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  private ItemTaskPromptAvatarBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPromptAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPromptAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPromptAvatarBinding bind(@NonNull View rootView) {
    // Rejects a null root up front. Without this check, a null would pass both casts and be stored
    // in both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar is the root itself; a root of any other view type fails this cast with
    // ClassCastException.
    ShapeableImageView ivAvatar = (ShapeableImageView) rootView;

    return new ItemTaskPromptAvatarBinding((ShapeableImageView) rootView, ivAvatar);
  }
}
