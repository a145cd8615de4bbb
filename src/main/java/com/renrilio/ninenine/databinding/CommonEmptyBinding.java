/*
 * Wraps R.layout.bi, whose only bound view is its FrameLayout root; with no child lookups, bind
 * only checks for null and casts.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class CommonEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  private CommonEmptyBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyBinding bind(@NonNull View rootView) {
    // There is no id lookup that could fail, so a null root is caught here and throws
    // NullPointerException with the message rootView instead of a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top of the given view tree is not a FrameLayout.
    return new CommonEmptyBinding((FrameLayout) rootView);
  }
}
