/*
 * Binds a ConstraintLayout-rooted layout that has one required child, R.id.z3, exposed as
 * insertView. Callers can use either inflate overload, which inflates R.layout.fj and ends in
 * bind, or pass an already inflated root straight to bind. The root is kept twice: privately for
 * getRoot and publicly as contentLayout, so both refer to the same view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBookshelfInsertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View insertView;

  private ItemBookshelfInsertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View insertView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.insertView = insertView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfInsertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfInsertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; attaching happens below,
    // which means attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfInsertListBinding bind(@NonNull View rootView) {
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The lookup is confined to this root, so other layouts that reuse R.id.z3 for other view
    // types do not clash; a null result ends in an exception naming the id.
    View insertView = ViewBindings.findChildViewById(rootView, R.id.z3);
    if (insertView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.z3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBookshelfInsertListBinding((ConstraintLayout) rootView, contentLayout,
        insertView);
  }
}
