/*
 * Gives typed access to the four required child views of R.layout.be, whose root is a
 * LinearLayout. inflate builds the tree and attaches it on request. bind then looks up each view
 * by id in a fixed order and throws on the first one missing.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityWqWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityWqWebActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout webContainer) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWqWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWqWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, so root
    // always refers to the inflated layout's own top view.
    View root = inflater.inflate(R.layout.be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWqWebActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves this block with id set to the lookup that failed, so the code after it can
    // report which view is absent.
    missingId: {
      id = R.id.X5;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.Y5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Z5;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // R.id.j6 is also looked up by other bindings in this package; each search is confined to
      // its own rootView, so the shared id does not clash.
      id = R.id.j6;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new ActivityWqWebActivityBinding((LinearLayout) rootView, backIcon, contentLayout,
          titleText, webContainer);
    }
    // getResourceName returns the full package:type/entry name. Example: if R.id.Z5 is missing
    // after the two earlier lookups succeed, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
