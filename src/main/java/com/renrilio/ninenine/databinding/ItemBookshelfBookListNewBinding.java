/*
 * Binds layout R.layout.fh, whose root is an RConstraintLayout, to fields for two TextViews, three
 * AppCompatTextViews and two AppCompatImageViews. bind looks up seven ids in order and returns a
 * binding only when all resolve. The first gap ends the search with an exception naming that id.
 * R.id.z3, R.id.s, R.id.u and R.id.S0 also appear in ItemBookshelfBookGridBinding, and here they
 * fill coverImage, badgeImage, progressText and countText.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemBookshelfBookListNewBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so bind needs the inflated root to be that class, not just any
   * ConstraintLayout.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Same object as rootView, since both come from one cast of the root.
   */
  @NonNull
  public final RConstraintLayout container;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView countText;

  private ItemBookshelfBookListNewBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView authorText,
      @NonNull AppCompatTextView subtitleText, @NonNull RConstraintLayout container,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.progressText = progressText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBookListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBookListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind must cast. Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBookListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.de;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.dp;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast runs after three lookups succeed. A root of the wrong class is therefore
      // reported by ClassCastException only when R.id.b5, R.id.de and R.id.dp are all present.
      RConstraintLayout container = (RConstraintLayout) rootView;

      id = R.id.z3;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // R.id.u and R.id.S0 fill progressText and countText here, but titleText and authorText in
      // the grid binding.
      id = R.id.u;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.S0;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemBookshelfBookListNewBinding((RConstraintLayout) rootView, titleText,
          authorText, subtitleText, container, coverImage, badgeImage, progressText, countText);
    }
    // Reached only through a break, so id names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
