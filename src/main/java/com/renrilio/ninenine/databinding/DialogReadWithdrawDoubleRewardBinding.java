/*
 * Holds typed references to eleven required child views of one inflated dialog layout whose root
 * is a FrameLayout. Callers either inflate the layout through an inflate overload or pass an
 * existing root view to bind. Both paths end in bind, which resolves every child by ID before the
 * private constructor runs. A returned binding therefore has every public field non-null, and any
 * absent child stops construction with an exception naming that child's resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogReadWithdrawDoubleRewardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a FrameLayout rather than a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final FrameLayout rewardFrame;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final LinearLayout leftButton;

  @NonNull
  public final LinearLayout rightButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DialogReadWithdrawDoubleRewardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeIcon,
      @NonNull ImageView rewardIcon, @NonNull FrameLayout rewardFrame,
      @NonNull TextView rewardText, @NonNull LinearLayout leftButton,
      @NonNull LinearLayout rightButton, @NonNull FrameLayout contentFrame,
      @NonNull TextView amountText, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.rewardIcon = rewardIcon;
    this.rewardFrame = rewardFrame;
    this.rewardText = rewardText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentFrame = contentFrame;
    this.amountText = amountText;
    this.footerLayout = footerLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance that bind received, so this is the view to give to a dialog
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static DialogReadWithdrawDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is attached nowhere;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadWithdrawDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.cs, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the parent must then be non-null; a null
      // parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadWithdrawDoubleRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // holds the ID that failed; the success path returns from inside the block, so code after it
    // runs only after a break.
    missingId: {
      id = R.id.an;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.c6;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.yt;
      FrameLayout rewardFrame = ViewBindings.findChildViewById(rootView, id);
      if (rewardFrame == null) {
        break missingId;
      }

      id = R.id.yu;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.yx;
      LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.bbl;
      LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.kxl;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.kxm;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.kxn;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.zab;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // FrameLayout and throws ClassCastException for any other root type.
      return new DialogReadWithdrawDoubleRewardBinding((FrameLayout) rootView, titleText, closeIcon,
          rewardIcon, rewardFrame, rewardText, leftButton, rightButton, contentFrame, amountText,
          footerLayout, container);
    }
    // For example, if the child with R.id.c6 is absent, the titleText lookup has already passed,
    // id was last set to R.id.c6, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
