/*
 * Wraps a layout whose root is a LinearLayout and exposes four required child views as final
 * fields. The inflate overloads create the view tree, optionally add it to a parent, and pass it
 * to bind. bind searches for each child by ID in a fixed order and builds the binding only when
 * all four are present.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemDramaRewardVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; this is the view to add to a parent or return from
   * an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only through bind, after every lookup has succeeded.
   */
  private ItemDramaRewardVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView coverImage, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching manually keeps parent-specific layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaRewardVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Checks go container, coverImage, titleText, timeText; the first one that is null decides
    // which ID the exception names, and later IDs are not checked.
    missingId: {
      id = R.id.z4;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.z5;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the given root has another type, even
      // when all children were found.
      return new ItemDramaRewardVideoBinding((LinearLayout) rootView, container, coverImage,
          titleText, timeText);
    }
    // Looks up the resource name for the last ID tried, producing a readable name instead of a
    // bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
