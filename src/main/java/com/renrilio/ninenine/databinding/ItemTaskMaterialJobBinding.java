/*
 * Binds the material-job row layout R.layout.x5 to typed fields for a title, a divider,
 * completed-count text, an icon and action text. It matches the daily-task row binding except that
 * it looks up no description text, and it uses the same child IDs for the shared views. Callers
 * inflate through either overload, both of which end in bind, or call bind on an existing view.
 * bind throws and names the first missing ID. The root must be a ConstraintLayout and also serves
 * as itemTaskHeaderContainer.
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

public final class ItemTaskMaterialJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemTaskHeaderContainer;

  @NonNull
  public final AppCompatTextView tvCompletedTimes;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final AppCompatTextView tvTaskAction;

  private ItemTaskMaterialJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTaskTitle, @NonNull View divider,
      @NonNull ConstraintLayout itemTaskHeaderContainer,
      @NonNull AppCompatTextView tvCompletedTimes, @NonNull AppCompatImageView ivTaskIcon,
      @NonNull AppCompatTextView tvTaskAction) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.divider = divider;
    this.itemTaskHeaderContainer = itemTaskHeaderContainer;
    this.tvCompletedTimes = tvCompletedTimes;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskAction = tvTaskAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMaterialJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMaterialJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is then added with addView
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMaterialJobBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this block to the throw below; only a run in which all five
    // searches find a view reaches the return.
    missingId: {
      id = R.id.al;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.d5;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      ConstraintLayout itemTaskHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView tvCompletedTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTimes == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      return new ItemTaskMaterialJobBinding((ConstraintLayout) rootView, tvTaskTitle, divider,
          itemTaskHeaderContainer, tvCompletedTimes, ivTaskIcon, tvTaskAction);
    }
    // Example: with R.id.al, R.id.d5 and R.id.bbd found but R.id.xym absent, id is R.id.xym here
    // and the thrown message names it. R.id.u3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
