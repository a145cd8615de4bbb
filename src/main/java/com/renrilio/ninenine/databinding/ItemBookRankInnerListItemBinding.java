/*
 * Binds the LinearLayout root of layout R.layout.fc and its four id-bearing children, an ImageView
 * and three TextViews. It looks up R.id.dc, R.id.dg, R.id.bbc and R.id.yzi in that order. These
 * are the same ids, mapped to the same fields, as in ItemBookHotSearchBinding, so both layouts
 * expose the same field names for the same ids.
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

public final class ItemBookRankInnerListItemBinding implements ViewBinding {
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

  /**
   * Not found by id: it is the root itself, so container and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private ItemBookRankInnerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView rankText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.rankText = rankText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRankInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRankInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root, not parent, reaches bind. The addView call below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookRankInnerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dc;
      // findChildViewById searches below rootView, not rootView itself. A null here ends the
      // lookups early.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dg;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bbc;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.yzi;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // four ids were found.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemBookRankInnerListItemBinding((LinearLayout) rootView, icon, titleText,
          authorText, rankText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
