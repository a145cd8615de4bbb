/*
 * Binds a task-center bubble layout: a LinearLayout root, also exposed as container, with two
 * TextViews for days and msg. inflate builds the layout detached, attaches it when asked, and
 * calls bind. bind looks up both text views and throws naming the first missing id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewTaskCenterBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, set from a cast in bind and not from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView msg;

  private ViewTaskCenterBubbleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView days, @NonNull TextView msg) {
    this.rootView = rootView;
    this.container = container;
    this.days = days;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. attachToParent then decides on an explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.aam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCenterBubbleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks to the throw after this block, leaving id holding the id that
    // failed.
    missingId: {
      id = R.id.fm;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      // The cast sits between the two lookups but does not touch id. A root that is not a
      // LinearLayout fails here with a ClassCastException once days has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fr;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so getRoot() and container return the
      // same view.
      return new ViewTaskCenterBubbleLayoutBinding((LinearLayout) rootView, container, days, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
