/*
 * Wraps the view tree of layout c6 so that its fourteen child views can be reached through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and callers
 * holding an already inflated tree can call bind directly. bind looks up every child by id and
 * stops at the first one it cannot find. Only when all of them resolve does it call the private
 * constructor, and getRoot then hands back the top of the tree.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.BarlowTextView;
import com.renrilio.ninenine.R;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException and is never stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null by construction, because bind reaches the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final BarlowTextView firstBarlowText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final BarlowTextView secondBarlowText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Private so that bind is the only way in, which keeps the non-null guarantee for every field.
   */
  private DialogWithdrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull BarlowTextView firstBarlowText,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout firstLayout,
      @NonNull AppCompatTextView thirdText, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull BarlowTextView secondBarlowText,
      @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull ImageView icon,
      @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstBarlowText = firstBarlowText;
    this.secondText = secondText;
    this.image = image;
    this.firstLayout = firstLayout;
    this.thirdText = thirdText;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.secondBarlowText = secondBarlowText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.icon = icon;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies the root's layout
    // params. LayoutInflater would otherwise return the parent rather than the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.c6, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. For example, if al and bc are found but fz is not, id equals
    // R.id.fz when the break lands, and the later ids are never checked.
    missingId: {
      id = R.id.al;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.bc;
      BarlowTextView firstBarlowText = ViewBindings.findChildViewById(rootView, id);
      if (firstBarlowText == null) {
        break missingId;
      }

      id = R.id.fz;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.zq;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.cxb;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.cxe;
      BarlowTextView secondBarlowText = ViewBindings.findChildViewById(rootView, id);
      if (secondBarlowText == null) {
        break missingId;
      }

      id = R.id.cxh;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.cxi;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The argument order must match the constructor's exactly. Seven of the arguments are
      // AppCompatTextView, so swapping two of them would still compile and bind the wrong views.
      return new DialogWithdrawSuccessBinding((ConstraintLayout) rootView, firstText,
          firstBarlowText, secondText, image, firstLayout,
          thirdText, secondLayout, thirdLayout, secondBarlowText, fourthText, fifthText, icon,
          sixthText, seventhText);
    }
    // This is reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
