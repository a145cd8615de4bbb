/*
 * Binds a header action popup whose ConstraintLayout root holds two labels. The inflate overloads
 * build the tree and call bind. bind looks up label1 and then label2 and throws on the first one
 * missing, so a returned binding always carries both.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class PopupMainHeaderActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  private PopupMainHeaderActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainHeaderActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainHeaderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the add under the caller's control; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.za, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainHeaderActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the error. If both labels are absent, only R.id.y is reported, because
    // the break happens before label2 is searched.
    missingId: {
      id = R.id.y;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.z;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // Both labels are searched below the root, while the root itself is simply cast to
      // ConstraintLayout.
      return new PopupMainHeaderActionBinding((ConstraintLayout) rootView, label1, label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
