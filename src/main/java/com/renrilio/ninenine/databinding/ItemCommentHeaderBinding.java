/*
 * Wraps the R.layout.fr view tree so callers reach its divider, five progress bars, two labels,
 * five rating bars, a radio group, two radio buttons and a title text through typed final fields
 * instead of repeated id lookups. Either inflate overload creates the tree and hands its root to
 * bind. bind resolves every child in a fixed order and either returns a fully populated instance
 * or throws, naming the first absent id. The instance keeps no other state, and getRoot returns
 * the ConstraintLayout that must head the layout.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * exactly once.
 */
public final class ItemCommentHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is non-null once construction finishes, because bind throws before
   * reaching the constructor if any lookup fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final ProgressBar thirdProgressBar;

  @NonNull
  public final ProgressBar fourthProgressBar;

  @NonNull
  public final ProgressBar fifthProgressBar;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatRatingBar firstRatingBar;

  @NonNull
  public final AppCompatRatingBar secondRatingBar;

  @NonNull
  public final AppCompatRatingBar thirdRatingBar;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatRatingBar fourthRatingBar;

  @NonNull
  public final AppCompatRatingBar fifthRatingBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only stores references. The argument order must match the call at the end of bind, because
   * many parameters share a type and a swap would still compile.
   */
  private ItemCommentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ProgressBar firstProgressBar, @NonNull ProgressBar secondProgressBar,
      @NonNull ProgressBar thirdProgressBar, @NonNull ProgressBar fourthProgressBar,
      @NonNull ProgressBar fifthProgressBar, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatRatingBar firstRatingBar, @NonNull AppCompatRatingBar secondRatingBar,
      @NonNull AppCompatRatingBar thirdRatingBar, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatRatingBar fourthRatingBar, @NonNull AppCompatRatingBar fifthRatingBar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.thirdProgressBar = thirdProgressBar;
    this.fourthProgressBar = fourthProgressBar;
    this.fifthProgressBar = fifthProgressBar;
    this.firstLabel = firstLabel;
    this.firstRatingBar = firstRatingBar;
    this.secondRatingBar = secondRatingBar;
    this.thirdRatingBar = thirdRatingBar;
    this.secondLabel = secondLabel;
    this.fourthRatingBar = fourthRatingBar;
    this.fifthRatingBar = fifthRatingBar;
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the returned tree stays detached.
   */
  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // suited to that parent without adding the view; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.fr, parent, false);
    // A null parent with attachToParent true would fail on addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing views for all seventeen ids
   * below, each of its declared type. A view of the wrong widget type fails with
   * ClassCastException at its assignment; a missing view leads to the exception at the end.
   */
  @NonNull
  public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. A successful pass returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.cct;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // For example, if the divider is found but no view has R.id.bxl, id already holds R.id.bxl
      // when the break happens, so the message names that resource and none of the remaining
      // lookups are tried.
      id = R.id.bxl;
      ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = R.id.bxm;
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = R.id.bxn;
      ProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressBar == null) {
        break missingId;
      }

      id = R.id.bxp;
      ProgressBar fourthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthProgressBar == null) {
        break missingId;
      }

      id = R.id.bxq;
      ProgressBar fifthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fifthProgressBar == null) {
        break missingId;
      }

      id = R.id.zaq;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.zas;
      AppCompatRatingBar firstRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (firstRatingBar == null) {
        break missingId;
      }

      id = R.id.zat;
      AppCompatRatingBar secondRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRatingBar == null) {
        break missingId;
      }

      id = R.id.zau;
      AppCompatRatingBar thirdRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdRatingBar == null) {
        break missingId;
      }

      id = R.id.zaw;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.zay;
      AppCompatRatingBar fourthRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthRatingBar == null) {
        break missingId;
      }

      id = R.id.a;
      AppCompatRatingBar fifthRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fifthRatingBar == null) {
        break missingId;
      }

      id = R.id.T;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.U;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.V;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The title is looked up last, so a layout missing both an earlier view and the title
      // reports only the earlier one.
      id = R.id.u3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed, so a root of another type
      // fails with ClassCastException even when all children exist.
      return new ItemCommentHeaderBinding((ConstraintLayout) rootView, divider, firstProgressBar,
          secondProgressBar, thirdProgressBar, fourthProgressBar, fifthProgressBar, firstLabel,
          firstRatingBar, secondRatingBar, thirdRatingBar, secondLabel, fourthRatingBar,
          fifthRatingBar, radioGroup, firstRadioButton, secondRadioButton, titleText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers guarding against
    // a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
