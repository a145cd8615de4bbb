/*
 * Binds a ConstraintLayout-rooted layout, R.layout.dv, to its pager, guideline, NavigationStrip
 * and image view. inflate builds the tree and delegates to bind, which looks up each child by id
 * in a fixed order and builds the instance only once all four are found. The root itself is cast
 * but kept only in the private field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbebex.basic.widget.NavigationStrip;
import com.renrilio.ninenine.R;

public final class FragmentDramaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NavigationStrip navigationStrip;

  @NonNull
  public final ViewPager2 pager;

  private FragmentDramaMainBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull NavigationStrip navigationStrip,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.navigationStrip = navigationStrip;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the returned view the layout root; attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run pager, guideline, strip, image; the first absent one is the only one reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.zr;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.der;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.y0w;
      NavigationStrip navigationStrip = ViewBindings.findChildViewById(rootView, id);
      if (navigationStrip == null) {
        break missingId;
      }

      // Each found view is assigned through a generic lookup, so a child of the wrong class raises
      // ClassCastException instead of the missing-view error.
      id = R.id.f;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentDramaMainBinding((ConstraintLayout) rootView, guideline, imageView,
          navigationStrip, pager);
    }
    // Example: with zr, der and y0w present but f absent, id is R.id.f here and the exception
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
