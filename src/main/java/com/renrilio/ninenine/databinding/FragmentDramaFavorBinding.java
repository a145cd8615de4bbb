/*
 * Binds layout R.layout.dr, whose root is a StateLayout containing one RecyclerView. inflate
 * creates the tree, optionally attaches it and calls bind. bind finds the list by id and then
 * treats the root as the StateLayout.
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

/**
 * The root appears twice, as the private rootView and as the public stateLayout; both point to the
 * same object.
 */
public final class FragmentDramaFavorBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, so instances are only made by bind.
   */
  private FragmentDramaFavorBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.dr, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaFavorBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error names R.id.ixu.
      id = R.id.ixu;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing list is reported before a wrong root type
      // would raise ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentDramaFavorBinding((StateLayout) rootView, recyclerView, stateLayout);
    }
    // Only reached through the single break above, with id still R.id.ixu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
