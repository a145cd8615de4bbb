/*
 * Binds layout R.layout.fi, a ConstraintLayout root with one AppCompatImageView, exposing the root
 * both through getRoot and as container. bind has a single lookup, so the only missing-view error
 * it can raise names R.id.z3.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBookshelfInsertGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView addImage;

  private ItemBookshelfInsertGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView addImage) {
    this.rootView = rootView;
    this.container = container;
    this.addImage = addImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfInsertGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfInsertGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfInsertGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another class throws ClassCastException before R.id.z3 is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.z3;
      // The bookshelf book bindings use R.id.z3 for coverImage, but here it fills addImage, each
      // found under its own root.
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      return new ItemBookshelfInsertGridBinding((ConstraintLayout) rootView, container, addImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
