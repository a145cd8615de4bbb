/*
 * Binds the task-page header layout R.layout.x4 and exposes its parts as typed fields: coin and
 * cash display groups, two bubble views, an animation view, a notice area, a withdraw area and
 * spacing views. inflate loads the layout and hands the root to bind, and bind may also be called
 * directly on an already inflated view. bind searches for eighteen children by ID in a fixed
 * sequence and builds the binding only once all of them are found. The first miss ends the search
 * and raises an exception naming that ID. headerContainer is not searched for, because it is the
 * root itself.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbebex.reader.widget.WithdrawTooltipView;
import com.torbebex.reader.widget.task.TaskHeaderBubbleView;
import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;

public final class ItemTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskHeaderBubbleView leftBubble;

  @NonNull
  public final TaskHeaderBubbleView rightBubble;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TickerView coinTicker;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TickerView cashTicker;

  @NonNull
  public final ConstraintLayout cashLayout;

  /**
   * Refers to the same object as the root returned by getRoot, not to a nested container.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final View noticeBackground;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final WithdrawTooltipView withdrawTooltip;

  @NonNull
  public final RoundLinearLayout withdrawLayout;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * construction.
   */
  private ItemTaskHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskHeaderBubbleView leftBubble, @NonNull TaskHeaderBubbleView rightBubble,
      @NonNull ConstraintLayout coinLayout, @NonNull ImageView coinIcon,
      @NonNull TickerView coinTicker, @NonNull ImageView cashIcon,
      @NonNull TickerView cashTicker, @NonNull ConstraintLayout cashLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull LottieAnimationView lottieAnimation,
      @NonNull View noticeBackground, @NonNull TextView noticeTitle,
      @NonNull TextView noticeContent, @NonNull View divider, @NonNull TextView tvWithdraw,
      @NonNull WithdrawTooltipView withdrawTooltip, @NonNull RoundLinearLayout withdrawLayout,
      @NonNull View bottomSpace, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.leftBubble = leftBubble;
    this.rightBubble = rightBubble;
    this.coinLayout = coinLayout;
    this.coinIcon = coinIcon;
    this.coinTicker = coinTicker;
    this.cashIcon = cashIcon;
    this.cashTicker = cashTicker;
    this.cashLayout = cashLayout;
    this.headerContainer = headerContainer;
    this.lottieAnimation = lottieAnimation;
    this.noticeBackground = noticeBackground;
    this.noticeTitle = noticeTitle;
    this.noticeContent = noticeContent;
    this.divider = divider;
    this.tvWithdraw = tvWithdraw;
    this.withdrawTooltip = withdrawTooltip;
    this.withdrawLayout = withdrawLayout;
    this.bottomSpace = bottomSpace;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's XML layout parameters; callers who
    // need them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout parameters for that
    // parent type while the add step stays under this method's control. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check lands after this block with id naming the view just searched for, so
    // the order of the assignments to id decides which ID an error reports.
    missingId: {
      id = R.id.fn;
      TaskHeaderBubbleView leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.fq;
      TaskHeaderBubbleView rightBubble = ViewBindings.findChildViewById(rootView, id);
      if (rightBubble == null) {
        break missingId;
      }

      // Each lookup searches below rootView only; a view with this ID elsewhere in the window is
      // not considered.
      id = R.id.f2;
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.f3;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.f4;
      TickerView coinTicker = ViewBindings.findChildViewById(rootView, id);
      if (coinTicker == null) {
        break missingId;
      }

      id = R.id.yl;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.ym;
      TickerView cashTicker = ViewBindings.findChildViewById(rootView, id);
      if (cashTicker == null) {
        break missingId;
      }

      id = R.id.yn;
      ConstraintLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this field cannot be missing; a root
      // that is not a ConstraintLayout fails the cast.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.c1q;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.z0c;
      View noticeBackground = ViewBindings.findChildViewById(rootView, id);
      if (noticeBackground == null) {
        break missingId;
      }

      id = R.id.z0d;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.z0e;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.cxb;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.P3;
      WithdrawTooltipView withdrawTooltip = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTooltip == null) {
        break missingId;
      }

      id = R.id.Q3;
      RoundLinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.Z3;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.W5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded by this point. The root is cast again for the rootView
      // field and also passed as headerContainer, so both fields hold the same object.
      return new ItemTaskHeaderBinding((ConstraintLayout) rootView, leftBubble, rightBubble,
          coinLayout, coinIcon, coinTicker, cashIcon, cashTicker, cashLayout, headerContainer,
          lottieAnimation, noticeBackground, noticeTitle, noticeContent, divider, tvWithdraw,
          withdrawTooltip, withdrawLayout, bottomSpace, contentLayout);
    }
    // Example: if the first fourteen lookups succeed and R.id.P3 is absent, the block exits with
    // id equal to R.id.P3 and the message carries its resource name. Later IDs such as R.id.Q3 are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
