/*
 * Wraps an inflated fragment_user_coin_detail tree in an object whose fields point at five of its
 * children. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by ID in a fixed order and then either builds the binding or throws on the first ID
 * it cannot find. Callers use getRoot as the content view and the public fields to reach the
 * children, so none of them repeats a findViewById call.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Binds R.layout.fragment_user_coin_detail. */
public final class FragmentUserCoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each final
   * field is non-null.
   */
  private FragmentUserCoinDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView coinCount, @NonNull TextView withdraw, @NonNull StateLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.withdraw = withdraw;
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
  public static FragmentUserCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand below, so the attached and
    // unattached cases share one path. Passing parent still lets the inflater build layout params
    // that fit it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_user_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCoinDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.coin_detail_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.coin_detail_withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.coin_detail_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.coin_detail_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.coin_detail_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentUserCoinDetailBinding((LinearLayout) rootView, coinCount, withdraw, stateLayout, refreshLayout, recyclerView);
    }
    // For example, a tree without coin_detail_state passes the first two lookups and breaks at the
    // third, so the message names the coin_detail_state resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
