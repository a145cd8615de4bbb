/*
 * Binds layout c8, whose root is a FrameLayout, to eight typed children: a LinearLayout, a
 * ConstraintLayout, four TextViews and two ImageViews. The inflate overloads create the tree and
 * delegate to bind. bind resolves the children by id in a fixed order. It either returns a fully
 * populated binding or throws for the first id it cannot find.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogYlhRewardTaskCommonBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a layout whose top element is any other type
   * fails there instead of being stored.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under zr, the same id that DialogYlhRewardTaskTargetedBinding resolves as an
   * RLinearLayout; here any LinearLayout is accepted.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private DialogYlhRewardTaskCommonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView firstText, @NonNull ImageView firstImage,
      @NonNull TextView secondText, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.constraintLayout = constraintLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYlhRewardTaskCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built without parent layout params and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYlhRewardTaskCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching through addView afterwards keeps the
    // returned view the inflated root, which bind casts.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYlhRewardTaskCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so a layout missing several ids reports only the first. For
    // example, if zr resolves but both bbb and x0e are absent, id is R.id.bbb at the break and the
    // message carries the name of bbb.
    missingId: {
      id = R.id.zr;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bbb;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.x0e;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.xag;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.xak;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.xal;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.xam;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.xan;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which is what lets every public field be
      // declared non-null.
      return new DialogYlhRewardTaskCommonBinding((FrameLayout) rootView, linearLayout, firstText,
          firstImage, secondText, secondImage, constraintLayout, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
