/*
 * Binds item_book_city_recycleview_type6, whose LinearLayout root holds five quick-access
 * TextViews. inflate produces the tree and delegates to bind. bind resolves
 * book_city_quick_access1 through 5 in numeric order. A binding exists only when all five are
 * present. Otherwise a NullPointerException names the lowest-numbered missing one.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_book_city_recycleview_type6. */
public final class ItemBookCityRecycleviewType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quickAccess1;

  @NonNull
  public final TextView quickAccess2;

  @NonNull
  public final TextView quickAccess3;

  @NonNull
  public final TextView quickAccess4;

  @NonNull
  public final TextView quickAccess5;

  /**
   * Private and reached only from bind, so every quickAccess field refers to a view that existed
   * under the root when bind ran.
   */
  private ItemBookCityRecycleviewType6Binding(@NonNull LinearLayout rootView, @NonNull TextView quickAccess1, @NonNull TextView quickAccess2, @NonNull TextView quickAccess3, @NonNull TextView quickAccess4, @NonNull TextView quickAccess5) {
    this.rootView = rootView;
    this.quickAccess1 = quickAccess1;
    this.quickAccess2 = quickAccess2;
    this.quickAccess3 = quickAccess3;
    this.quickAccess4 = quickAccess4;
    this.quickAccess5 = quickAccess5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityRecycleviewType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityRecycleviewType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_book_city_recycleview_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityRecycleviewType6Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that after a break it holds the first missing ID.
    int id;
    missingId: {
      // Checks stop at the first miss. For example, if both quick_access2 and quick_access4 are
      // absent, only quick_access2 is reported.
      id = R.id.book_city_quick_access1;
      TextView quickAccess1 = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess1 == null) {
        break missingId;
      }

      id = R.id.book_city_quick_access2;
      TextView quickAccess2 = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess2 == null) {
        break missingId;
      }

      id = R.id.book_city_quick_access3;
      TextView quickAccess3 = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess3 == null) {
        break missingId;
      }

      id = R.id.book_city_quick_access4;
      TextView quickAccess4 = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess4 == null) {
        break missingId;
      }

      id = R.id.book_city_quick_access5;
      TextView quickAccess5 = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess5 == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException here.
      return new ItemBookCityRecycleviewType6Binding((LinearLayout) rootView, quickAccess1, quickAccess2, quickAccess3, quickAccess4, quickAccess5);
    }
    // The resource name for id makes the message show an ID name, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
