/*
 * Binds the R.layout.et item, an RLinearLayout root holding a FrameLayout, an RTextView, a
 * RecyclerView, a MagicIndicator and a ViewPager2. inflate inflates detached, attaches on request
 * and delegates to bind. bind resolves the five children by id in field order and fills
 * rLinearLayout from the root itself. If any lookup fails, it throws with the first missing id's
 * resource name.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemBookCityRecycleviewType1Binding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RTextView rTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RLinearLayout rLinearLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemBookCityRecycleviewType1Binding(@NonNull RLinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RTextView rTextView,
      @NonNull RecyclerView recyclerView, @NonNull RLinearLayout rLinearLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rTextView = rTextView;
    this.recyclerView = recyclerView;
    this.rLinearLayout = rLinearLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityRecycleviewType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityRecycleviewType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.et, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityRecycleviewType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.y0m;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.y0q;
      RTextView rTextView = ViewBindings.findChildViewById(rootView, id);
      if (rTextView == null) {
        break missingId;
      }

      id = R.id.kxg;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not an RLinearLayout therefore throws
      // ClassCastException after the first three children are found but before the indicator is
      // looked up.
      RLinearLayout rLinearLayout = (RLinearLayout) rootView;

      // Example: if R.id.y0m, R.id.y0q and R.id.kxg are found but R.id.O1 is absent, id holds
      // R.id.O1 at the break and the exception names it.
      id = R.id.O1;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v5;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemBookCityRecycleviewType1Binding((RLinearLayout) rootView, frameLayout,
          rTextView, recyclerView, rLinearLayout, magicIndicator, viewPager);
    }
    // Only reached by a break, so id still holds the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
