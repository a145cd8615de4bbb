/*
 * Binds the catalog dialog layout to typed references for its back button, header, list, divider,
 * fast scroller and text views. A caller either inflates the layout with one of the inflate
 * overloads, which both end in bind, or passes an existing view tree straight to bind. bind looks
 * up each child by ID in a fixed order and builds the object only when every lookup succeeds, so
 * each public field is non-null afterwards. All fields are final and set once in the private
 * constructor, so a binding always refers to the single view tree it was built from.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.widget.RecyclerFastScroller;
import com.renrilio.ninenine.R;

public final class DialogFragmentCatalogBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; it is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerFastScroller fastScroller;

  @NonNull
  public final AppCompatTextView countText;

  private DialogFragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView headerImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RecyclerFastScroller fastScroller, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fastScroller = fastScroller;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the layout's own root comes back rather
    // than parent; parent only supplies layout parameters here, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.bw, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the lookups stop at the first null, so leaving the
    // block keeps the ID of the first missing view. For example, if backButton is found but
    // container is not, id is still R.id.zq when control reaches the throw.
    missingId: {
      id = R.id.yg;
      // The target type is inferred from the declared variable, so a view with this ID of another
      // class fails the assignment with a ClassCastException instead of reaching the missing-ID
      // message.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.zq;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.zr;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cct;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.yzn;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.axf;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast assumes the layout's root is
      // a ConstraintLayout; any other root type fails here with a ClassCastException.
      return new DialogFragmentCatalogBinding((ConstraintLayout) rootView, backButton, container,
          recyclerView, divider, headerLayout, headerImage, titleText, subtitleText, fastScroller,
          countText);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
