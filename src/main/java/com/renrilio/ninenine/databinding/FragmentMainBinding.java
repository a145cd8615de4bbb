/*
 * Binds a ConstraintLayout-rooted layout, R.layout.dz, to two text views, two image views, a
 * pager, a NavigationStrip and three nested ConstraintLayouts, plus the root itself as rootLayout.
 * inflate builds the tree and passes its root to bind, which checks eight children by id one after
 * another and calls the private constructor only when all are present; any gap ends binding with a
 * NullPointerException naming the first absent id.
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final NavigationStrip navigationStrip;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView, filled from the root cast in bind, unlike contentLayout, layout and
   * footerLayout, which are children found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow the alphabetical order of the fields, which differs from the lookup order in
   * bind, so a new view's argument must be placed by name.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout layout,
      @NonNull NavigationStrip navigationStrip, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.layout = layout;
    this.navigationStrip = navigationStrip;
    this.pager = pager;
    this.rootLayout = rootLayout;
    this.secondImage = secondImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent for layout params but without attaching keeps the returned view the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.zd;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast after the title lookup, so an absent zd is reported before a wrong root type raises
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bcb;
      // Each lookup's generic result is cast on assignment; a child with the right id but another
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.y0l;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.y0w;
      NavigationStrip navigationStrip = ViewBindings.findChildViewById(rootView, id);
      if (navigationStrip == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // R.id.f also binds the image view in FragmentDramaMainBinding; here it is searched only
      // under this binding's rootView.
      id = R.id.f;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.u3;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          iconImage, layout, navigationStrip, pager, rootLayout, secondImage, subtitleText,
          titleText);
    }
    // Example: if every lookup up to cxb succeeds and f fails, id is R.id.f and the u3 lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
