/*
 * Binds a list page rooted in a LinearLayout, gathering a RecyclerView, a SmartRefreshLayout with
 * its ClassicsFooter, a StateLayout, three TagFilterView fields and several text and container
 * views. inflate creates the layout and hands its root to bind, which looks up each child in a
 * fixed order and constructs the binding only when all are present. A missing child ends the
 * lookups at once with a NullPointerException naming its resource, so a returned binding has every
 * field non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.TagFilterView;
import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookCateSecondPageBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Held as its concrete ClassicsFooter type, so the view under its id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The three filter fields share the TagFilterView type but have separate ids, looked up one
   * after another in bind.
   */
  @NonNull
  public final TagFilterView firstFilter;

  @NonNull
  public final TagFilterView secondFilter;

  @NonNull
  public final TagFilterView thirdFilter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Private; bind is its only caller and has already null-checked every argument, so the
   * constructor just stores them.
   */
  private ActivityBookCateSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookList, @NonNull ImageView emptyIcon,
      @NonNull ClassicsFooter footer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText,
      @NonNull StateLayout stateLayout, @NonNull TagFilterView firstFilter,
      @NonNull TagFilterView secondFilter, @NonNull TagFilterView thirdFilter,
      @NonNull LinearLayout filterLayout, @NonNull TextView countText,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.emptyIcon = emptyIcon;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.stateLayout = stateLayout;
    this.firstFilter = firstFilter;
    this.secondFilter = secondFilter;
    this.thirdFilter = thirdFilter;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCateSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCateSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCateSecondPageBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.c9;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.xyz;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.kxs;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.kxu;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Lookups stop at the first null: if the first three succeed and R.id.d is missing, that id
      // goes into the message and the views after it are never searched.
      id = R.id.d;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.B;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.R0;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The filters are checked first, second, third in turn, and only the first absent one is
      // reported.
      id = R.id.P1;
      TagFilterView firstFilter = ViewBindings.findChildViewById(rootView, id);
      if (firstFilter == null) {
        break missingId;
      }

      id = R.id.Q1;
      TagFilterView secondFilter = ViewBindings.findChildViewById(rootView, id);
      if (secondFilter == null) {
        break missingId;
      }

      id = R.id.R1;
      TagFilterView thirdFilter = ViewBindings.findChildViewById(rootView, id);
      if (thirdFilter == null) {
        break missingId;
      }

      id = R.id.S1;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.g4;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityBookCateSecondPageBinding((LinearLayout) rootView, bookList, emptyIcon,
          footer, refreshLayout, scrollContainer, titleText, stateLayout, firstFilter,
          secondFilter, thirdFilter, filterLayout, countText, bottomLayout);
    }
    // Runs only after a break; getResourceName converts id into its resource name, and the
    // exception thrown next propagates out through inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
