/*
 * Wraps a layout that is a single RTextView with no children, exposing it both as the root and as
 * tagView. inflate builds the view and bind casts it.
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

public final class ItemHotWordTagBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  /**
   * The same object as rootView, reached through a public field so callers need not use getRoot.
   */
  @NonNull
  public final RTextView tagView;

  private ItemHotWordTagBinding(@NonNull RTextView rootView, @NonNull RTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordTagBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null argument fails with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this one cast; a root that is not an RTextView throws
    // ClassCastException before any binding is built.
    RTextView tagView = (RTextView) rootView;

    return new ItemHotWordTagBinding((RTextView) rootView, tagView);
  }
}
