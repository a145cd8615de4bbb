/*
 * Binds a task reward card layout with a ConstraintLayout root and fifteen required descendants:
 * containers, text views, buttons, a guideline, a Lottie animation and a TickerView. bind looks up
 * each child by id in the order the constructor takes them and stops at the first absent one. It
 * then throws a NullPointerException carrying that id's resource name, so no partly filled binding
 * is ever returned. Both inflate overloads create the view tree and pass its root to bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.ralterio.kit.view.FakeBoldTextView;

public final class LayoutRewardViewForNewTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout taskCard;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final FrameLayout taskBadgeFrame;

  @NonNull
  public final AppCompatTextView taskTitle;

  @NonNull
  public final RLinearLayout taskInfoLayout;

  /**
   * A Guideline is a layout helper, but it is still a view, so it has an id and is found by the
   * same lookup as the visible children.
   */
  @NonNull
  public final Guideline taskGuideline;

  @NonNull
  public final RTextView taskButton;

  @NonNull
  public final RTextView taskSecondButton;

  @NonNull
  public final AppCompatTextView taskSubtitle;

  @NonNull
  public final LottieAnimationView taskAnimation;

  @NonNull
  public final LinearLayout taskListLayout;

  @NonNull
  public final FakeBoldTextView taskBoldText;

  @NonNull
  public final TickerView taskTicker;

  @NonNull
  public final AppCompatTextView taskCountText;

  @NonNull
  public final AppCompatImageView taskArrowIcon;

  /**
   * Private, so the static bind, which first checks every argument for null, is the only way to
   * construct an instance.
   */
  private LayoutRewardViewForNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout taskCard, @NonNull AppCompatImageView taskIcon,
      @NonNull FrameLayout taskBadgeFrame, @NonNull AppCompatTextView taskTitle,
      @NonNull RLinearLayout taskInfoLayout, @NonNull Guideline taskGuideline,
      @NonNull RTextView taskButton, @NonNull RTextView taskSecondButton,
      @NonNull AppCompatTextView taskSubtitle, @NonNull LottieAnimationView taskAnimation,
      @NonNull LinearLayout taskListLayout, @NonNull FakeBoldTextView taskBoldText,
      @NonNull TickerView taskTicker, @NonNull AppCompatTextView taskCountText,
      @NonNull AppCompatImageView taskArrowIcon) {
    this.rootView = rootView;
    this.taskCard = taskCard;
    this.taskIcon = taskIcon;
    this.taskBadgeFrame = taskBadgeFrame;
    this.taskTitle = taskTitle;
    this.taskInfoLayout = taskInfoLayout;
    this.taskGuideline = taskGuideline;
    this.taskButton = taskButton;
    this.taskSecondButton = taskSecondButton;
    this.taskSubtitle = taskSubtitle;
    this.taskAnimation = taskAnimation;
    this.taskListLayout = taskListLayout;
    this.taskBoldText = taskBoldText;
    this.taskTicker = taskTicker;
    this.taskCountText = taskCountText;
    this.taskArrowIcon = taskArrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardViewForNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardViewForNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The actual attach is the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardViewForNewTaskBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id for the error message.
    int id;
    // ViewBindings.findChildViewById searches the children of the root and their descendants, not
    // the root itself. With fifteen lookups in sequence, the id held at a break is always that of
    // the first view not found. For example, if every view up to taskButton resolves but R.id.a1s
    // does not, the message names R.id.a1s.
    missingId: {
      id = R.id.cw;
      RConstraintLayout taskCard = ViewBindings.findChildViewById(rootView, id);
      if (taskCard == null) {
        break missingId;
      }

      id = R.id.c7;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.c4;
      FrameLayout taskBadgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (taskBadgeFrame == null) {
        break missingId;
      }

      id = R.id.e8;
      AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.fu;
      RLinearLayout taskInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared type, so a view of a different class under
      // this id throws a ClassCastException instead of reaching the missing-id path.
      id = R.id.der;
      Guideline taskGuideline = ViewBindings.findChildViewById(rootView, id);
      if (taskGuideline == null) {
        break missingId;
      }

      id = R.id.yzf;
      RTextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.a1s;
      RTextView taskSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (taskSecondButton == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView taskSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (taskSubtitle == null) {
        break missingId;
      }

      id = R.id.xad;
      LottieAnimationView taskAnimation = ViewBindings.findChildViewById(rootView, id);
      if (taskAnimation == null) {
        break missingId;
      }

      // From here the ids are checked in the same order the constructor takes them, so the order
      // here and the order of the parameters must stay in step.
      id = R.id.Y2;
      LinearLayout taskListLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListLayout == null) {
        break missingId;
      }

      id = R.id.Z2;
      FakeBoldTextView taskBoldText = ViewBindings.findChildViewById(rootView, id);
      if (taskBoldText == null) {
        break missingId;
      }

      id = R.id.g3;
      TickerView taskTicker = ViewBindings.findChildViewById(rootView, id);
      if (taskTicker == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView taskCountText = ViewBindings.findChildViewById(rootView, id);
      if (taskCountText == null) {
        break missingId;
      }

      id = R.id.m6;
      AppCompatImageView taskArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskArrowIcon == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout. All fifteen children are
      // known to be non-null at this point.
      return new LayoutRewardViewForNewTaskBinding((ConstraintLayout) rootView, taskCard, taskIcon,
          taskBadgeFrame, taskTitle, taskInfoLayout, taskGuideline, taskButton, taskSecondButton,
          taskSubtitle, taskAnimation, taskListLayout, taskBoldText, taskTicker, taskCountText,
          taskArrowIcon);
    }
    // The message is built only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
