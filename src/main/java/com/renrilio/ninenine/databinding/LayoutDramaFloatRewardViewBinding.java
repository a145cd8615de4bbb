/*
 * Holds typed references to a reward overlay whose root is a ConstraintLayout containing an
 * animation view, an image, a ticker, a circular progress bar, two text views and a plain View.
 * inflate creates the tree and passes its root to bind, and bind can also be applied to a view
 * inflated elsewhere. bind resolves the seven children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding always has every
 * field set. None of the fields refers to the root; it is reachable only through getRoot.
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
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;

import net.ralterio.kit.mob.ui.widget.CircleProgressBar;

public final class LayoutDramaFloatRewardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final TickerView coinTicker;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView rewardLabel;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView timeText;

  private LayoutDramaFloatRewardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView coinIcon,
      @NonNull TickerView coinTicker, @NonNull View dividerView,
      @NonNull AppCompatTextView rewardLabel, @NonNull CircleProgressBar progressBar,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.coinIcon = coinIcon;
    this.coinTicker = coinTicker;
    this.dividerView = dividerView;
    this.rewardLabel = rewardLabel;
    this.progressBar = progressBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root itself; with true it would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.yo, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each step sets id before searching, so on failure the label break leaves id pointing at
      // exactly the view that was missing.
      id = R.id.al;
      AppCompatTextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.bc;
      TickerView coinTicker = ViewBindings.findChildViewById(rootView, id);
      if (coinTicker == null) {
        break missingId;
      }

      id = R.id.bi;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.cdu;
      // Because this is typed as plain View, any view class with this ID is accepted; only its
      // absence fails.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.cxa;
      // The library types CircleProgressBar and TickerView are cast on assignment, so a view with
      // one of these IDs but another class throws ClassCastException instead of the missing-view
      // exception.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // fails with ClassCastException rather than a missing-view message.
      return new LayoutDramaFloatRewardViewBinding((ConstraintLayout) rootView, animationView,
          coinIcon, coinTicker, dividerView, rewardLabel, progressBar, timeText);
    }
    // id holds the ID that failed at this point, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
