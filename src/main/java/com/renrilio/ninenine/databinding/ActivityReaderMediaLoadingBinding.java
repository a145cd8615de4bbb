/*
 * Holds typed references to a loading display built from R.layout.ax: a Lottie animation, an
 * image, an inner ConstraintLayout and a text view, all under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind. bind fetches the four children by id in a set order and
 * either returns a filled holder or throws, naming the first id it could not find. Every field is
 * final and set once in the private constructor, so callers get instances only through inflate or
 * bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;

public final class ActivityReaderMediaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView loadingImage;

  /**
   * A nested ConstraintLayout found under R.id.zr, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final AppCompatTextView loadingText;

  private ActivityReaderMediaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AppCompatImageView loadingImage,
      @NonNull ConstraintLayout loadingLayout, @NonNull AppCompatTextView loadingText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderMediaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while still returning the inflated view itself.
    View root = inflater.inflate(R.layout.ax, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderMediaLoadingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the order animation, image, layout, text; if the animation under R.id.bi is
      // missing, the later ids are not checked.
      id = R.id.bi;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.zr;
      // findChildViewById searches below the root's children, so the root itself cannot match
      // R.id.zr and this field is a descendant rather than the root.
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout and is reached only after all four
      // lookups.
      return new ActivityReaderMediaLoadingBinding((ConstraintLayout) rootView, loadingAnimation,
          loadingImage, loadingLayout, loadingText);
    }
    // id still holds the last identifier assigned before the break, which names the missing view
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
