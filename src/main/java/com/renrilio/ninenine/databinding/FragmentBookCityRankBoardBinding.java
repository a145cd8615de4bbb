/*
 * Binds a layout whose root is itself a StateLayout holding a RecyclerView. bind looks up only the
 * RecyclerView by id. The root is cast and stored twice, as the private root and as the public
 * stateLayout, so both refer to the same object.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

public final class FragmentBookCityRankBoardBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentBookCityRankBoardBinding(@NonNull StateLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBookCityRankBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityRankBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false, the inflater uses parent only for layout params. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityRankBoardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup here: the StateLayout is the root view, so it is cast directly and can never
      // be reported missing. A root of another type throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentBookCityRankBoardBinding((StateLayout) rootView, recyclerView, stateLayout
          );
    }
    // Only the RecyclerView's id can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
