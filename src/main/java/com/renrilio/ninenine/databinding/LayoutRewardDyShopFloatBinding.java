/*
 * Binds a floating layout whose FrameLayout root holds four required children: a text view, a
 * Lottie animation, a circular progress bar and an inner frame. Every path to an instance goes
 * through bind, which resolves the children in a fixed order and hands them to the private
 * constructor. The first child that cannot be found stops the lookup, and its resource name goes
 * into a NullPointerException.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

import net.ralterio.kit.mob.ui.widget.CircleProgressBar;

public final class LayoutRewardDyShopFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView floatText;

  @NonNull
  public final LottieAnimationView floatAnimation;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final FrameLayout floatLayout;

  private LayoutRewardDyShopFloatBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView floatText, @NonNull LottieAnimationView floatAnimation,
      @NonNull CircleProgressBar progressBar, @NonNull FrameLayout floatLayout) {
    this.rootView = rootView;
    this.floatText = floatText;
    this.floatAnimation = floatAnimation;
    this.progressBar = progressBar;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardDyShopFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardDyShopFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    View root = inflater.inflate(R.layout.yu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardDyShopFloatBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id for the error message.
    int id;
    // Breaking out of the labeled block skips the constructor and goes to the error path. For
    // example, if floatText and floatAnimation resolve but the progress bar does not, id still
    // holds R.id.cxa and the message names that resource.
    missingId: {
      id = R.id.dek;
      RTextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.c1p;
      LottieAnimationView floatAnimation = ViewBindings.findChildViewById(rootView, id);
      if (floatAnimation == null) {
        break missingId;
      }

      id = R.id.cxa;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups use id values alone, so each one must still find a view of the declared type. A
      // view of another type under this id fails at the assignment with a ClassCastException.
      id = R.id.A5;
      FrameLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      // Only the root is cast unchecked, and it must be a FrameLayout.
      return new LayoutRewardDyShopFloatBinding((FrameLayout) rootView, floatText, floatAnimation,
          progressBar, floatLayout);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
