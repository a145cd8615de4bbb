/*
 * Binds a layout whose root is itself the only bound view: an ImageView exposed both as the root
 * and as rewardIcon. There are no child lookups, so bind never reports a missing view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilio.ninenine.R;

public final class ViewRewardCenterIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView rewardIcon;

  private ViewRewardCenterIconBinding(@NonNull ImageView rootView, @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardCenterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardCenterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added explicitly when attachToParent is true. In that
    // case the parent must be non-null.
    View root = inflater.inflate(R.layout.aaj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardCenterIconBinding bind(@NonNull View rootView) {
    // This rejects a null root with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is cast twice, so rewardIcon == getRoot(). A root that is not an ImageView
    // raises a ClassCastException.
    ImageView rewardIcon = (ImageView) rootView;

    return new ViewRewardCenterIconBinding((ImageView) rootView, rewardIcon);
  }
}
