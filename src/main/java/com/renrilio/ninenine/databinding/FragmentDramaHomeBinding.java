/*
 * Binds layout R.layout.ds, a StateLayout root holding a MagicIndicator and a ViewPager2. inflate
 * builds the tree, optionally adds it to a parent and passes the root to bind. bind casts the
 * root, looks up both children in order and either builds the holder or throws naming the first id
 * not found.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Three public final views plus the private root; stateLayout and rootView are the same object.
 */
public final class FragmentDramaHomeBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind supplies verified, non-null views.
   */
  private FragmentDramaHomeBinding(@NonNull StateLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull StateLayout stateLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.stateLayout = stateLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-compatible layout params; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.ds, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      StateLayout stateLayout = (StateLayout) rootView;

      // The indicator is checked first, so if both children are absent the message names R.id.O1.
      id = R.id.O1;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v5;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new FragmentDramaHomeBinding((StateLayout) rootView, magicIndicator, stateLayout,
          viewPager);
    }
    // id is R.id.O1 or R.id.v5, depending on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
