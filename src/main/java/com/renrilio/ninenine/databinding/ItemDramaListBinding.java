/*
 * Gives typed access to the R.layout.fx tree: a ConstraintLayout root with a label, a cover image,
 * an info text, a mark image and an action text. inflate builds the tree and passes its root to
 * bind. bind searches the five ids in order and returns a filled instance or throws, naming the
 * first absent id.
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

public final class ItemDramaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatImageView markImage;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Three text parameters and two image parameters share types, so the argument order must match
   * the call at the end of bind.
   */
  private ItemDramaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatImageView markImage,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.markImage = markImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. addView below attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the lookup that failed; success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.al;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.z3;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.y0v;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // For example, with the label, cover and info found but no R.id.s, the break leaves id at
      // R.id.s and R.id.u is never searched.
      id = R.id.s;
      AppCompatImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.u;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a wrong root type surfaces as
      // ClassCastException only in that case.
      return new ItemDramaListBinding((ConstraintLayout) rootView, labelText, coverImage, infoText,
          markImage, actionText);
    }
    // The message names the resource; an id these resources do not know makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
