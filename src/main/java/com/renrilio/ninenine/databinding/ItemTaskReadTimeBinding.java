/*
 * Binds the reading-time task row layout R.layout.x7. It adds a subtitle and a horizontally
 * scrolling strip to the title, divider, completed-count, icon and action views found in the other
 * task rows. Either inflate overload loads the layout and hands its root to bind, and bind may
 * also be used on a view inflated elsewhere. bind searches for seven children in a fixed order and
 * throws on the first one it cannot find, naming its ID. The root must be a ConstraintLayout and
 * is also exposed as itemTaskHeaderContainer.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemTaskReadTimeBinding implements ViewBinding {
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
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * Found by its own ID independently of horizontalScroll, so the binding itself does not check
   * that it sits inside the scroll view.
   */
  @NonNull
  public final LinearLayoutCompat scrollContent;

  @NonNull
  public final AppCompatTextView tvTaskAction;

  /**
   * Private; bind is the only way in, and it calls this only after all seven searches have
   * returned a view.
   */
  private ItemTaskReadTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTaskTitle,
      @NonNull View divider, @NonNull ConstraintLayout itemTaskHeaderContainer,
      @NonNull AppCompatTextView tvCompletedTimes, @NonNull AppCompatImageView ivTaskIcon,
      @NonNull AppCompatTextView tvSubTitle, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull LinearLayoutCompat scrollContent, @NonNull AppCompatTextView tvTaskAction) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.divider = divider;
    this.itemTaskHeaderContainer = itemTaskHeaderContainer;
    this.tvCompletedTimes = tvCompletedTimes;
    this.ivTaskIcon = ivTaskIcon;
    this.tvSubTitle = tvSubTitle;
    this.horizontalScroll = horizontalScroll;
    this.scrollContent = scrollContent;
    this.tvTaskAction = tvTaskAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attaching is requested, the addView
    // below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReadTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any lookup leaves this block with id unchanged, so the throw below reports
    // exactly the ID of the view that was not found.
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

      // The container is the root itself, so it needs no lookup and can never be reported missing.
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

      id = R.id.cxb;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.c;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.A2;
      LinearLayoutCompat scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      return new ItemTaskReadTimeBinding((ConstraintLayout) rootView, tvTaskTitle, divider,
          itemTaskHeaderContainer, tvCompletedTimes, ivTaskIcon, tvSubTitle, horizontalScroll,
          scrollContent, tvTaskAction);
    }
    // Example: if R.id.al through R.id.cxb resolve but R.id.c does not, id equals R.id.c at this
    // point and the message carries its resource name. R.id.A2 and R.id.u3 are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
