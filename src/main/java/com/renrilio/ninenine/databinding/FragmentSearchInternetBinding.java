/*
 * Binds layout R.layout.ea, a RelativeLayout root holding a RecyclerView and a SmartRefreshLayout.
 * bind finds those two by id, then reuses the root itself as contentLayout, so the binding exposes
 * the same RelativeLayout through both getRoot and that field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Same object as rootView, not a separate child; changes through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private FragmentSearchInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched, which is why the root cannot be found this way
      // and is taken directly below.
      id = R.id.c9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kxu;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // No lookup and no null check: a root that is not a RelativeLayout throws ClassCastException
      // here, before the constructor runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new FragmentSearchInternetBinding((RelativeLayout) rootView, recyclerView,
          smartRefreshLayout, contentLayout);
    }
    // Reached only when R.id.c9 or R.id.kxu is absent; contentLayout can never trigger it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
