/*
 * Wraps an inflated loading layout and exposes its ConstraintLayout root and four views as final
 * fields, so callers can reach them without repeated id lookups. Each inflate overload builds the
 * tree from one layout resource and passes the root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one that is absent. Callers may also call bind directly on a
 * view that is already inflated.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatTextView messageText;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.containerLayout = containerLayout;
    this.progressLayout = progressLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that containerLayout holds, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only so the root's layout params are built for it. Attaching is left to
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.zx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bi;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root itself serves as containerLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after loadingAnimation has been found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewLoadingBinding((ConstraintLayout) rootView, loadingAnimation, containerLayout,
          progressLayout, messageText);
    }
    // This is reached only through a break, so id holds the first missing view. For example, if
    // loadingAnimation is found but progressLayout is not, the message names progressLayout's id
    // and messageText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
