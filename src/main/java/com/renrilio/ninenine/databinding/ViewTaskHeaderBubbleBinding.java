/*
 * Binds a task-header bubble layout with a ConstraintLayout root, one text view for coins and
 * three image views. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and pass the root to bind. bind resolves the four children in a fixed order and
 * raises a NullPointerException naming the first resource id it cannot find.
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

public final class ViewTaskHeaderBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coins;

  @NonNull
  public final AppCompatImageView days;

  @NonNull
  public final AppCompatImageView days2;

  @NonNull
  public final AppCompatImageView dog;

  private ViewTaskHeaderBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coins, @NonNull AppCompatImageView days,
      @NonNull AppCompatImageView days2, @NonNull AppCompatImageView dog) {
    this.rootView = rootView;
    this.coins = coins;
    this.days = days;
    this.days2 = days2;
    this.dog = dog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskHeaderBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskHeaderBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching is left to the explicit addView that follows. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskHeaderBubbleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // A failed check breaks out of this block, skipping the constructor. For example, if days2 is
    // missing, coins and days have already been found, and id holds the days2 id when the throw
    // runs.
    missingId: {
      id = R.id.fl;
      AppCompatTextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.fo;
      AppCompatImageView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.fs;
      AppCompatImageView days2 = ViewBindings.findChildViewById(rootView, id);
      if (days2 == null) {
        break missingId;
      }

      id = R.id.ys;
      AppCompatImageView dog = ViewBindings.findChildViewById(rootView, id);
      if (dog == null) {
        break missingId;
      }

      // This is reached only when all four lookups are non-null. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ViewTaskHeaderBubbleBinding((ConstraintLayout) rootView, coins, days, days2, dog);
    }
    // The id of the failed lookup is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
