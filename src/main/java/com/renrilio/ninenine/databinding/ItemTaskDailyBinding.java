/*
 * Holds typed references to the views of one daily-task row so callers can reach them without
 * repeated lookups. Both inflate overloads load R.layout.x2 and end in bind, and bind can also be
 * called on a view inflated elsewhere. bind finds every required child by ID and builds the
 * instance only when all of them are present. Otherwise it throws and names the first one that is
 * absent. The root must be a ConstraintLayout, and itemTaskHeaderContainer is that same root
 * object rather than a separate child.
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

public final class ItemTaskDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  @NonNull
  public final AppCompatTextView tvTaskDesc;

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

  private ItemTaskDailyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTaskTitle,
      @NonNull AppCompatTextView tvTaskDesc, @NonNull View divider,
      @NonNull ConstraintLayout itemTaskHeaderContainer,
      @NonNull AppCompatTextView tvCompletedTimes, @NonNull AppCompatImageView ivTaskIcon,
      @NonNull AppCompatTextView tvTaskAction) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskDesc = tvTaskDesc;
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
  public static ItemTaskDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater applies none of the root's XML
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching stays false here and is done by the addView below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDailyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the throw below while id still holds the
    // ID being searched for; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.al;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.ax;
      AppCompatTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.d5;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here: the header container is the root itself, so it can never be
      // missing, and a root of another type fails this cast with ClassCastException.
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

      return new ItemTaskDailyBinding((ConstraintLayout) rootView, tvTaskTitle, tvTaskDesc, divider,
          itemTaskHeaderContainer, tvCompletedTimes, ivTaskIcon, tvTaskAction);
    }
    // Example: if R.id.al and R.id.ax are found but R.id.d5 is not, id still equals R.id.d5 here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
