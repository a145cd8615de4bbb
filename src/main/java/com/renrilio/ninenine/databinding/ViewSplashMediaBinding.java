/*
 * Binds a splash-media layout whose ConstraintLayout root is also exposed as container, holding
 * typed references to six children: text, icons and a FrameLayout. inflate builds the layout
 * detached, attaches it to the parent when asked, and delegates to bind. bind checks the children
 * in a fixed order and throws on the first missing id, so a successful return guarantees that
 * every field is set.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewSplashMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * This is the root itself, taken from the cast in bind rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout media;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView labelIcon;

  private ViewSplashMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView badge,
      @NonNull AppCompatTextView caption, @NonNull ConstraintLayout container,
      @NonNull FrameLayout media, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView labelIcon) {
    this.rootView = rootView;
    this.logo = logo;
    this.badge = badge;
    this.caption = caption;
    this.container = container;
    this.media = media;
    this.label = label;
    this.labelIcon = labelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back unattached. addView runs only when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.aak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // The breaks leave this block with id holding the id of the lookup that failed. Control then
    // drops to the throw, bypassing the return.
    missingId: {
      // The cast happens before any id lookup, so a root of the wrong type fails with a
      // ClassCastException before any child is checked. Here id is not yet assigned, but every
      // break path assigns it first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.z2;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.axt;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.u5;
      FrameLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // This point is reached only after all six lookups have succeeded. The arguments are passed
      // in constructor order, not in lookup order.
      return new ViewSplashMediaBinding((ConstraintLayout) rootView, logo, badge, caption, container,
          media, label, labelIcon);
    }
    // The numeric id is converted into a readable resource name, which is then put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
