/*
 * Binds R.layout.fm, a ConstraintLayout root with six required children: a HorizontalScrollView,
 * an image, a GridLayout and three text views, plus container, which is the root itself. Both
 * inflate overloads lead into bind, which resolves each child by id in a fixed order and builds
 * the binding only when all six are present. Ids shared with other bindings carry other types
 * there, for example R.id.z3 is a bare View elsewhere but an image here, which works because every
 * lookup is confined to this root.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemCategoryBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView countText;

  private ItemCategoryBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView nameText,
      @NonNull GridLayout gridLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.container = container;
    this.imageView = imageView;
    this.nameText = nameText;
    this.gridLayout = gridLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBookBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The first missing child wins: id is reassigned before each lookup, so if R.id.xe, R.id.z3
    // and R.id.bbd are found but R.id.xab is not, the block exits with id equal to R.id.xab and
    // that name goes into the message.
    missingId: {
      id = R.id.xe;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing R.id.xe is reported first, and a
      // non-ConstraintLayout root throws ClassCastException only after R.id.xe was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.z3;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xab;
      // Each cast assumes the type this layout declares; a view of another type under the same id
      // throws ClassCastException rather than the missing-id exception.
      GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.zaq;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemCategoryBookBinding((ConstraintLayout) rootView, scrollView, container,
          imageView, nameText, gridLayout, subtitleText, countText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
