/*
 * Binds layout R.layout.d7, a LinearLayout root holding two ImageViews and three nested
 * LinearLayouts found by id. inflate produces the tree and calls bind, and bind checks the five
 * ids in the order the fields are declared, throwing for the first that cannot be found.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class FragmentQuestionHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * firstLayout, secondLayout and thirdLayout share the LinearLayout type with the root, but each
   * is a separate descendant matched by its own id, not the root itself.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  private FragmentQuestionHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout firstLayout,
      @NonNull ImageView secondImageView, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondImageView = secondImageView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d7, parent, false);
    // Adding by hand after inflating with attachToRoot false means the returned root is the
    // inflated layout itself, never the parent, which bind relies on when casting it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.zo;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // If this third lookup fails, id is R.id.xyz when the block exits, so the message names that
      // entry even though R.id.bv and R.id.zo were found.
      id = R.id.xyz;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.a1a;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.N1;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor: imageView and secondImageView, and the three
      // LinearLayouts, have equal types, so a swap compiles but binds the wrong views.
      return new FragmentQuestionHelpCenterBinding((LinearLayout) rootView, imageView, firstLayout,
          secondImageView, secondLayout, thirdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
