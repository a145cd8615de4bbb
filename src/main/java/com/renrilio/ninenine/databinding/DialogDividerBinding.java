/*
 * Wraps layout R.layout.br and exposes only its root view. No children are looked up, so neither
 * inflate nor bind can fail for a missing id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class DialogDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.br, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; the root is stored as is, with no cast, so any View type
    // is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDividerBinding(rootView);
  }
}
