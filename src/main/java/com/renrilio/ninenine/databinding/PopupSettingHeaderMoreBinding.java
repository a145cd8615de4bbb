/*
 * Binds a settings header popup made of a title and a label–value pair. bind searches for the
 * title, label and value views in that order and throws naming the first missing id. The container
 * field is not searched for; it is taken as the root itself, so the root must be a
 * LinearLayoutCompat.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class PopupSettingHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Holds the same object that getRoot returns, so any change made through one shows through the
   * other.
   */
  @NonNull
  public final LinearLayoutCompat moreContainer;

  @NonNull
  public final AppCompatTextView moreLabel;

  @NonNull
  public final AppCompatTextView moreValue;

  private PopupSettingHeaderMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView headerTitle, @NonNull LinearLayoutCompat moreContainer,
      @NonNull AppCompatTextView moreLabel, @NonNull AppCompatTextView moreValue) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.moreContainer = moreContainer;
    this.moreLabel = moreLabel;
    this.moreValue = moreValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingHeaderMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dr;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Taken from the root rather than from a child lookup, so it can never be missing. The cast
      // comes before the label and value checks, so a root of the wrong type fails here before
      // those ids are tried.
      LinearLayoutCompat moreContainer = (LinearLayoutCompat) rootView;

      // If the label is absent, id now holds R.id.bbe, and the thrown message names it even though
      // the title was found.
      id = R.id.bbe;
      AppCompatTextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.xaa;
      AppCompatTextView moreValue = ViewBindings.findChildViewById(rootView, id);
      if (moreValue == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as moreContainer.
      return new PopupSettingHeaderMoreBinding((LinearLayoutCompat) rootView, headerTitle,
          moreContainer, moreLabel, moreValue);
    }
    // Reached only through a break, and each break follows an id assignment, so id is always one
    // of the three searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
