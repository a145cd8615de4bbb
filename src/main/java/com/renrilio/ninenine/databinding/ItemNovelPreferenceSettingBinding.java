/*
 * Binds R.layout.xg, whose whole tree is a single RTextView, so `rootView` and `settingText` are
 * the same view. `inflate` creates it and hands it to `bind`, which rejects null and casts. There
 * are no id lookups, so the missing-view error path does not exist here.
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

public final class ItemNovelPreferenceSettingBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView settingText;

  private ItemNovelPreferenceSettingBinding(@NonNull RTextView rootView,
      @NonNull RTextView settingText) {
    this.rootView = rootView;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xg, parent, false);
    // A true `attachToParent` requires a non-null `parent`, or `addView` throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelPreferenceSettingBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root gets a plain NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so nothing can be missing. The only failure is
    // ClassCastException when the root is not an RTextView.
    RTextView settingText = (RTextView) rootView;

    // The same object is passed twice, so text set through `settingText` shows in the view
    // returned by `getRoot`.
    return new ItemNovelPreferenceSettingBinding((RTextView) rootView, settingText);
  }
}
