/*
 * Binds layout R.layout.fd, a LinearLayout root with an ImageView and five TextViews, to final
 * fields. bind checks six ids in order: R.id.dc, R.id.dg, R.id.bbb, R.id.bbc, R.id.yzi and
 * R.id.zaz. It stops at the first one that is missing, and only a full set yields an instance. The
 * inflate overloads differ only in whether a parent takes part.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBookRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView badgeText;

  private ItemBookRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView rankText,
      @NonNull TextView countText, @NonNull LinearLayout container, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.rankText = rankText;
    this.countText = countText;
    this.container = container;
    this.badgeText = badgeText;
  }

  /**
   * Returns the LinearLayout passed to bind, the same object as container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dc;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dg;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Here authorText comes from R.id.bbb and R.id.bbc fills rankText. In
      // ItemBookHotSearchBinding, R.id.bbc fills authorText instead.
      id = R.id.bbb;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bbc;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.yzi;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type fails with
      // ClassCastException before R.id.zaz is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.zaz;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new ItemBookRankItemBinding((LinearLayout) rootView, icon, titleText, authorText,
          rankText, countText, container, badgeText);
    }
    // Reached only by a break, so id is the first id in the sequence that was not found. For
    // example, it is R.id.bbb if the icon and title were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
