/*
 * Wraps one inflated layout whose root is an RFrameLayout holding a single required TextView, and
 * gives typed access to both. Both inflate overloads end in bind, and callers can also call bind
 * directly on an existing view tree. bind finds the label by id and throws a NullPointerException
 * naming that id if the label is absent.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;

public final class LayoutNovelRankLeftCateBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RFrameLayout mRoot;

  private LayoutNovelRankLeftCateBinding(@NonNull RFrameLayout rootView, @NonNull TextView label,
      @NonNull RFrameLayout mRoot) {
    this.rootView = rootView;
    this.label = label;
    this.mRoot = mRoot;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelRankLeftCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelRankLeftCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params while the attach happens in the explicit addView below. Because of that addView,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelRankLeftCateBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.xd;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type fails with a
      // ClassCastException rather than the missing-id error.
      RFrameLayout mRoot = (RFrameLayout) rootView;

      return new LayoutNovelRankLeftCateBinding((RFrameLayout) rootView, label, mRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
