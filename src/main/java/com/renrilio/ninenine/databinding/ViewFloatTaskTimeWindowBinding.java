/*
 * Inflates layout R.layout.zt, or binds an existing root, and gives typed access to seven required
 * views, including a TickerView, a LottieAnimationView and a CircleProgressView from outside
 * libraries. inflate hands its root to bind. bind searches the ids in a fixed order and builds the
 * binding only when all are present; otherwise it throws and names the first missing one. The
 * fields never change after construction.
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
import com.torbebex.reader.widget.CircleProgressView;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;

public final class ViewFloatTaskTimeWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final CircleProgressView progressRing;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The parameters follow the lookup order in bind rather than the order of the field
   * declarations; each one is matched to its field by name.
   */
  private ViewFloatTaskTimeWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleLabel, @NonNull TickerView tickerView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull CircleProgressView progressRing,
      @NonNull AppCompatTextView timeLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.tickerView = tickerView;
    this.animationView = animationView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.progressRing = progressRing;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added when requested, so the returned binding always
    // wraps the layout's top view. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set. For
    // instance, if titleLabel and tickerView are found but R.id.bi is not, the error names bi.
    missingId: {
      id = R.id.al;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.bc;
      // Assigning to TickerView fixes the generic type of findChildViewById, so a view with this
      // id but a different class fails with ClassCastException instead of the missing-view
      // message.
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.bi;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.bxh;
      CircleProgressView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; this is checked
      // only after all seven lookups succeed.
      return new ViewFloatTaskTimeWindowBinding((ConstraintLayout) rootView, titleLabel,
          tickerView, animationView, firstIcon, secondIcon, progressRing, timeLabel);
    }
    // getResourceName resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
