/*
 * Binds a layout whose LinearLayout root has no children looked up by id, so the binding carries
 * only the root. Inflating and binding an existing view both end in bind, which only checks for
 * null and casts.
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

public final class ListItemNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step below is separate from inflation, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoMoreBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only case reported by name, and the message
    // is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a LinearLayout and throws a ClassCastException
    // otherwise.
    return new ListItemNoMoreBinding((LinearLayout) rootView);
  }
}
