/*
 * Binds a layout with a LinearLayout root to five required children: a TextView, an ImageView, a
 * plain View, a RecyclerView and a StateLayout. inflate builds the tree from R.layout.di and
 * passes it to bind. bind resolves each child by id, throwing with the resource name of the first
 * one not found.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentBookListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView emptyText,
      @NonNull ImageView emptyIcon, @NonNull View divider, @NonNull RecyclerView bookList,
      @NonNull StateLayout stateLayout) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.divider = divider;
    this.bookList = bookList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.di, parent, false);
    // A true flag requires a non-null parent; the inflater itself never attaches, because it is
    // passed false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if R.id.a1
      // resolves but R.id.xyz does not, no later ids are checked and R.id.xyz is the one named.
      id = R.id.a1;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.xyz;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.axu;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.kxh;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.R0;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root is another type, this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentBookListBinding((LinearLayout) rootView, emptyText, emptyIcon, divider,
          bookList, stateLayout);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
