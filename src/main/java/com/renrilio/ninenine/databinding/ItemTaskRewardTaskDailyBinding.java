/*
 * Binds a daily reward-task item layout, rooted in a FrameLayout, to typed fields for twelve
 * views. inflate creates the tree from one layout resource and always hands it to bind. bind
 * checks eleven children by id in a fixed order, takes the root as container, and constructs the
 * binding only when all of them are found. Otherwise it throws with the name of the first missing
 * id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemTaskRewardTaskDailyBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout as container; getRoot exposes it to satisfy ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView taskText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final LinearLayoutCompat rewardLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView dateText;

  private ItemTaskRewardTaskDailyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView taskText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView nextImage, @NonNull ConstraintLayout progressLayout,
      @NonNull ConstraintLayout badgeLayout, @NonNull LinearLayoutCompat rewardLayout,
      @NonNull FrameLayout container, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.taskText = taskText;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.nextImage = nextImage;
    this.progressLayout = progressLayout;
    this.badgeLayout = badgeLayout;
    this.rewardLayout = rewardLayout;
    this.container = container;
    this.amountText = amountText;
    this.descText = descText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRewardTaskDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardTaskDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x9, parent, false);
    // Attaching is done after inflation, not by the inflater, so the root's layout params still
    // come from parent either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardTaskDailyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can report which id was being searched.
    int id;
    missingId: {
      id = R.id.al;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of breaking out.
      AppCompatTextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.yk;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zq;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.x0d;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.x0k;
      LinearLayoutCompat rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      // The root cast comes after eight lookups, so a missing child among those is reported before
      // the root's type is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.cxb;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.zaq;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, which is why the two fields refer to
      // one view.
      return new ItemTaskRewardTaskDailyBinding(container, taskText, iconImage, itemLayout,
          nameText, nextImage, progressLayout, badgeLayout, rewardLayout, container, amountText,
          descText, dateText);
    }
    // With every id up to R.id.x0k present but R.id.cxb absent, the block breaks with id equal to
    // R.id.cxb, and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
