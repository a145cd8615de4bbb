/*
 * Binds layout R.layout.d8, a LinearLayout root with an ImageView and a child view that is itself
 * bound as a ViewReaderMoreSettingBinding. bind finds the ImageView, then finds the child by
 * R.id.x and hands it to ViewReaderMoreSettingBinding.bind, so the nested binding's fields come
 * from the same tree as this one.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class FragmentReaderMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A whole nested binding rather than a single view; the views inside it are reached through its
   * own fields.
   */
  @NonNull
  public final ViewReaderMoreSettingBinding moreSettingBinding;

  private FragmentReaderMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ViewReaderMoreSettingBinding moreSettingBinding) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.moreSettingBinding = moreSettingBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderMoreSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xyy;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x;
      // Fetched as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind on the next step.
      View moreSettingView = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingView == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates straight out of this method and skips
      // the missingId path below.
      ViewReaderMoreSettingBinding moreSettingBinding = ViewReaderMoreSettingBinding.bind(moreSettingView);

      return new FragmentReaderMoreSettingBinding((LinearLayout) rootView, imageView,
          moreSettingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
