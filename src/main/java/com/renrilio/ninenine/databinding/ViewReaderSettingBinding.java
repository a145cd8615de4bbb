/*
 * Wraps an inflated settings view so that its three included sub-layouts can be reached as typed
 * bindings. Callers either go through inflate, whose overloads both end in bind, or pass an
 * existing view straight to bind. bind finds each child by ID and hands it to that child binding's
 * own bind. It throws if any child is absent, so a returned instance always has every field
 * filled.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewReaderSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child binding comes from running that sub-layout's own bind on the found child view, so a
   * missing grandchild fails there instead; the bottom binding, for instance, throws
   * NullPointerException naming its first missing view.
   */
  @NonNull
  public final ViewReaderSettingBottomBinding bottomLayout;

  /**
   * This is the same object as rootView: bind casts the root and publishes it under this name as
   * well.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewReaderSettingDetailBinding topLayout;

  @NonNull
  public final ViewReaderSettingHeaderBinding topTitle;

  private ViewReaderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReaderSettingBottomBinding bottomLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ViewReaderSettingDetailBinding topLayout,
      @NonNull ViewReaderSettingHeaderBinding topTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new view rather than parent, and
    // bind needs that view as its root. parent is still passed so that layout params are built
    // from it, and the view is attached by hand just after.
    View root = inflater.inflate(R.layout.aab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.d2;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      ViewReaderSettingBottomBinding bindingBottomLayout = ViewReaderSettingBottomBinding.bind(bottomLayout);

      // This cast runs only after the first lookup succeeds, and a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bbh;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      ViewReaderSettingDetailBinding bindingTopLayout = ViewReaderSettingDetailBinding.bind(topLayout);

      id = R.id.deu;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      ViewReaderSettingHeaderBinding bindingTopTitle = ViewReaderSettingHeaderBinding.bind(topTitle);

      return new ViewReaderSettingBinding((ConstraintLayout) rootView, bindingBottomLayout,
          rootLayout, bindingTopLayout, bindingTopTitle);
    }
    // id still holds the last ID tried, which is the one that failed, so the message ends with its
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
