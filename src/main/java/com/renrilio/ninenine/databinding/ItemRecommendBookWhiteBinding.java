/*
 * Wraps an inflated or existing item_recommend_book_white layout and exposes its cover image and
 * three text views as final fields, so callers can reach them without searching the view tree
 * again. Both inflate overloads end in bind, which looks up each child by ID and either builds the
 * holder or throws, so a returned instance never holds a null view.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ItemRecommendBookWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView longIntro;

  private ItemRecommendBookWhiteBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView category, @NonNull AppCompatTextView longIntro) {
    this.rootView = rootView;
    // container is the root object itself, not a looked-up child, because
    // ViewBindings.findChildViewById searches only below the root.
    this.container = rootView;
    this.cover = cover;
    this.bookName = bookName;
    this.category = category;
    this.longIntro = longIntro;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBookWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBookWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams of the parent's type
    // for the root, while adding it is left to the lines below; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_recommend_book_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBookWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when the first null breaks out, id
    // still names that view for the message below.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.book_name;
      AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.long_intro;
      AppCompatTextView longIntro = ViewBindings.findChildViewById(rootView, id);
      if (longIntro == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here, after all four children were found.
      return new ItemRecommendBookWhiteBinding((LinearLayoutCompat) rootView, cover, bookName, category, longIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
