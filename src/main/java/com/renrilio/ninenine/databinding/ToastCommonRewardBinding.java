/*
 * Binds a reward toast layout whose RConstraintLayout root holds title, message and reward texts,
 * an inner ConstraintLayout and an icon image. inflate builds the tree and calls bind. bind
 * searches the five children in order and returns a binding only when all are found; the first
 * missing id is named in a NullPointerException. The root must be an RConstraintLayout for the
 * final cast to pass.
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

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ToastCommonRewardBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView rewardText;

  /**
   * A ConstraintLayout nested below the root, distinct from the RConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  private ToastCommonRewardBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView rewardText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.rewardText = rewardText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the toast view detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCommonRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the reward text is missing, id is R.id.yab at the break, and contentLayout
    // and iconImage are never searched.
    missingId: {
      id = R.id.xae;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xas;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.yab;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Found by id like the texts rather than taken from the root, so the layout must contain a
      // descendant with this id.
      id = R.id.B2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.C2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // All five children were found; a root of another type fails this cast with
      // ClassCastException.
      return new ToastCommonRewardBinding((RConstraintLayout) rootView, titleText, messageText,
          rewardText, contentLayout, iconImage);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
