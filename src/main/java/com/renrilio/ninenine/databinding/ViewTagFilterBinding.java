/*
 * Binds a tag-filter layout whose views are inflated into a required parent, exposing that parent
 * as the root together with six typed children, including a RecyclerView. inflate attaches the
 * inflated children directly to the parent and binds the parent. bind then resolves each child by
 * id in order, failing at the first one that is absent.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewTagFilterBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RecyclerView tagList;

  private ViewTagFilterBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull TextView titleText, @NonNull LinearLayout container,
      @NonNull LinearLayout tagLayout, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.titleText = titleText;
    this.container = container;
    this.tagLayout = tagLayout;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the inflated views have nowhere else to be added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views to parent, which is why parent, and not
    // the returned view, goes to bind.
    inflater.inflate(R.layout.aal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTagFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Lookup order decides which id is reported. For example, if both titleText and label are
    // missing, titleText is checked first and is the one named.
    missingId: {
      id = R.id.bb7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.kxh;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.kxi;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.F1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.K1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.L1;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is passed through uncast, because this binding's root type is View.
      return new ViewTagFilterBinding(rootView, icon, label, titleText, container, tagLayout, tagList);
    }
    // id holds the id of the lookup that broke out of the block, and its name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
