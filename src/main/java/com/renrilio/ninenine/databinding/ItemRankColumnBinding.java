/*
 * Binds the R.layout.xl layout, whose root is a LinearLayout exposed both through getRoot and as
 * column; nothing below the root is looked up. Inflation always ends in bind, which stores the
 * root after a null check.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ItemRankColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout column;

  private ItemRankColumnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout column) {
    this.rootView = rootView;
    this.column = column;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xl, parent, false);
    // Adding after inflation keeps the layout params built from parent; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankColumnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // column is the root itself cast to LinearLayout, so a root of another type throws
    // ClassCastException rather than the null check's NullPointerException.
    LinearLayout column = (LinearLayout) rootView;

    return new ItemRankColumnBinding((LinearLayout) rootView, column);
  }
}
