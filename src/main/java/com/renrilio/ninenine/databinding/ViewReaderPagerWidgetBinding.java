/*
 * Binds an inflated widget layout with a ConstraintLayout root, one required text view and one
 * required image view. bind checks the text view before the image view, then exposes the root
 * twice, through getRoot and through container.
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

public final class ViewReaderPagerWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Always the same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  private ViewReaderPagerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderPagerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderPagerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the widget root, not the parent, so bind receives the
    // view it must cast; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.z9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderPagerWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.bc;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another type therefore passes
      // the lookups and then throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewReaderPagerWidgetBinding((ConstraintLayout) rootView, titleText, iconImage,
          container);
    }
    // With both children missing, the message names only R.id.bc, since the block exits at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
