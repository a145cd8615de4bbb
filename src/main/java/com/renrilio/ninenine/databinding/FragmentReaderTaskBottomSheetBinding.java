/*
 * Binds layout R.layout.d9, a FrameLayout root whose tree holds fourteen views: three
 * ConstraintLayouts, two ImageViews, an AppCompatImageView, two TickerViews, an RRelativeLayout, a
 * LottieAnimationView, a plain View, two TextViews and a RecyclerView. The three-argument inflate
 * creates the tree and passes its root to bind, which resolves each view by id in declaration
 * order. Only after all fourteen are found does the private constructor run, so a returned binding
 * holds no null field, and a layout change that drops any id surfaces as an exception at bind time
 * rather than a null later.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class FragmentReaderTaskBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * headerLayout, bodyLayout and footerLayout are all ConstraintLayouts told apart only by their
   * ids R.id.f2, R.id.yn and R.id.W5.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * tickerView and secondTickerView share the TickerView type; R.id.f4 and R.id.ym decide which is
   * which.
   */
  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TickerView secondTickerView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final RRelativeLayout roundedLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Declared as plain View, so the lookup accepts any view type under R.id.z0c.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Parameter order mirrors the field order and the call at the end of bind; several neighbouring
   * parameters share a type, so a swap there compiles silently.
   */
  private FragmentReaderTaskBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imageView,
      @NonNull TickerView tickerView, @NonNull AppCompatImageView appCompatImageView,
      @NonNull ImageView secondImageView, @NonNull TickerView secondTickerView,
      @NonNull ConstraintLayout bodyLayout, @NonNull RRelativeLayout roundedLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull View dividerView,
      @NonNull TextView titleTextView, @NonNull TextView descriptionTextView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.tickerView = tickerView;
    this.appCompatImageView = appCompatImageView;
    this.secondImageView = secondImageView;
    this.secondTickerView = secondTickerView;
    this.bodyLayout = bodyLayout;
    this.roundedLayout = roundedLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.dividerView = dividerView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderTaskBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderTaskBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own FrameLayout root, which bind
    // needs for its cast; attaching afterwards still puts it under parent when asked.
    View root = inflater.inflate(R.layout.d9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderTaskBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so whichever check breaks out leaves the failing id behind;
      // for example a missing R.id.z0d stops bind before R.id.z0e, R.id.xab and R.id.W5 are
      // searched, and the message names R.id.z0d.
      id = R.id.f2;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.f3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.f4;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.yi;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under R.id.yi fails here with ClassCastException, not with the missing-view message.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.yl;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.ym;
      TickerView secondTickerView = ViewBindings.findChildViewById(rootView, id);
      if (secondTickerView == null) {
        break missingId;
      }

      id = R.id.yn;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.dem;
      RRelativeLayout roundedLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedLayout == null) {
        break missingId;
      }

      id = R.id.c1q;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.z0c;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.z0d;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.z0e;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.xab;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.W5;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; all fourteen children
      // are passed in the constructor's order.
      return new FragmentReaderTaskBottomSheetBinding((FrameLayout) rootView, headerLayout,
          imageView, tickerView, appCompatImageView, secondImageView, secondTickerView, bodyLayout,
          roundedLayout, lottieAnimationView, dividerView, titleTextView, descriptionTextView,
          recyclerView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
