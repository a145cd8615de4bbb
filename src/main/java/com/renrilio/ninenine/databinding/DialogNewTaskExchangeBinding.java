/*
 * Binds layout R.layout.cf, rooted in a ConstraintLayout, to seventeen public final fields. They
 * mix framework views (LinearLayout, RelativeLayout, TextView, ImageView), AppCompat text views,
 * two BarlowTextView instances and a CustomClockPacketProgressBar. inflate builds the tree and
 * always passes it through bind, which tries each id in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. The root is cast only after every lookup has
 * succeeded, so a missing view is reported before a root of the wrong type.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.BarlowTextView;
import com.calmeno.novel.widget.CustomClockPacketProgressBar;
import com.renrilio.ninenine.R;

public final class DialogNewTaskExchangeBinding implements ViewBinding {
  /**
   * Not filled by a lookup; the constructor receives it from the cast of bind's argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields from here on follow the same order as the lookups in bind and the constructor
   * parameters. Adding or removing a view means changing all three in step.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final BarlowTextView barlow1;

  @NonNull
  public final BarlowTextView barlow2;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final CustomClockPacketProgressBar progressBar;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Private, so every instance passes through bind's checks; it only stores the references it is
   * given.
   */
  private DialogNewTaskExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull AppCompatTextView firstText,
      @NonNull ImageView imageView, @NonNull LinearLayout secondLinearLayout,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull TextView fourthText,
      @NonNull LinearLayout thirdLinearLayout, @NonNull BarlowTextView barlow1,
      @NonNull BarlowTextView barlow2, @NonNull TextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull CustomClockPacketProgressBar progressBar, @NonNull TextView seventhText,
      @NonNull TextView eighthText) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondLinearLayout = secondLinearLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstRelativeLayout = firstRelativeLayout;
    this.fourthText = fourthText;
    this.thirdLinearLayout = thirdLinearLayout;
    this.barlow1 = barlow1;
    this.barlow2 = barlow2;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondRelativeLayout = secondRelativeLayout;
    this.progressBar = progressBar;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static DialogNewTaskExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTaskExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent. Attaching, when
    // asked, is done by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTaskExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A trace: if R.id.ao, R.id.yo and R.id.bbo are found but R.id.bbw is absent, id holds
      // R.id.bbw at the break and the message names that resource.
      id = R.id.ao;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.yo;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.bbo;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bbw;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.abk;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.abl;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.abm;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abn;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.abo;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.abp;
      // Both Barlow fields are typed BarlowTextView. A view at this id of another class throws
      // ClassCastException on assignment instead of taking the missing-view path.
      BarlowTextView barlow1 = ViewBindings.findChildViewById(rootView, id);
      if (barlow1 == null) {
        break missingId;
      }

      id = R.id.abq;
      BarlowTextView barlow2 = ViewBindings.findChildViewById(rootView, id);
      if (barlow2 == null) {
        break missingId;
      }

      id = R.id.abr;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.abs;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.abt;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bxh;
      // The same type rule holds for the progress bar: the view at R.id.bxh must be a
      // CustomClockPacketProgressBar.
      CustomClockPacketProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Q2;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.J3;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. This cast is the only root type check,
      // and it throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogNewTaskExchangeBinding((ConstraintLayout) rootView, firstLinearLayout,
          firstText, imageView, secondLinearLayout, secondText, thirdText, firstRelativeLayout,
          fourthText, thirdLinearLayout, barlow1, barlow2, fifthText, sixthText,
          secondRelativeLayout, progressBar, seventhText, eighthText);
    }
    // id still holds the lookup that returned null, so the message names the first required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
