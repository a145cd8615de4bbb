/*
 * Binds item_book_city_recycleview_type4_header, a FrameLayout root with one ImageView child.
 * inflate passes the inflated root to bind, which either returns a binding holding that image or
 * throws a NullPointerException naming book_city_header_image.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_book_city_recycleview_type4_header. */
public final class ItemBookCityRecycleviewType4HeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Reached only from bind with a non-null image.
   */
  private ItemBookCityRecycleviewType4HeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityRecycleviewType4HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityRecycleviewType4HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_city_recycleview_type4_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityRecycleviewType4HeaderBinding bind(@NonNull View rootView) {
    // With only one lookup, id can only hold book_city_header_image when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.book_city_header_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemBookCityRecycleviewType4HeaderBinding((FrameLayout) rootView, image);
    }
    // getResourceName gives the full resource name, so the message names book_city_header_image
    // rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
