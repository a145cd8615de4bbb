/*
 * Binds a RelativeLayout-rooted layout, R.layout.dx, to a LinearLayout, a View field named
 * divider, a StateLayout, a MagicIndicator and a ViewPager2, plus the root itself as
 * relativeLayout. inflate builds the tree and hands its root to bind, which checks each child by
 * id in turn and constructs the instance only when every lookup has returned a view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDramaRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as plain View, so any view class carrying that id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 pager;

  private FragmentDramaRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull View divider, @NonNull StateLayout stateLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.divider = divider;
    this.stateLayout = stateLayout;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-derived layout params and
    // still returns the layout root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.zt;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast sits after the first lookup, so an absent zt child is reported before a
      // non-RelativeLayout root raises ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.der;
      // The same id name binds the guideline in FragmentDramaMainBinding; each lookup searches
      // only under its own rootView.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R0;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.O1;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v5;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentDramaRecommendBinding((RelativeLayout) rootView, linearLayout,
          relativeLayout, divider, stateLayout, magicIndicator, pager);
    }
    // Example: with zt, der and R0 found but O1 absent, id holds R.id.O1 and the pager lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
