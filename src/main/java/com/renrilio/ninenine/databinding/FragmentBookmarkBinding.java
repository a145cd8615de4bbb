/*
 * Binds a layout whose ConstraintLayout root also serves as contentLayout, plus a RecyclerView and
 * a RecyclerFastScroller found by id. bind casts the root first, so a root of the wrong type fails
 * with ClassCastException before any id is checked.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.widget.RecyclerFastScroller;
import com.renrilio.ninenine.R;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final RecyclerFastScroller fastScroller;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView bookmarkList,
      @NonNull RecyclerFastScroller fastScroller) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bookmarkList = bookmarkList;
    this.fastScroller = fastScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching, if asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.dj, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // contentLayout is the root itself, cast rather than looked up, so it and getRoot return the
      // same object and it can never be reported missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      // R.id.e is checked after R.id.zr, so when both are missing only R.id.zr is named.
      id = R.id.e;
      RecyclerFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((ConstraintLayout) rootView, contentLayout, bookmarkList,
          fastScroller);
    }
    // Only the two id lookups can lead here; the root cast has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
