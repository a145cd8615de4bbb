/*
 * Inflates layout R.layout.zu, or binds an existing root, and gives typed fields for eight
 * required views, among them a second ConstraintLayout. Both inflate overloads end in bind. bind
 * checks the ids one by one and calls the private constructor only after all are found, so callers
 * never get a partly bound object. getRoot returns the top ConstraintLayout.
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

public final class ViewFloatTaskWithdrawWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Found by R.id.x0k among the views under the root, so it is a child layout and not rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * The parameters follow bind's lookup order; the field declarations use a different order, so
   * each value is matched to its field by name only.
   */
  private ViewFloatTaskWithdrawWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatTextView buttonText,
      @NonNull ConstraintLayout buttonLayout, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.statusText = statusText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.buttonText = buttonText;
    this.buttonLayout = buttonLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatTaskWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatTaskWithdrawWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, which keeps the
    // returned root as the inflated top view. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatTaskWithdrawWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the lookup that just ran, so leaving the block by break reports
    // exactly that view. For example, if amountText through thirdIcon are found and R.id.a1s is
    // absent, the message names a1s.
    missingId: {
      id = R.id.al;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bc;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.b0;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.x0k;
      // The declared type ConstraintLayout becomes the generic type argument, so a view with this
      // id but another class throws ClassCastException rather than reaching the missing-view
      // throw.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws, after every child
      // was found.
      return new ViewFloatTaskWithdrawWindowBinding((ConstraintLayout) rootView, amountText,
          statusText, firstIcon, secondIcon, thirdIcon, buttonText, buttonLayout, footerText);
    }
    // Reached only after a break; the resource name adds the package and type to the failing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
