/*
 * Binds layout R.layout.a3: a ConstraintLayout root that also serves as contentLayout, plus a
 * required image view and a Lottie animation view. bind looks up the two children by id and throws
 * with the name of the first one that is absent. Otherwise it casts the root and builds the
 * binding. Both inflate overloads end in bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class ActivityTaskMediaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private ActivityTaskMediaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMediaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMediaLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The animation is looked up before the image, so if both are absent the message names
    // R.id.bu.
    missingId: {
      id = R.id.bu;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a found child, so it and getRoot return the same
      // object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root is cast twice to the same type; a non-ConstraintLayout root already fails at the
      // cast above.
      return new ActivityTaskMediaLoadingBinding((ConstraintLayout) rootView, contentLayout,
          imageView, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left from the failing lookup becomes its package:type/entry name, for example the
    // name of R.id.yg when the image view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
