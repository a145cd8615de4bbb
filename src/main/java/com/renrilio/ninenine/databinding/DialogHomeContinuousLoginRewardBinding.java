/*
 * Binds the consecutive-login reward dialog layout: a claim button, a close icon, a reward
 * container, a day text view, a reward list and a reward icon. Callers obtain a binding from
 * either inflate overload or directly from bind. Both paths end in bind, which either fills all
 * six child fields or throws a NullPointerException naming the first ID it could not find.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class DialogHomeContinuousLoginRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An RTextView from com.ruffian.library.widget; bind requires the view with ID R.id.fd to be of
   * this class, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final RTextView claimButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ImageView rewardIcon;

  private DialogHomeContinuousLoginRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView claimButton, @NonNull ImageView closeIcon,
      @NonNull LinearLayout rewardLayout, @NonNull TextView dayText,
      @NonNull RecyclerView rewardList, @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.closeIcon = closeIcon;
    this.rewardLayout = rewardLayout;
    this.dayText = dayText;
    this.rewardList = rewardList;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeContinuousLoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeContinuousLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters can be produced; the root is never
    // attached by the inflater itself, and manual attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeContinuousLoginRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child, so only one ID is reported even when several views
    // are missing; with claimButton and dayText both absent, the message names R.id.fd alone.
    missingId: {
      id = R.id.fd;
      RTextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.yj;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.zt;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.bbc;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.kxh;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.D3;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      // All six children exist at this point; the root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new DialogHomeContinuousLoginRewardBinding((ConstraintLayout) rootView, claimButton,
          closeIcon, rewardLayout, dayText, rewardList, rewardIcon);
    }
    // Only reached by a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
