/*
 * Binds the R.layout.xj layout, whose root is itself an RTextView, so getRoot and tabText return
 * the same object. The one-argument inflate delegates with no parent. The three-argument form
 * inflates, adds the view to parent if asked, then hands it to bind.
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

public final class ItemQaHelpTabBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tabText;

  private ItemQaHelpTabBinding(@NonNull RTextView rootView, @NonNull RTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaHelpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaHelpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaHelpTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up by ID, so a layout whose root is not an RTextView
    // fails here with ClassCastException.
    RTextView tabText = (RTextView) rootView;

    return new ItemQaHelpTabBinding((RTextView) rootView, tabText);
  }
}
