/*
 * Holds typed references to the view tree of layout R.layout.a0: a RelativeLayout root and seven
 * required children, including a SimpleWebView, two progress bars and a nested ConstraintLayout.
 * Both inflate overloads inflate the layout and hand the new root to bind, and callers with an
 * already inflated root can call bind directly. bind looks up each child by id and builds the
 * instance only when every child is found. Otherwise it throws, naming the first id that was
 * absent. All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.mob.ui.widget.SimpleWebView;

public final class ActivitySimpleWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from R.id.axp; the similarly named progressBar field below comes from R.id.i6, so the
   * two are separate views.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SimpleWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySimpleWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar2, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView, @NonNull SimpleWebView webView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.progressBar2 = progressBar2;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // inflated tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent and still return the inflated root, which bind needs; passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. id always holds
    // the id tried last, so the exception names the first missing view in lookup order, not in
    // field order.
    missingId: {
      id = R.id.x8;
      // findChildViewById searches the views under the root, so the root's own id is never matched
      // by these lookups.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.a1e;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.axp;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.yaw;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.n4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.h6;
      SimpleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.i6;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root passed in
      // is not a RelativeLayout.
      return new ActivitySimpleWebBinding((RelativeLayout) rootView, contentLayout, imageView,
          progressBar2, relativeLayout, textView, webView, progressBar);
    }
    // For example, if the lookup for R.id.a1e returns null, id is still R.id.a1e here, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
