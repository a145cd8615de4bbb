/*
 * Binds one inflated layout to typed fields. `inflate` builds the view tree from R.layout.f9 and
 * passes it to `bind`, which looks up each required child by id in a fixed order and stops at the
 * first missing one. The root is also exposed as `container`, so `rootView` and `container` always
 * refer to the same RLinearLayout. Every field is final and is set once by the private
 * constructor.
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

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemItemContinuousLoginTaskBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RLinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descText;

  private ItemItemContinuousLoginTaskBinding(@NonNull RLinearLayout rootView, @NonNull TextView labelText,
      @NonNull RLinearLayout container, @NonNull ImageView iconImage, @NonNull TextView descText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.container = container;
    this.iconImage = iconImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemContinuousLoginTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemContinuousLoginTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot false lets the inflater take layout params from it
    // without adding the view, so `bind` receives the inflated root itself. If `attachToParent` is
    // true, `parent` must be non-null or `addView` throws NullPointerException.
    View root = inflater.inflate(R.layout.f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemContinuousLoginTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while `id` still holds the id being sought, so the
    // exception below names the first missing view. For example, if `labelText` is found but
    // `iconImage` is null, `id` stays at R.id.V0.
    missingId: {
      id = R.id.bbc;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // `container` needs no lookup because it is the root cast to RLinearLayout. If the layout
      // root is another type, this cast throws ClassCastException.
      RLinearLayout container = (RLinearLayout) rootView;

      id = R.id.V0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ItemItemContinuousLoginTaskBinding((RLinearLayout) rootView, labelText, container,
          iconImage, descText);
    }
    // This line is reached only through a `break`. `getResourceName` turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
