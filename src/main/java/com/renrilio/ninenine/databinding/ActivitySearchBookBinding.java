/*
 * Binds the search layout R.layout.ay, rooted in a RelativeLayout, to fields for a back image, an
 * action text, a clear image, a search RelativeLayout and an HWEditText input. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves the five children by
 * id one after another. A child that cannot be found stops bind with a NullPointerException
 * carrying that child's resource name, so no instance is built with a missing view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.HWEditText;

public final class ActivitySearchBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final HWEditText searchInput;

  private ActivitySearchBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView actionText, @NonNull ImageView clearImage,
      @NonNull RelativeLayout searchLayout, @NonNull HWEditText searchInput) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.actionText = actionText;
    this.clearImage = clearImage;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so the method returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.ay, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      // This is the first lookup: if R.id.xyz is absent, id keeps that value and the message names
      // it without the other four being checked.
      id = R.id.xyz;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.k;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.m;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.p;
      // The generic return of findChildViewById is cast to HWEditText on assignment, so a view of
      // another class under R.id.p throws ClassCastException here instead of breaking out.
      HWEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, only after all five children were found.
      return new ActivitySearchBookBinding((RelativeLayout) rootView, backImage, actionText,
          clearImage, searchLayout, searchInput);
    }
    // Resolves the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
