/*
 * Binds a layout with a ConstraintLayout root to a RecyclerView, two AppCompatImageViews, a title
 * AppCompatTextView, an inner ConstraintLayout, a SuperSwipeRefreshLayout and an included
 * sub-layout wrapped in ViewBookshelfEmptyBinding. inflate builds the tree from R.layout.dk and
 * hands it to bind. bind resolves each piece in order, and the root doubles as contentLayout. Only
 * a complete set yields an instance.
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

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.pulllist.SuperSwipeRefreshLayout;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView bookshelfList;

  @NonNull
  public final ViewBookshelfEmptyBinding emptyView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  private FragmentBookshelfBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView emptyIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView bookshelfList, @NonNull ViewBookshelfEmptyBinding emptyView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout toolbarLayout, @NonNull SuperSwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyIcon = emptyIcon;
    this.contentLayout = contentLayout;
    this.bookshelfList = bookshelfList;
    this.emptyView = emptyView;
    this.addIcon = addIcon;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dk, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.yg;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // contentLayout is the root cast directly, in between the lookups. A root of another type
      // throws ClassCastException here, after R.id.yg has already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      RecyclerView bookshelfList = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfList == null) {
        break missingId;
      }

      id = R.id.bce;
      // This view is found as a plain View and then wrapped, because the field holds the nested
      // binding rather than the view itself.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the sub-layout leaves its own child checks to ViewBookshelfEmptyBinding.bind. No
      // break follows it, so anything that call throws passes straight out instead of being
      // reported through the id message below.
      ViewBookshelfEmptyBinding binding_emptyView = ViewBookshelfEmptyBinding.bind(emptyView);

      id = R.id.des;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.c1g;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cxb;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.kxr;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so rootLayout and contentLayout are the same object.
      return new FragmentBookshelfBinding((ConstraintLayout) rootView, emptyIcon, contentLayout,
          bookshelfList, binding_emptyView, addIcon, titleText, toolbarLayout, refreshLayout);
    }
    // id names the last lookup attempted; the nested bind above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
