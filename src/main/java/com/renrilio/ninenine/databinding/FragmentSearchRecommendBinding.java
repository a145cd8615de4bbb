/*
 * Gives typed access to the views of the search recommendation layout: an image view, a text view,
 * a linear layout and three recycler views, all under a StateLayout root. Both inflate overloads
 * end in bind. bind looks up each child by resource ID in a fixed order and throws with the name
 * of the first one it cannot find. The root must be a StateLayout, and that one object is returned
 * by getRoot and also stored in the stateLayout field. The constructor is private, so other code
 * gets instances through the static factories.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

public final class FragmentSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentSearchRecommendBinding(@NonNull StateLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView firstRecyclerView, @NonNull TextView textView,
      @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.textView = textView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is left to
    // the addView below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.eb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child is missing.
    int id;
    missingId: {
      // id is set again before every lookup, so after a break it holds the ID that failed. For
      // example, if R.id.xyb returns null, the message is built from R.id.xyb and the last four
      // lookups never run.
      id = R.id.bb9;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.xyb;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.xyd;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.xyj;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xyk;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.xyl;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A root that is not a StateLayout
      // throws ClassCastException here, not the missing-view error.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentSearchRecommendBinding((StateLayout) rootView, imageView, linearLayout,
          firstRecyclerView, textView, secondRecyclerView, thirdRecyclerView, stateLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
