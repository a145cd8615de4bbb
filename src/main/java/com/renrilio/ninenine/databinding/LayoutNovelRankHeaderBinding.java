/*
 * Holds typed references to a header layout whose root is a ConstraintLayout containing two image
 * views, a plain View, a MagicIndicator and a RelativeLayout. inflate builds the tree and passes
 * its root to bind, and bind may also be called on an existing view. bind looks up the five
 * children in order and throws a NullPointerException naming the first one absent, so a returned
 * binding has every field set. The content field is the root itself.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutNovelRankHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RelativeLayout tabContainer;

  private LayoutNovelRankHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ConstraintLayout content,
      @NonNull View dividerView, @NonNull ImageView rankIcon,
      @NonNull MagicIndicator tabIndicator, @NonNull RelativeLayout tabContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.content = content;
    this.dividerView = dividerView;
    this.rankIcon = rankIcon;
    this.tabIndicator = tabIndicator;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.ys, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelRankHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when more than one child is missing; this
      // one comes first.
      id = R.id.a1f;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.a1k;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      // content comes from the root without a lookup, between two searches; a non-ConstraintLayout
      // root throws ClassCastException here, and id still holds the previous ID.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.axu;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The MagicIndicator is cast on assignment, so a view with this ID of another class throws
      // ClassCastException rather than being reported as missing.
      id = R.id.O1;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.v3;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root is passed both as the private root and as content, so both refer to one view.
      return new LayoutNovelRankHeaderBinding((ConstraintLayout) rootView, backgroundImage,
          content, dividerView, rankIcon, tabIndicator, tabContainer);
    }
    // After a failed lookup, id holds the ID that returned null, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
