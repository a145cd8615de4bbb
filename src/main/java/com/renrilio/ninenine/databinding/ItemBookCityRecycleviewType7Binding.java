/*
 * Binds item_book_city_recycleview_type7, a LinearLayout root holding a title text, a "more" text
 * and a nested RecyclerView. inflate hands its root to bind. bind resolves book_city_card_title,
 * book_city_card_more and kxh in that order and throws for the first one it cannot find.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_book_city_recycleview_type7. */
public final class ItemBookCityRecycleviewType7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView moreAction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by bind, with three non-null views.
   */
  private ItemBookCityRecycleviewType7Binding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView moreAction, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.moreAction = moreAction;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityRecycleviewType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityRecycleviewType7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_city_recycleview_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityRecycleviewType7Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break leaves the missing ID behind.
    int id;
    missingId: {
      id = R.id.book_city_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.book_city_card_more;
      TextView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the kxh RecyclerView found here is this row's own,
      // even when other inflated layouts use the same ID.
      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemBookCityRecycleviewType7Binding((LinearLayout) rootView, title, moreAction, recyclerView);
    }
    // For example, a tree missing book_city_card_more passes the title lookup, and the message
    // names book_city_card_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
