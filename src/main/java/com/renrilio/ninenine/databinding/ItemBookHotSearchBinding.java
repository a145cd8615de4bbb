/*
 * Gives typed access to the views of layout R.layout.fb: a LinearLayout root with one ImageView
 * and three TextViews. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all of them are found.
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

public final class ItemBookHotSearchBinding implements ViewBinding {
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
   * Same object as rootView, because bind casts the one root view for both.
   */
  @NonNull
  public final LinearLayout container;

  private ItemBookHotSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ItemBookHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root stays the layout's own root for bind, and
    // parent only supplies layout params. Attaching happens through addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHotSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing id, which the
    // error below reports.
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

      LinearLayout container = (LinearLayout) rootView;

      return new ItemBookHotSearchBinding((LinearLayout) rootView, icon, titleText, authorText,
          rankText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above gives the id's full package:type/entry name, so the message names the
    // missing view instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
