/*
 * Wraps a popup layout that holds seven speed option text views, so callers reach each option as a
 * typed field instead of calling findViewById. Both inflate overloads end in bind. bind looks up
 * the seven views in a fixed order and builds the binding only when every one is found; otherwise
 * it throws a NullPointerException naming the first absent id. The root must be a LinearLayout
 * because bind casts it.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class PopupDramaSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView speedOption1;

  @NonNull
  public final TextView speedOption2;

  @NonNull
  public final TextView speedOption3;

  @NonNull
  public final TextView speedOption4;

  @NonNull
  public final TextView speedOption5;

  @NonNull
  public final TextView speedOption6;

  @NonNull
  public final TextView speedOption7;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private PopupDramaSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView speedOption1,
      @NonNull TextView speedOption2, @NonNull TextView speedOption3,
      @NonNull TextView speedOption4, @NonNull TextView speedOption5,
      @NonNull TextView speedOption6, @NonNull TextView speedOption7) {
    this.rootView = rootView;
    this.speedOption1 = speedOption1;
    this.speedOption2 = speedOption2;
    this.speedOption3 = speedOption3;
    this.speedOption4 = speedOption4;
    this.speedOption5 = speedOption5;
    this.speedOption6 = speedOption6;
    this.speedOption7 = speedOption7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDramaSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDramaSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is false so
    // the inflater does not add it, leaving that to the step below.
    View root = inflater.inflate(R.layout.y8, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view rather than returning a partial binding.
   */
  @NonNull
  public static PopupDramaSpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id it just tried. For example, if the third option is absent, id is R.id.B0 at
    // the break, and options four to seven are never searched.
    missingId: {
      id = R.id.w0;
      TextView speedOption1 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption1 == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView speedOption2 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption2 == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView speedOption3 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption3 == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView speedOption4 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption4 == null) {
        break missingId;
      }

      id = R.id.D0;
      TextView speedOption5 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption5 == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView speedOption6 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption6 == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView speedOption7 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupDramaSpeedBinding((LinearLayout) rootView, speedOption1, speedOption2,
          speedOption3, speedOption4, speedOption5, speedOption6, speedOption7);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
