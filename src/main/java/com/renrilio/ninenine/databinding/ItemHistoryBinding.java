/*
 * Gives typed access to a layout with a RelativeLayout root and three required children: two
 * images and one text view. inflate builds the tree and delegates to bind. bind searches for each
 * child by ID in order. It throws a NullPointerException naming the first one absent; otherwise it
 * returns a binding with all references set once.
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

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Private root, available through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * A second ImageView, told apart from coverImage only by its ID, xym rather than xye.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Private, so a binding always carries three found, non-null children.
   */
  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; the root's XML layout params are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while the attach itself is done below; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Order is xye, xyf, xym. The first null breaks out with id set to that ID, so a layout
    // lacking both xyf and xym reports only xyf.
    missingId: {
      id = R.id.xye;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.xyf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xym;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // An unchecked cast; roots that are not RelativeLayout throw ClassCastException.
      return new ItemHistoryBinding((RelativeLayout) rootView, coverImage, titleText, deleteIcon);
    }
    // Turns the integer ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
