/*
 * Gives typed access to two RadioButtons and a LinearLayout in an inflated RelativeLayout root.
 * Views come either from inflate, which creates the layout and then calls bind, or from bind on an
 * existing view. bind checks each id and throws if one is absent.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class PopupBookSortingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * Receives views in bind's lookup order: the two radio buttons first, then the options layout.
   */
  private PopupBookSortingBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.optionsLayout = optionsLayout;
    this.secondRadioButton = secondRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBookSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBookSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBookSortingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. id then holds the id of the first view
    // that was not found, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.ixs;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.ixt;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.yan;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every child was found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new PopupBookSortingBinding((RelativeLayout) rootView, firstRadioButton,
          secondRadioButton, optionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
