/*
 * Binds a layout with a RelativeLayout root holding an image and a text view. The inflate
 * overloads create the tree and call bind. bind finds both children by ID, image first. It throws
 * with the name of whichever is missing first, and otherwise returns a binding over the root and
 * both children.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemHotWordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView wordText;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private ItemHotWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView wordText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout params on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, and only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.f7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If a1p is missing, A4 is never searched and a1p is the ID reported.
    missingId: {
      id = R.id.a1p;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.A4;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new ItemHotWordBinding((RelativeLayout) rootView, iconImage, wordText);
    }
    // The message carries the resource name of the missing view instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
