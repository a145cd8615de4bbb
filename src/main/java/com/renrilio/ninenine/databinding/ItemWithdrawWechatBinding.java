/*
 * Holds typed references to a layout whose root is an RFrameLayout containing two TextViews. Both
 * inflate methods end in bind, and bind can also be handed an already inflated view. bind looks up
 * each child by ID and either returns a binding with every reference filled or throws a
 * NullPointerException naming the ID that was not found. The wrapper field is the root view
 * itself, not a separate child.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemWithdrawWechatBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RFrameLayout wrapper;

  @NonNull
  public final TextView valueText;

  private ItemWithdrawWechatBinding(@NonNull RFrameLayout rootView, @NonNull TextView nameText,
      @NonNull RFrameLayout wrapper, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.wrapper = wrapper;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.yl, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawWechatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.a1t;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // No lookup is needed because wrapper is the root itself; the cast throws ClassCastException
      // if the root is not an RFrameLayout.
      RFrameLayout wrapper = (RFrameLayout) rootView;

      id = R.id.q5;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and wrapper end up as the same object.
      return new ItemWithdrawWechatBinding((RFrameLayout) rootView, nameText, wrapper, valueText);
    }
    // id still holds the last ID tried, which is the one that was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
