/*
 * Binds a withdraw item layout with a ConstraintLayout root to nine typed fields, mixing platform,
 * AppCompat, Lottie and custom text views. inflate builds the tree and always passes it to bind.
 * bind looks up eight children by id in order, reuses the root as itemLayout, and calls the
 * private constructor only if none is missing. A missing child ends the lookups and produces an
 * exception naming its id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbebex.basic.BarlowTextView;
import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

import net.ralterio.kit.view.FakeBoldTextView;

public final class ItemTaskSpecialWithdrawItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final BarlowTextView valueText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FakeBoldTextView titleText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemTaskSpecialWithdrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull RoundTextView actionButton,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView labelText, @NonNull AppCompatImageView arrowImage,
      @NonNull BarlowTextView valueText, @NonNull LottieAnimationView animationView,
      @NonNull FakeBoldTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSpecialWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSpecialWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is added to parent by the code below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSpecialWithdrawItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw, so a partial binding is never built.
    missingId: {
      id = R.id.ap;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.aw;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.az;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so itemLayout and getRoot refer to the same view
      // and a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.bbc;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.dew;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.y0j;
      // The declared type decides the cast; a view under this id that is not a BarlowTextView
      // fails with ClassCastException, not with the missing-view error.
      BarlowTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.D1;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.D3;
      FakeBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument; it is the same object already held
      // in itemLayout.
      return new ItemTaskSpecialWithdrawItemBinding((ConstraintLayout) rootView, containerLayout,
          actionButton, iconImage, itemLayout, labelText, arrowImage, valueText, animationView,
          titleText);
    }
    // For example, if the first three ids resolve but R.id.bbc does not, id equals R.id.bbc here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
