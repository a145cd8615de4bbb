/*
 * Binds the R.layout.cb layout, whose root is a CustomConstraintLayout, to eighteen public view
 * fields. These include a LottieAnimationView, a Flow helper, a divider View and three nested
 * ConstraintLayouts. One field, layoutMaterialInstall, is the root itself rather than a looked-up
 * child. The inflate overloads create the layout and defer to bind, which may also be called on a
 * root inflated elsewhere. bind resolves the seventeen other views by ID in declaration order and
 * builds the instance only after all of them are found, so every field is non-null and set once.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torbebex.reader.widget.CustomConstraintLayout;
import com.renrilio.ninenine.R;

public final class DialogMaterialInstallBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The public layoutMaterialInstall field holds this same
   * object.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is bound here
   * like any other child.
   */
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final AppCompatImageView iconFirst;

  /**
   * Not looked up by ID. bind assigns the cast root itself, so this equals getRoot().
   */
  @NonNull
  public final CustomConstraintLayout layoutMaterialInstall;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * Declared as plain View, so any view class under this ID passes the assignment cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * Called only from bind, with rootView and layoutMaterialInstall as one object and every other
   * argument already found.
   */
  private DialogMaterialInstallBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull Flow flowLayout,
      @NonNull AppCompatImageView iconFirst, @NonNull CustomConstraintLayout layoutMaterialInstall,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull View divider, @NonNull AppCompatTextView textTwo,
      @NonNull ConstraintLayout layoutTwo, @NonNull AppCompatTextView textThree,
      @NonNull ConstraintLayout layoutThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.flowLayout = flowLayout;
    this.iconFirst = iconFirst;
    this.layoutMaterialInstall = layoutMaterialInstall;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.divider = divider;
    this.textTwo = textTwo;
    this.layoutTwo = layoutTwo;
    this.textThree = textThree;
    this.layoutThree = layoutThree;
    this.iconFour = iconFour;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view handed to bind is the layout root and never the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.cb, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialInstallBinding bind(@NonNull View rootView) {
    // Looks up each required child view by ID; the first missing one is reported.
    int id;
    // A break leaves id holding the ID that failed. Lookups run in declaration order, and the
    // first gap ends the search.
    missingId: {
      id = R.id.al;
      // R.id.al is an AppCompatTextView in DialogLoginRewardBinding but must be a
      // LottieAnimationView in this layout. A different class under this ID fails the assignment
      // cast with ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.at;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bc;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.xe;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, after iconFirst and before contentLayout. A
      // root that is not a CustomConstraintLayout throws ClassCastException here, so views after
      // this point are never checked.
      CustomConstraintLayout layoutMaterialInstall = (CustomConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.deu;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.yzn;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.a1u;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.xad;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // rootView was already cast successfully for layoutMaterialInstall, so this second cast of
      // the same object cannot fail.
      return new DialogMaterialInstallBinding((CustomConstraintLayout) rootView, animationView,
          titleText, subtitleText, flowLayout, iconFirst, layoutMaterialInstall, contentLayout,
          textOne, iconTwo, iconThree, divider, textTwo, layoutTwo, textThree, layoutThree, iconFour,
          textFour, textFive);
    }
    // Only the first missing ID reaches the message. Any other absent views appear one per failed
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
