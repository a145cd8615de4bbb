/*
 * Inflates layout R.layout.zs, or binds an existing root, and exposes three required child icons
 * plus the root itself as typed fields. inflate always hands its root to bind, which checks the
 * children in order and builds the instance only when all of them are present.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewFloatSpeechStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatImageView waveIcon;

  private ViewFloatSpeechStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView micIcon, @NonNull AppCompatImageView waveIcon,
      @NonNull ConstraintLayout statusContainer, @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.waveIcon = waveIcon;
    this.statusContainer = statusContainer;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatSpeechStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatSpeechStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatSpeechStatusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each search so that the throw below reports the first absent view.
    // For example, it reports R.id.yg if micIcon was found but waveIcon was not.
    missingId: {
      id = R.id.al;
      AppCompatImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView waveIcon = ViewBindings.findChildViewById(rootView, id);
      if (waveIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the container is the root view cast to
      // ConstraintLayout. A root of another type therefore throws ClassCastException at this
      // point, before closeIcon is searched.
      ConstraintLayout statusContainer = (ConstraintLayout) rootView;

      id = R.id.z3;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new ViewFloatSpeechStatusBinding((ConstraintLayout) rootView, micIcon, waveIcon,
          statusContainer, closeIcon);
    }
    // Only reachable by break; getResourceName returns the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
