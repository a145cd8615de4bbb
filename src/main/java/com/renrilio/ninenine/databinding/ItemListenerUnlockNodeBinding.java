/*
 * Binding for R.layout.xb, a layout with no id-bound children, so the object holds only its
 * ConstraintLayout root. `inflate` builds the view and passes it to `bind`, which checks for null
 * and casts.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ItemListenerUnlockNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemListenerUnlockNodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerUnlockNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerUnlockNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerUnlockNodeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report. A null root therefore gets its own
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ItemListenerUnlockNodeBinding((ConstraintLayout) rootView);
  }
}
