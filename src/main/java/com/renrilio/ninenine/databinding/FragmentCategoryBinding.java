/*
 * Wraps layout R.layout.dp as a set of typed views: the root ConstraintLayout, also exposed as
 * container, plus four children found by id. inflate creates the tree, optionally attaches it to a
 * parent and calls bind. bind performs the lookups in a fixed order and throws naming the first id
 * not found.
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

/**
 * All fields are final; container and rootView are the same view.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NavigationStrip navigationStrip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order, with navigationStrip before iconImage, differs from the field declaration
   * order; bind passes arguments in this constructor order.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull NavigationStrip navigationStrip, @NonNull AppCompatImageView iconImage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.navigationStrip = navigationStrip;
    this.iconImage = iconImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.dp, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checks run in this sequence, so the earliest missing view in it is the one reported.
      id = R.id.zr;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      id = R.id.f;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with navigationStrip before iconImage.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, container, guideline,
          navigationStrip, iconImage, viewPager);
    }
    // For example, if viewPager is found but the view with R.id.der is not, id is R.id.der when
    // the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
