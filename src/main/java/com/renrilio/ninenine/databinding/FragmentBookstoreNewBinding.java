/*
 * Binds the views of layout R.layout.dl to typed fields so callers can use them without their own
 * lookups. A caller either inflates the layout through one of the two inflate methods or hands an
 * already inflated root to bind. Both inflate methods end in bind. bind looks up each required
 * child by id and builds the holder only when every one is found; otherwise it throws with the
 * resource name of the first missing id. Instances are immutable after construction.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.renrilio.ninenine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the root ConstraintLayout privately plus thirteen public child views, each fixed at
 * construction and never reassigned.
 */
public final class FragmentBookstoreNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RoundLinearLayout filterLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RoundLinearLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked are non-null.
   */
  private FragmentBookstoreNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull MagicIndicator magicIndicator, @NonNull RoundLinearLayout filterLayout,
      @NonNull View divider, @NonNull TextView emptyText, @NonNull AppCompatTextView moreText,
      @NonNull AppCompatTextView subtitleText, @NonNull RoundLinearLayout tabLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView searchImage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.magicIndicator = magicIndicator;
    this.filterLayout = filterLayout;
    this.divider = divider;
    this.emptyText = emptyText;
    this.moreText = moreText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookstoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookstoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater with attach false: the root's layout params are built for that
    // parent, but attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dl, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned holder refers to the same root that may now
    // sit in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookstoreNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // Falling off the end of this block is impossible because it ends in a return, so only a break
    // reaches the throw below.
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent, the error names the
      // earliest one in this sequence.
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.z3;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.der;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.dez;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.b1p;
      RoundLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.b1t;
      RoundLinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.y0w;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.v5;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.F5;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentBookstoreNewBinding((ConstraintLayout) rootView, contentLayout, guideline,
          magicIndicator, filterLayout, divider, emptyText, moreText, subtitleText, tabLayout,
          titleText, backImage, searchImage, viewPager);
    }
    // id still holds the id of the lookup that failed; for example, if titleText is found but
    // backImage is not, id is R.id.yg and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
