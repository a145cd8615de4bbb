/*
 * Holds the views of an item layout made of a stay-open group (frame, image, Lottie animation,
 * countdown text), an opened group (frame, image, Lottie animation), a reward result layout, a
 * reward view and a score text. The inflate overloads create the layout and pass it to bind, which
 * resolves all ten children by ID in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first one missing. No field is reassigned after construction, so
 * one instance can be kept for as long as its item view lives.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_simple_mob_roi10. */
public final class ItemSimpleMobRoi10Binding implements ViewBinding {
  /**
   * No public field aliases the root, so callers reach the FrameLayout itself only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout stayOpenLayout;

  @NonNull
  public final ImageView stayOpenImage;

  @NonNull
  public final LottieAnimationView stayOpenLottieView;

  @NonNull
  public final TextView countDownTimeText;

  @NonNull
  public final FrameLayout openedLayout;

  @NonNull
  public final ImageView openedImageView;

  @NonNull
  public final LottieAnimationView openedLottieView;

  @NonNull
  public final LinearLayout rewardResultLayout1;

  @NonNull
  public final LinearLayout rewardView;

  @NonNull
  public final TextView scoreText;

  private ItemSimpleMobRoi10Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout stayOpenLayout, @NonNull ImageView stayOpenImage, @NonNull LottieAnimationView stayOpenLottieView, @NonNull TextView countDownTimeText, @NonNull FrameLayout openedLayout, @NonNull ImageView openedImageView, @NonNull LottieAnimationView openedLottieView, @NonNull LinearLayout rewardResultLayout1, @NonNull LinearLayout rewardView, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.stayOpenLayout = stayOpenLayout;
    this.stayOpenImage = stayOpenImage;
    this.stayOpenLottieView = stayOpenLottieView;
    this.countDownTimeText = countDownTimeText;
    this.openedLayout = openedLayout;
    this.openedImageView = openedImageView;
    this.openedLottieView = openedLottieView;
    this.rewardResultLayout1 = rewardResultLayout1;
    this.rewardView = rewardView;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleMobRoi10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to resolve the root's layout parameters; attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_simple_mob_roi10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleMobRoi10Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for ten nested ifs: each step records its resource ID, then a
    // null result breaks out with id still holding that value. For example, if
    // roi10_stay_open_lottie is absent, the first two lookups succeed and id is left at that ID.
    // The message then reads Missing required view with ID: followed by that ID's full resource
    // name.
    missingId: {
      id = R.id.roi10_stay_open_layout;
      FrameLayout stayOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayOpenLayout == null) {
        break missingId;
      }

      id = R.id.roi10_stay_open_image;
      ImageView stayOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (stayOpenImage == null) {
        break missingId;
      }

      id = R.id.roi10_stay_open_lottie;
      // Assigning the generic result to a LottieAnimationView local inserts a cast, so a view with
      // this ID but of another class throws ClassCastException instead of reaching the null check.
      LottieAnimationView stayOpenLottieView = ViewBindings.findChildViewById(rootView, id);
      if (stayOpenLottieView == null) {
        break missingId;
      }

      id = R.id.roi10_countdown;
      TextView countDownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeText == null) {
        break missingId;
      }

      id = R.id.roi10_opened_layout;
      FrameLayout openedLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedLayout == null) {
        break missingId;
      }

      id = R.id.roi10_opened_image;
      ImageView openedImageView = ViewBindings.findChildViewById(rootView, id);
      if (openedImageView == null) {
        break missingId;
      }

      id = R.id.roi10_opened_lottie;
      LottieAnimationView openedLottieView = ViewBindings.findChildViewById(rootView, id);
      if (openedLottieView == null) {
        break missingId;
      }

      id = R.id.roi10_reward_result;
      LinearLayout rewardResultLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardResultLayout1 == null) {
        break missingId;
      }

      id = R.id.roi10_reward_view;
      LinearLayout rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.roi10_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point; a root of another class fails here,
      // after all ten lookups have already run.
      return new ItemSimpleMobRoi10Binding((FrameLayout) rootView, stayOpenLayout, stayOpenImage, stayOpenLottieView, countDownTimeText, openedLayout, openedImageView, openedLottieView, rewardResultLayout1, rewardView, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
