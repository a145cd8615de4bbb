/*
 * Binds the views of layout R.layout.aap to typed fields. inflate creates the tree and defers to
 * bind, which checks five children by id in a fixed order and reuses the root as the sixth field.
 * The first null lookup ends bind with an exception naming that id, so a binding exists only when
 * all views are present.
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

import com.torbebex.basic.BarlowTextView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class ViewTaskReadWithdrawPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView roundTextView;

  @NonNull
  public final BarlowTextView barlowTextView;

  /**
   * Holds the same ConstraintLayout as rootView, assigned from the root in bind rather than found
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  private ViewTaskReadWithdrawPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView roundTextView, @NonNull BarlowTextView barlowTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.roundTextView = roundTextView;
    this.barlowTextView = barlowTextView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskReadWithdrawPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is inflated detached, with no parent LayoutParams, and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskReadWithdrawPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below, and only when asked.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskReadWithdrawPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.al;
      // Lookups run al, bc, zr, z3, g5 in that order, and only the first missing one is reported.
      // If both al and z3 are absent, the message names only R.id.al.
      RTextView roundTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundTextView == null) {
        break missingId;
      }

      id = R.id.bc;
      BarlowTextView barlowTextView = ViewBindings.findChildViewById(rootView, id);
      if (barlowTextView == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing al or bc is reported before a root of the
      // wrong type can fail with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.z3;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewTaskReadWithdrawPlanBinding((ConstraintLayout) rootView, roundTextView, barlowTextView,
          rootLayout, contentLayout, imageView, textView);
    }
    // id is definitely set here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
