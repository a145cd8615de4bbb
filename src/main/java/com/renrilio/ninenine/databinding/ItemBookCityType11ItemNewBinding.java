/*
 * Binds item_book_city_type11_item_new: a LinearLayout root with a nested container, a rank text,
 * a cover image, a name, a category and a hot text. inflate inflates the layout and delegates to
 * bind. bind resolves the six rank_column IDs in field order and builds the binding only when all
 * six exist. Otherwise it throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_book_city_type11_item_new. */
public final class ItemBookCityType11ItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by rank_column_container, not the root itself, so it may differ from
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView hotText;

  /**
   * Only bind calls this, with six non-null views.
   */
  private ItemBookCityType11ItemNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView rankText, @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView category, @NonNull TextView hotText) {
    this.rootView = rootView;
    this.container = container;
    this.rankText = rankText;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.category = category;
    this.hotText = hotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityType11ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityType11ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_book_city_type11_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityType11ItemNewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a break leaves it at the missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root only, so rank_column_container must belong to a
      // descendant, not to the root view.
      id = R.id.rank_column_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rank_column_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rank_column_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.rank_column_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.rank_column_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.rank_column_hot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemBookCityType11ItemNewBinding((LinearLayout) rootView, container, rankText, bookCover, bookName, category, hotText);
    }
    // For example, if rank_column_cover is missing, the container and rank lookups pass, and the
    // message names rank_column_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
