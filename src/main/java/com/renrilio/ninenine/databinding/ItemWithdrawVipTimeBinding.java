/*
 * Binds a two-text layout whose root is a LinearLayout and exposes topTitleText and titleText as
 * final fields. inflate creates the view and hands it to bind, which requires both children and
 * otherwise throws a NullPointerException naming the one that is absent.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_withdraw_vip_time. */
public final class ItemWithdrawVipTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final TextView titleText;

  private ItemWithdrawVipTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView topTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topTitleText = topTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawVipTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so its layout
    // attributes are not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawVipTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_vip_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawVipTimeBinding bind(@NonNull View rootView) {
    int id;
    // If withdraw_vip_top_title is absent, id already holds that ID when the break fires.
    // withdraw_vip_title is then never searched, and only the first name is reported.
    missingId: {
      id = R.id.withdraw_vip_top_title;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.withdraw_vip_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemWithdrawVipTimeBinding((LinearLayout) rootView, topTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
