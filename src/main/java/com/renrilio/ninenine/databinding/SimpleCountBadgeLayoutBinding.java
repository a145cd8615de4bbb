/*
 * Binds a layout that consists of a single RTextView, so the binding's root is the badge view
 * itself and it exposes no child fields. bind does no id lookups; it only checks for null and
 * casts.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private SimpleCountBadgeLayoutBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard, and it names
    // the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an RTextView fails here with ClassCastException.
    return new SimpleCountBadgeLayoutBinding((RTextView) rootView);
  }
}
