/*
 * Turns an inflated fragment_user_mini_cash_detail tree into one object that holds thirteen typed
 * child views: a back image, eleven text, state and refresh views, and a RecyclerView. inflate
 * only inflates the layout and optionally attaches it. bind does the real work by resolving each
 * child ID under the root in declaration order. If any ID is absent, no binding is built and a
 * NullPointerException names that ID, so a layout edit that drops or renames one of these views
 * fails at bind time rather than later at first use.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.fragment_user_mini_cash_detail. */
public final class FragmentUserMiniCashDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceUnit;

  @NonNull
  public final TextView increase;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView totalWithdraw;

  @NonNull
  public final TextView withdrawTips;

  @NonNull
  public final TextView withdrawRule;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind once all thirteen lookups are non-null. The constructor only stores
   * references and does no lookup or validation of its own.
   */
  private FragmentUserMiniCashDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView customerService, @NonNull TextView money, @NonNull TextView balance, @NonNull TextView balanceUnit, @NonNull TextView increase, @NonNull TextView totalMoney, @NonNull TextView totalWithdraw, @NonNull TextView withdrawTips, @NonNull TextView withdrawRule, @NonNull StateLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.customerService = customerService;
    this.money = money;
    this.balance = balance;
    this.balanceUnit = balanceUnit;
    this.increase = increase;
    this.totalMoney = totalMoney;
    this.totalWithdraw = totalWithdraw;
    this.withdrawTips = withdrawTips;
    this.withdrawRule = withdrawRule;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMiniCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMiniCashDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly. The bind call below therefore sees
    // the same root whether or not it was attached. attachToParent true with a null parent throws
    // when addView is called.
    View root = inflater.inflate(R.layout.fragment_user_mini_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMiniCashDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the missing
    // view for the message below.
    int id;
    missingId: {
      // Lookups run in field order, from mini_cash_back through mini_cash_list, and stop at the
      // first miss. Only the first missing ID is ever reported, even if several are missing.
      id = R.id.mini_cash_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mini_cash_customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.mini_cash_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.mini_cash_balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.mini_cash_balance_unit;
      TextView balanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnit == null) {
        break missingId;
      }

      id = R.id.mini_cash_increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.mini_cash_total_money;
      TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.mini_cash_total_withdraw;
      TextView totalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdraw == null) {
        break missingId;
      }

      id = R.id.mini_cash_withdraw_tips;
      TextView withdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTips == null) {
        break missingId;
      }

      id = R.id.mini_cash_withdraw_rule;
      TextView withdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRule == null) {
        break missingId;
      }

      id = R.id.mini_cash_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.mini_cash_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mini_cash_list;
      // ViewBindings.findChildViewById searches the root's descendants, so a view with this ID
      // elsewhere in the window is not found here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even when every child exists.
      return new FragmentUserMiniCashDetailBinding((LinearLayout) rootView, back, customerService, money, balance, balanceUnit, increase, totalMoney, totalWithdraw, withdrawTips, withdrawRule, stateLayout, refreshLayout, recyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if
    // mini_cash_increase is missing, the first five lookups succeed, id holds mini_cash_increase,
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
