/*
 * Wraps the root view of the R.layout.xi layout without referencing any child, so callers reach
 * the inflated tree only through getRoot. Both inflate overloads funnel into bind, which checks
 * for null and stores the view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPlaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent so the view gets that parent's layout params, but attaches later by
    // hand; with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlaceBinding(rootView);
  }
}
