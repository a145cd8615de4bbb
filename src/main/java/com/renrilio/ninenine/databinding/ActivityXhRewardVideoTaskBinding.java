/*
 * Wraps the layout R.layout.bg in an object exposing fifteen required child views under a
 * RelativeLayout root, among them a CustomClockPacketProgressBar and a RoundTextView. The static
 * inflate overloads inflate the tree, attach it on request, then pass it to bind. bind fetches
 * each view by id in declaration order. On the first absent view it leaves a labelled block and
 * throws with that id's resource name. When all are found it builds the binding, whose fields
 * never change afterwards.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.CustomClockPacketProgressBar;
import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ActivityXhRewardVideoTaskBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CustomClockPacketProgressBar progressBar;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final FrameLayout bottomLayout;

  private ActivityXhRewardVideoTaskBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull ImageView imageView, @NonNull RelativeLayout progressLayout,
      @NonNull FrameLayout badgeLayout, @NonNull TextView badgeText,
      @NonNull FrameLayout timerLayout, @NonNull TextView timerText,
      @NonNull TextView counterText, @NonNull TextView hintText,
      @NonNull CustomClockPacketProgressBar progressBar, @NonNull RoundTextView actionButton,
      @NonNull FrameLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
    this.progressLayout = progressLayout;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.timerLayout = timerLayout;
    this.timerText = timerText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityXhRewardVideoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller has to add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXhRewardVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, when given, only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.bg, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXhRewardVideoTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A break exits with id holding the failed lookup; falling through to the return means all
    // fifteen views were found.
    missingId: {
      // R.id.zz through R.id.x0a, plus R.id.g2, R.id.h2 and R.id.j6, are the same ids bound by
      // ActivityWqRewardVideoTaskBinding; each lookup is confined to this root, so the two layouts
      // do not interfere.
      id = R.id.zz;
      // findChildViewById returns an unchecked generic type, so a view with the right id but the
      // wrong class fails with ClassCastException at the assignment, not with the missing-view
      // error.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bbj;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bbk;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bcy;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.det;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x0a;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.V1;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.W1;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.X1;
      FrameLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.Y1;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.g2;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.s2;
      CustomClockPacketProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t2;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.j6;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityXhRewardVideoTaskBinding((RelativeLayout) rootView, titleText,
          contentLayout, footerLayout, closeIcon, imageView, progressLayout, badgeLayout, badgeText,
          timerLayout, timerText, counterText, hintText, progressBar, actionButton, bottomLayout);
    }
    // Example: if every view up to R.id.X1 is found but R.id.Y1 is absent, the break leaves id at
    // R.id.Y1, the message names that resource, and the last five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
