/*
 * Holds typed references to an icon and two text views inside the ConstraintLayout root of
 * R.layout.xc. Callers either use `inflate`, which builds and binds the tree in one step, or call
 * `bind` on an existing root. The lookups run in the order `iconImage`, `titleText`, `descText`
 * and stop at the first missing view with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemListenerUnlockTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  private ItemListenerUnlockTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerUnlockTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerUnlockTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` supplies layout params only. The optional attach happens next and requires a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.xc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerUnlockTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `ViewBindings.findChildViewById` returns null rather than throwing when the id is absent,
      // and the `break` turns that into the error below. If `iconImage` and `titleText` resolve
      // but `descText` does not, `id` ends as R.id.cxb.
      id = R.id.cj;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.z0v;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A missing child is therefore reported
      // before a wrong root type would be.
      return new ItemListenerUnlockTaskBinding((ConstraintLayout) rootView, iconImage, titleText,
          descText);
    }
    // `getResourceName` throws Resources.NotFoundException if `id` is not a known resource, and
    // that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
