/*
 * Holds typed references to the root and five child views of layout R.layout.dn. inflate builds
 * the view tree, optionally adds it to a parent and then passes the root to bind. bind casts the
 * root to ConstraintLayout and looks up the children one by one. It returns a new holder only if
 * all of them exist, and otherwise throws naming the first absent id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbebex.basic.widget.NavigationStrip;
import com.renrilio.ninenine.R;

/**
 * Six public views plus the private root, all final; container is the root itself.
 */
public final class FragmentCatalogMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NavigationStrip navigationStrip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind with verified non-null views.
   */
  private FragmentCatalogMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull NavigationStrip navigationStrip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.navigationStrip = navigationStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent while leaving
    // attachment to the explicit addView.
    View root = inflater.inflate(R.layout.dn, parent, false);
    // attachToParent true depends on parent being non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogMarkBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      // Casting first means a wrong root type throws before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported when more than one view is absent.
      id = R.id.dea;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.deb;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dec;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ded;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dee;
      NavigationStrip navigationStrip = ViewBindings.findChildViewById(rootView, id);
      if (navigationStrip == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new FragmentCatalogMarkBinding((ConstraintLayout) rootView, container, contentLayout,
          titleText, iconImage, navigationStrip, viewPager);
    }
    // With viewPager and contentLayout found but iconImage absent, id is R.id.dec here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
