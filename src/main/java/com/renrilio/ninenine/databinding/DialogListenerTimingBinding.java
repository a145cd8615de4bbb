/*
 * Binds the close icon and six timer entries of that layout to typed fields. inflate builds the
 * view tree and delegates to bind, which resolves the seven ids in the order the fields are
 * declared. The binding is constructed only if every lookup succeeds, so callers never see a null
 * field. A layout missing any of these ids throws a NullPointerException naming the first absent
 * one.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/**
 * Holds the views of R.layout.dialog_listener_timing, the listener's sleep-timer choices.
 */
public final class DialogListenerTimingBinding implements ViewBinding {
  /**
   * getRoot also returns this object, and the cast in bind requires the layout's outermost view to
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView timingMinus2;

  @NonNull
  public final AppCompatTextView timingMinus1;

  @NonNull
  public final AppCompatTextView timing10;

  @NonNull
  public final AppCompatTextView timing30;

  @NonNull
  public final AppCompatTextView timing60;

  @NonNull
  public final AppCompatTextView timing90;

  private DialogListenerTimingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView timingMinus2, @NonNull AppCompatTextView timingMinus1, @NonNull AppCompatTextView timing10, @NonNull AppCompatTextView timing30, @NonNull AppCompatTextView timing60, @NonNull AppCompatTextView timing90) {
    this.rootView = rootView;
    this.close = close;
    this.timingMinus2 = timingMinus2;
    this.timingMinus1 = timingMinus1;
    this.timing10 = timing10;
    this.timing30 = timing30;
    this.timing60 = timing60;
    this.timing90 = timing90;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ width and height on the XML root have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenerTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. Attaching is done on
    // the next lines, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_listener_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenerTimingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out here with id still set, skipping the return.
    missingId: {
      id = R.id.listener_timing_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.listener_timing_minus2;
      AppCompatTextView timingMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (timingMinus2 == null) {
        break missingId;
      }

      id = R.id.listener_timing_minus1;
      AppCompatTextView timingMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (timingMinus1 == null) {
        break missingId;
      }

      id = R.id.listener_timing_10;
      AppCompatTextView timing10 = ViewBindings.findChildViewById(rootView, id);
      if (timing10 == null) {
        break missingId;
      }

      id = R.id.listener_timing_30;
      AppCompatTextView timing30 = ViewBindings.findChildViewById(rootView, id);
      if (timing30 == null) {
        break missingId;
      }

      id = R.id.listener_timing_60;
      AppCompatTextView timing60 = ViewBindings.findChildViewById(rootView, id);
      if (timing60 == null) {
        break missingId;
      }

      id = R.id.listener_timing_90;
      AppCompatTextView timing90 = ViewBindings.findChildViewById(rootView, id);
      if (timing90 == null) {
        break missingId;
      }

      // All seven views have been found at this point; only the root cast can still fail.
      return new DialogListenerTimingBinding((LinearLayoutCompat) rootView, close, timingMinus2, timingMinus1, timing10, timing30, timing60, timing90);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
