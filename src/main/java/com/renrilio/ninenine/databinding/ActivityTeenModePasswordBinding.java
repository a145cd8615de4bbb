/*
 * Binds layout R.layout.a6: a ConstraintLayout root, also exposed as contentLayout, with an image
 * view, three text views and four AppCompatEditText inputs named first to fourth. bind resolves
 * the children by id in order, throws with the name of the first absent one, and otherwise builds
 * the binding. The inputs come from R.id.axi, R.id.axj, R.id.axk and R.id.axl, in that order. Ids
 * R.id.zn, R.id.bbd and R.id.u3 also occur in ActivityTeenModeBinding but feed differently named
 * fields: zn is titleText here and textView there.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityTeenModePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatEditText fourthInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order, with footerText and fourthInput ahead of secondInput, differs from both
   * the field order and the lookup order in bind.
   */
  private ActivityTeenModePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatEditText firstInput, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatEditText fourthInput, @NonNull AppCompatEditText secondInput,
      @NonNull AppCompatEditText thirdInput, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.firstInput = firstInput;
    this.footerText = footerText;
    this.fourthInput = fourthInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.textView = textView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.a6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, title, text, the four inputs, then the footer. The first null exits with
    // id set to that lookup.
    missingId: {
      id = R.id.cg;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.zn;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast sits mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException before the inputs and footer are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.axi;
      AppCompatEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.axj;
      AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.axk;
      AppCompatEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.axl;
      AppCompatEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // With four same-typed inputs and three same-typed text views, misordered arguments would
      // still compile; each must follow the constructor's parameter names, for example fourthInput
      // before secondInput.
      return new ActivityTeenModePasswordBinding((ConstraintLayout) rootView, contentLayout,
          imageView, firstInput, footerText, fourthInput, secondInput, thirdInput, textView,
          titleText);
    }
    // For example, if the third input is absent, id still holds R.id.axk, and the message ends in
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
