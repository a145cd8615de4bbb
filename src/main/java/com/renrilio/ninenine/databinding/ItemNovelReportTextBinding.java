/*
 * Binding for R.layout.xh, a layout consisting of one RTextView that serves both as `rootView` and
 * as `reportText`. `inflate` builds the view and `bind` wraps it after a null check and a cast.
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

public final class ItemNovelReportTextBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView reportText;

  private ItemNovelReportTextBinding(@NonNull RTextView rootView,
      @NonNull RTextView reportText) {
    this.rootView = rootView;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelReportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelReportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xh, parent, false);
    // `parent` gives layout params during inflation. Attaching happens only on request, and it
    // needs a non-null `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelReportTextBinding bind(@NonNull View rootView) {
    // This check covers the only argument; `bind` has no child lookups and therefore no missing-id
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an RTextView.
    RTextView reportText = (RTextView) rootView;

    // Both constructor arguments are the same view, so `reportText` and `getRoot` always refer to
    // one object.
    return new ItemNovelReportTextBinding((RTextView) rootView, reportText);
  }
}
