/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach its six required child views without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by ID and fails fast with the
 * missing resource name. bind can also wrap a view that was inflated elsewhere. Every field is
 * final and set once in the private constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundRelativeLayout;
import com.renrilio.ninenine.R;

public final class ItemDramaPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundRelativeLayout roundContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDramaPlayBinding(@NonNull FrameLayout rootView, @NonNull TextView badgeText,
      @NonNull FrameLayout container, @NonNull ImageView posterImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RoundRelativeLayout roundContainer) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.container = container;
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.roundContainer = roundContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout params from XML; use the
    // three-argument form when the view is going into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params suited to
    // the parent without adding the view; the add is done explicitly below. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaPlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // id set to the ID being searched for. Lookups run in field order, so only the first absent
    // view is reported: if bbc is found but cdo is not, the message names cdo.
    missingId: {
      id = R.id.bbc;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.cdo;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.y0n;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.yaa;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // IDs are looked up only beneath rootView, so the same ID can name a view with a different
      // role in another layout.
      id = R.id.D3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.E3;
      RoundRelativeLayout roundContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundContainer == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ItemDramaPlayBinding((FrameLayout) rootView, badgeText, container, posterImage,
          titleText, subtitleText, roundContainer);
    }
    // Turns the numeric ID into its full resource name, so the exception points at the entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
