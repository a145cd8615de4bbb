/*
 * Exposes a withdraw row's money, unit and message texts, a label RTextView and an indicator image
 * as final fields built by bind. Both inflate overloads end in bind, which resolves the five
 * children in order and throws on the first one missing. Callers therefore get either a complete
 * set of views or an exception.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ruffian.library.widget.RTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_withdraw. */
public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView msgText;

  /**
   * RTextView comes from com.ruffian.library.widget; the cast in bind requires the inflated label
   * to be that class or a subclass of it.
   */
  @NonNull
  public final RTextView labelText;

  @NonNull
  public final ImageView indicator;

  private ItemWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView moneyText, @NonNull TextView unit, @NonNull TextView msgText, @NonNull RTextView labelText, @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.moneyText = moneyText;
    this.unit = unit;
    this.msgText = msgText;
    this.labelText = labelText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params matching the parent;
    // attachToParent true then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID that came back null.
    missingId: {
      id = R.id.withdraw_item_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.withdraw_item_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.withdraw_item_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.withdraw_item_label;
      RTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.withdraw_item_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ItemWithdrawBinding((LinearLayout) rootView, moneyText, unit, msgText, labelText, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
