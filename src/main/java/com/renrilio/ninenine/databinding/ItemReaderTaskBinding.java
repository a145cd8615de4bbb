/*
 * Binds the views of the R.layout.xt layout, rooted at a ReaderTouchView, to final fields,
 * including a LottieAnimationView and a Constraints view group. Each inflate overload passes the
 * inflated root to bind. bind finds the required children in order and throws a
 * NullPointerException naming the first one missing; otherwise it calls the private constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Constraints;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

public final class ItemReaderTaskBinding implements ViewBinding {
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ReaderTouchView touchView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Constraints constraints;

  @NonNull
  public final AppCompatTextView descriptionText;

  private ItemReaderTaskBinding(@NonNull ReaderTouchView rootView,
      @NonNull LottieAnimationView animationView, @NonNull ReaderTouchView touchView,
      @NonNull AppCompatTextView titleText, @NonNull Constraints constraints,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.touchView = touchView;
    this.titleText = titleText;
    this.constraints = constraints;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; when attachToParent is true,
    // the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.xt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderTaskBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.bi;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Taken from the root cast between lookups, leaving id at R.id.bi; the next lookup reassigns
      // id before it can fail, so the message still names the right view.
      ReaderTouchView touchView = (ReaderTouchView) rootView;

      id = R.id.ccu;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.der;
      // The declared type Constraints makes the returned view be cast to that class; a view of
      // another class with R.id.der throws ClassCastException here.
      Constraints constraints = ViewBindings.findChildViewById(rootView, id);
      if (constraints == null) {
        break missingId;
      }

      id = R.id.z0o;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemReaderTaskBinding((ReaderTouchView) rootView, animationView, touchView,
          titleText, constraints, descriptionText);
    }
    // Reached only by a break; getResourceName converts the stored id into the resource name shown
    // after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
