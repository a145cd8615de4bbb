/*
 * Wraps layout R.layout.bv, a FrameLayout root with three required children: an RView, an
 * ImageView and an RLinearLayout. inflate builds the tree, and bind looks the children up in
 * order. bind returns a binding with final fields or throws a NullPointerException that names the
 * first missing id.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class DialogEarningsExplanationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RView roundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RLinearLayout roundLinearLayout;

  private DialogEarningsExplanationBinding(@NonNull FrameLayout rootView,
      @NonNull RView roundView, @NonNull ImageView imageView,
      @NonNull RLinearLayout roundLinearLayout) {
    this.rootView = rootView;
    this.roundView = roundView;
    this.imageView = imageView;
    this.roundLinearLayout = roundLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarningsExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarningsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires parent to be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.bv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarningsExplanationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set ahead of each lookup so a break leaves it at the failing view.
      id = R.id.fd;
      RView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.yj;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bbm;
      RLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogEarningsExplanationBinding((FrameLayout) rootView, roundView, imageView,
          roundLinearLayout);
    }
    // The resource name gives the missing view's id in readable form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
