/*
 * Binds a progress layout with a ConstraintLayout root, an inner ConstraintLayout, a
 * CircleProgressView and two text views. inflate builds the tree from one layout resource,
 * optionally attaches it, and calls bind. bind casts the root, then resolves four children by id
 * in order and throws on the first one not found. The ids used for progressLayout and
 * secondaryText are the same ones ViewLoadingBinding uses for its progressLayout and messageText.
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

import com.torbebex.reader.widget.CircleProgressView;
import com.renrilio.ninenine.R;

public final class ViewLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  private ViewLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout progressLayout,
      @NonNull CircleProgressView progressView, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are created for it. The addView below
    // attaches it, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is both rootView and containerLayout. A root of another type fails this cast with
      // ClassCastException before any lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.bxh;
      // findChildViewById returns null when no descendant has the id, and that null sends control
      // to the error path.
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.bxo;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewLoadingProgressBinding((ConstraintLayout) rootView, containerLayout,
          progressLayout, progressView, primaryText, secondaryText);
    }
    // Only the first failure is reported. For example, if the layout has progressLayout but no
    // view with id bxh, the message names bxh's resource, and the two text views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
