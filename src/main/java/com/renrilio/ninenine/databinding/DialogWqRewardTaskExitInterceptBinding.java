/*
 * Binds layout c7, whose root is a ConstraintLayout, to five typed child references. inflate
 * creates the tree and hands it to bind. bind checks each child id in a fixed order and either
 * builds the binding or throws, naming the first id that is missing.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.renrilio.ninenine.R;

public final class DialogWqRewardTaskExitInterceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundLinearLayout, so the view found under e4 must be of that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final RoundLinearLayout roundLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Unlike the other text fields this one is a plain TextView, so any TextView subclass placed at
   * cxf is accepted.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  private DialogWqRewardTaskExitInterceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout roundLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText,
      @NonNull TextView thirdText, @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.roundLayout = roundLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is done by the
    // following addView so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.c7, parent, false);
    // A null parent with attachToParent set to true fails at addView, so attaching requires a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWqRewardTaskExitInterceptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup breaks out to the throw below with id set to that lookup's id. For
    // example, if e4, bbc and cxc resolve but cxf does not, the exception reports cxf and D3 is
    // never checked.
    missingId: {
      id = R.id.e4;
      RoundLinearLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.bbc;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.cxc;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cxf;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.D3;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be one, and the field
      // order must follow the constructor's parameters.
      return new DialogWqRewardTaskExitInterceptBinding((ConstraintLayout) rootView, roundLayout,
          firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
