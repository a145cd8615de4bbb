/*
 * Wraps an item_typeface layout as final fields: a pair of icons, three text views and a progress
 * bar. Inflation goes through bind, which requires every listed child to exist and throws a
 * NullPointerException naming the first that does not. Callers then read and update those views
 * directly for as long as the root view lives.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/**
 * Holds the views of R.layout.item_typeface, one font row of the typeface list; the root doubles as content.
 */
public final class ItemTypefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final AppCompatImageView unselectedIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind supplies the same object for rootView and content, because ViewBindings.findChildViewById
   * only searches below the root and could not return the root for its own ID.
   */
  private ItemTypefaceBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView selectedIcon, @NonNull AppCompatImageView unselectedIcon, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView statusText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only so the root gets matching LayoutParams; attaching
    // happens separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypefaceBinding bind(@NonNull View rootView) {
    int id;
    // Six children are resolved in declaration order, and the first null leaves id at that child's
    // ID. The thrown message therefore names only the earliest missing view, even if several are
    // absent.
    missingId: {
      id = R.id.item_typeface_selected;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.item_typeface_unselected;
      AppCompatImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      id = R.id.item_typeface_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_typeface_size;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.item_typeface_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_typeface_progress;
      // The progress bar is a platform ProgressBar while the other children are AppCompat types;
      // each local's declared type must match the inflated class, or the implicit cast throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast twice to LinearLayoutCompat, once for each parameter; a different root
      // class throws ClassCastException only after all six lookups have succeeded.
      return new ItemTypefaceBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, selectedIcon, unselectedIcon, titleText, sizeText, statusText, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
