/*
 * Binds a title TextView, a LinearLayoutCompat and an AppCompatTextView from an inflated
 * RelativeLayout root into public fields. inflate creates the view tree and passes its root to
 * bind. bind fetches each child by id in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class PopupBookmarkDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind; the order of the field assignments does not
   * matter.
   */
  private PopupBookmarkDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull AppCompatTextView deleteText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBookmarkDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBookmarkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.y6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBookmarkDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that
    // returned null. For example, a missing deleteText leaves id at the third lookup's id.
    missingId: {
      id = R.id.yc;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zr;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.bb8;
      AppCompatTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      return new PopupBookmarkDeleteBinding((RelativeLayout) rootView, titleText, buttonLayout,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
