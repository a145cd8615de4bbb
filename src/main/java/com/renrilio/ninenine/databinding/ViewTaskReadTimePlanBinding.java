/*
 * Binds the views of layout R.layout.aao to typed fields so callers can reach them without their
 * own lookups. inflate builds the view tree and passes it to bind, which finds five required
 * children by id and uses the root itself as a sixth. If any lookup returns null, bind throws with
 * that view's resource name instead of returning, so every field of a constructed binding is
 * non-null.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.RoundProgressView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

import net.ralterio.kit.view.FakeBoldTextView;

public final class ViewTaskReadTimePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Same object as rootView: bind takes both from the one root view, and this one is public.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundProgressView progressView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FakeBoldTextView boldTextView;

  @NonNull
  public final RTextView roundTextView;

  private ViewTaskReadTimePlanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundProgressView progressView,
      @NonNull AppCompatImageView iconView, @NonNull FakeBoldTextView boldTextView,
      @NonNull RTextView roundTextView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.iconView = iconView;
    this.boldTextView = boldTextView;
    this.roundTextView = roundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskReadTimePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams come from a container and nothing is attached, so the
    // caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskReadTimePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view. If attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.aao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskReadTimePlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.cx;
      // id is set before each lookup, so a null result breaks out with id still holding that
      // view's id. For example, if cx is found but zad is not, the message names R.id.zad.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.zad;
      RoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.T0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.U0;
      FakeBoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      id = R.id.Z0;
      RTextView roundTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundTextView == null) {
        break missingId;
      }

      return new ViewTaskReadTimePlanBinding((ConstraintLayout) rootView, frameContainer, rootLayout,
          progressView, iconView, boldTextView, roundTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
