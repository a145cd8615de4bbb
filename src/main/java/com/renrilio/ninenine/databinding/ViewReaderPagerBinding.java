/*
 * Binds an inflated pager layout: a ViewPager2 plus a loading sub-layout that is itself bound
 * through ViewReaderLoadingBinding.bind, so a pager binding carries a complete loading binding.
 * The RelativeLayout root serves as both getRoot and container.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrilio.ninenine.R;

public final class ViewReaderPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Nested binding for the included loading view; its own children are reached through it, for
   * example loading.message.
   */
  @NonNull
  public final ViewReaderLoadingBinding loading;

  @NonNull
  public final RelativeLayout container;

  private ViewReaderPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ViewReaderLoadingBinding loading, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.pager = pager;
    this.loading = loading;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.zq;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.b1x;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Delegates to the loading binding, which throws its own missing-view exception naming its
      // child ID; that exception propagates out of this method instead of reaching the handler
      // below.
      ViewReaderLoadingBinding binding_loading = ViewReaderLoadingBinding.bind(loading);

      // Reuses the root as container; the same cast runs again in the constructor call.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ViewReaderPagerBinding((RelativeLayout) rootView, pager, binding_loading,
          container);
    }
    // id is R.id.zq or R.id.b1x, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
