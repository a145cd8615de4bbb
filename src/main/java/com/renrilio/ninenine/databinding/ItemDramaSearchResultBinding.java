/*
 * Binds a layout whose root is a RoundLinearLayout and exposes five required child views. inflate
 * creates the tree and delegates to bind, which locates each child by ID in a fixed order. The
 * binding is built only once all five lookups succeed; otherwise a NullPointerException names the
 * first missing ID. The root and the container field share a type but come from separate sources:
 * one is the view passed in, the other is found by R.id.cdl.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundLinearLayout;
import com.renrilio.ninenine.R;

public final class ItemDramaSearchResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete type, so callers can use the round-corner layout API
   * without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * Same class as the root but a separate view found by its own ID; changing one does not change
   * the other.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  /**
   * Private constructor, so a binding can only exist with all five children found.
   */
  private ItemDramaSearchResultBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull RoundLinearLayout container,
      @NonNull TextView subtitleText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so root layout params from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and honoured by the explicit addView below; parent
    // must not be null when it is true.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaSearchResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // A break leaves id holding the ID that failed, and the code after the block uses it to build
    // the error. Order matters: if z5 is missing, abf and the IDs after it are never searched.
    missingId: {
      id = R.id.z5;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.abf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cdl;
      RoundLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The unchecked cast means a root of any other view type fails with ClassCastException
      // rather than the missing-view message.
      return new ItemDramaSearchResultBinding((RoundLinearLayout) rootView, coverImage, titleText,
          container, subtitleText, tagText);
    }
    // Resolves the failed ID to its resource name, such as a package:id/name string, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
