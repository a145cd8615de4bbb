/*
 * Turns layout R.layout.dm into a holder of typed views. Its root ConstraintLayout is exposed both
 * as the private root and as the public container field. inflate creates the view tree and
 * optionally adds it to a parent. It then delegates to bind, which casts the root, finds seven
 * children by id and either constructs the holder or throws with the name of the first id it could
 * not find.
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

/**
 * Fields are final and assigned once in the private constructor; container and rootView refer to
 * the same object.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final RecyclerFastScroller fastScroller;

  /**
   * Only bind calls this, after it has checked every child view.
   */
  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView countText, @NonNull RecyclerFastScroller fastScroller) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.countText = countText;
    this.fastScroller = fastScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the root; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.dm, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so callers attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view error is possible.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order; the first null one ends the search and determines the reported
      // id.
      id = R.id.zr;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.axf;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded; rootView is passed both as the root
      // and, through container, as a public field.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, container, recyclerView,
          titleText, divider, headerLayout, iconImage, countText, fastScroller);
    }
    // id holds the last id tried; for example, if recyclerView and titleText are found but divider
    // is not, the message names R.id.cct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
