/*
 * Binds a review text block with an expand control. Unlike the other bindings here, it has no root
 * of its own: inflate adds the layout's views into the given parent and then binds the parent.
 * bind searches the four views below whatever view it is given and throws naming the first missing
 * id, so getRoot returns that parent container.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewBookReviewExpandTextBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's parent, whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final LinearLayout expandLayout;

  private ViewBookReviewExpandTextBinding(@NonNull View rootView, @NonNull ImageView expandIcon,
      @NonNull TextView reviewText, @NonNull TextView expandText,
      @NonNull LinearLayout expandLayout) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.reviewText = reviewText;
    this.expandText = expandText;
    this.expandLayout = expandLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookReviewExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, unlike the other inflate methods here, because it becomes the root and
    // receives the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent, so
    // no separate addView is needed.
    inflater.inflate(R.layout.zg, parent);
    // The parent, not a fresh inflated root, is bound, so the lookups search the parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewBookReviewExpandTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the expand text is absent, the break leaves id at R.id.cda, and the expand
    // layout is not searched.
    missingId: {
      id = R.id.b1;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.cda;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.cdd;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // No cast is made, so any View is accepted as the root as long as all four children are
      // found.
      return new ViewBookReviewExpandTextBinding(rootView, expandIcon, reviewText, expandText,
          expandLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
