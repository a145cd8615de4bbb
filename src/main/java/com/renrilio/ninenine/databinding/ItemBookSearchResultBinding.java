/*
 * Binds layout R.layout.fe, a LinearLayout root holding an ImageView, four TextViews and a
 * RecyclerView, to typed fields. bind fetches six children by id in order and throws on the first
 * absent one, so a constructed instance never has a null field. The RecyclerView is only found and
 * stored; no adapter or layout manager is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBookSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  /**
   * Looked up like the TextViews. The generic findChildViewById result is assigned to
   * RecyclerView, so a view of another type under R.id.kxh fails with ClassCastException rather
   * than null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView badgeText;

  private ItemBookSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView countText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.container = container;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. The
    // attachToParent flag is honoured only by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dc;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // In this layout titleText reads R.id.df and R.id.dg goes to authorText. The other item
      // bindings give R.id.dg to titleText.
      id = R.id.df;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dg;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is the root cast again, so it needs no lookup and can never be the missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.zaz;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new ItemBookSearchResultBinding((LinearLayout) rootView, icon, titleText, authorText,
          countText, recyclerView, container, badgeText);
    }
    // id holds whichever lookup broke out. For example, it is R.id.kxh when the first four views
    // exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
