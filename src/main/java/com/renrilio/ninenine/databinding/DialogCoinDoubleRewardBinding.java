/*
 * Binds a dialog layout with a ConstraintLayout root to four required views: a Lottie animation
 * view, two text views and a Constraints view. inflate creates the tree and hands the root to
 * bind. bind looks the views up by ID in order and throws NullPointerException naming the first
 * one that is missing, so the private constructor only receives a full set.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class DialogCoinDoubleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * Typed as Constraints, so bind's lookup of R.id.der fails with ClassCastException if that view
   * is of another class.
   */
  @NonNull
  public final Constraints rewardLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogCoinDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView confirmText,
      @NonNull Constraints rewardLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.confirmText = confirmText;
    this.rewardLayout = rewardLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching so parent only shapes its layout params; it is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinDoubleRewardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so a break leaves the failing ID in it. For example, if
    // bi and ccu resolve but der does not, the message names R.id.der.
    missingId: {
      id = R.id.bi;
      // Returns null when no child of rootView carries the ID, and also when rootView is not a
      // ViewGroup; either case is reported as a missing view.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ccu;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.der;
      Constraints rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.z0o;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups, so a wrong root
      // type surfaces as ClassCastException rather than as a missing view.
      return new DialogCoinDoubleRewardBinding((ConstraintLayout) rootView, animationView,
          confirmText, rewardLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
