/*
 * Binds the day scroller layout, whose children are inflated straight into a caller-supplied
 * parent, and keeps a typed reference to its single thumb image. inflate adds the layout's views
 * to the parent, and bind then looks up the thumb beneath that parent, which becomes the root.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewRecyclerScrollerDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView thumb;

  private ViewRecyclerScrollerDayBinding(@NonNull View rootView, @NonNull AppCompatImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerScrollerDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, because the layout's views go into it. A null parent fails here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why bind receives parent and not the return value.
    inflater.inflate(R.layout.aah, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecyclerScrollerDayBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing one is reported.
    int id;
    missingId: {
      // When the lookup fails, break sends control to the throw, with id set to this thumb id.
      id = R.id.W2;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ViewRecyclerScrollerDayBinding(rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
