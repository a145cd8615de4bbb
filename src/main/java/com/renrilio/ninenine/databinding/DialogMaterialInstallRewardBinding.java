/*
 * Wraps one inflated layout as a view binding. inflate builds the tree from R.layout.cc and bind
 * finds a fixed list of child views by id, keeping each in a public final field so callers reach
 * the dialog's texts, icons and layouts without repeated lookups. Both inflate overloads end in
 * bind, and bind can also wrap a tree built elsewhere. bind either returns a complete binding or
 * throws, so no field of a returned instance is null.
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

import com.renrilio.ninenine.R;

public final class DialogMaterialInstallRewardBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the same object is also exposed as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private DialogMaterialInstallRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.content = content;
    this.secondIcon = secondIcon;
    this.innerLayout = innerLayout;
    this.fifthText = fifthText;
    this.thirdIcon = thirdIcon;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialInstallRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialInstallRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search the wrong view. The parent is still given so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.cc, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialInstallRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one, so after a break it
      // holds the first absent id. For example, if R.id.ai and R.id.aj are found but R.id.ak is
      // not, the error names R.id.ak. Each result is cast to the declared type on assignment, so a
      // view of another class throws ClassCastException instead.
      id = R.id.ai;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.aj;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.ak;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.al;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.bc;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // No lookup for content: the root itself is cast, which throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.xym;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.kxw;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.kxx;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.kxy;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is passed twice, as root and as
      // content.
      return new DialogMaterialInstallRewardBinding((ConstraintLayout) rootView, firstText,
          firstIcon, secondText, thirdText, fourthText, content, secondIcon, innerLayout,
          fifthText, thirdIcon, sixthText, seventhText);
    }
    // Turns the numeric id back into its resource name so the message says which view the layout
    // lacks. A NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
