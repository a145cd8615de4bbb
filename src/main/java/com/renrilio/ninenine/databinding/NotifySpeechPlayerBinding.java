/*
 * Binds the views of one inflated layout into public fields, reached through either inflate or
 * bind. bind looks up seven child views by id and uses the root itself as controlsLayout, so
 * getRoot and controlsLayout return the same RelativeLayout. Any missing id stops bind with a
 * NullPointerException naming that id.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class NotifySpeechPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the root twice, once as rootView and once as controlsLayout, so both fields hold
   * the same object.
   */
  private NotifySpeechPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout controlsLayout,
      @NonNull ImageView previousButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView nextButton, @NonNull ImageView closeButton,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.controlsLayout = controlsLayout;
    this.durationText = durationText;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySpeechPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySpeechPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySpeechPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the failed lookup's id. For example, if the title and
    // subtitle are found but the previous button is not, id holds the previous button's id when
    // the throw below runs.
    missingId: {
      id = R.id.al;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xo;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // controlsLayout is the root itself rather than a looked-up child, so no id check applies.
      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException even if a later child is also missing.
      RelativeLayout controlsLayout = (RelativeLayout) rootView;

      id = R.id.z3;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.z0f;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.axw;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bxb;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.u3;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new NotifySpeechPlayerBinding(controlsLayout, titleText, subtitleText, controlsLayout,
          previousButton, playPauseButton, nextButton, closeButton, durationText);
    }
    // Reached only through a break above; builds the message from the resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
