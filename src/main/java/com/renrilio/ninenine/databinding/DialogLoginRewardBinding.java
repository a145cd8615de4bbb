/*
 * Binds the R.layout.ca layout by keeping its ConstraintLayout root and nine typed children: a
 * BarlowTextView, two image views, five AppCompatTextViews and one nested ConstraintLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the children by ID in
 * declaration order, and only when all nine are present does it cast the root and build the
 * instance, so the fields are non-null and fixed after construction.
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

import com.torbebex.basic.BarlowTextView;
import com.renrilio.ninenine.R;

public final class DialogLoginRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BarlowTextView rewardText;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  /**
   * A ConstraintLayout nested below the root and found by ID, distinct from rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerFirst;

  @NonNull
  public final AppCompatTextView footerSecond;

  /**
   * Only bind constructs this, passing the root already cast and each child already found.
   */
  private DialogLoginRewardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull BarlowTextView rewardText,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerFirst,
      @NonNull AppCompatTextView footerSecond) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.rewardText = rewardText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.contentLayout = contentLayout;
    this.footerFirst = footerFirst;
    this.footerSecond = footerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root. Any attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child view by ID; the first missing one is reported.
    int id;
    // On a break, id still holds the ID of the lookup that failed, and the code after the block
    // uses it for the message.
    missingId: {
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bc;
      BarlowTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // R.id.yg is also bound in DialogLoginPrmptBinding and DialogMaterialInstallBinding. The
      // search is confined to this rootView, so only this layout's view is returned.
      id = R.id.yg;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      // In DialogLoginPrmptBinding, R.id.x0k is bound as a LinearLayoutCompat, but here it is cast
      // to AppCompatTextView. Each binding depends on the view type its own layout uses under the
      // shared ID.
      id = R.id.x0k;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.kxo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView footerFirst = ViewBindings.findChildViewById(rootView, id);
      if (footerFirst == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView footerSecond = ViewBindings.findChildViewById(rootView, id);
      if (footerSecond == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogLoginRewardBinding((ConstraintLayout) rootView, titleText, rewardText,
          iconFirst, iconSecond, labelFirst, labelSecond, contentLayout, footerFirst, footerSecond);
    }
    // getResourceName turns the failing numeric id into its resource name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
