/*
 * Binds a layout whose only bound view is its FrameLayout root: inflate builds R.layout.dw and
 * bind wraps that root without any child lookups.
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

public final class FragmentDramaPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private FragmentDramaPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaPlayBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and there is no child lookup to fail first, so without this
    // check a null root would be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout raises ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new FragmentDramaPlayBinding((FrameLayout) rootView, frameLayout);
  }
}
