/*
 * Holds typed references to a LinearLayout root and seven required child views. These include a
 * custom edit text, a RecyclerView and a StateLayout from outside libraries. inflate always ends
 * in bind. bind finds each child by id one after another. On the first lookup that returns null,
 * it stops and throws a NullPointerException carrying that id's resource name. Instances never
 * change after creation, and only bind creates them, through the private constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.HWEditText;

public final class ActivityDramaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final HWEditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityDramaSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIcon,
      @NonNull FrameLayout frameContainer, @NonNull TextView emptyText,
      @NonNull AppCompatImageView searchIcon, @NonNull HWEditText searchInput,
      @NonNull RecyclerView resultList, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.frameContainer = frameContainer;
    this.emptyText = emptyText;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through, so the return
    // value stays the root view. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the return and reach the throw, with id left at the
    // failing id. For example, if R.id.ixv finds nothing, the message names that resource and not
    // any id checked earlier.
    missingId: {
      id = R.id.bct;
      HWEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.cdq;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // R.id.a1f is also the id ActivityDramaFavorBinding binds as favorIcon. The lookup is scoped
      // to this rootView, so it resolves only within this layout's tree.
      id = R.id.a1f;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.a1o;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ixv;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.g1;
      // The generic lookup is assigned straight to StateLayout. If the view at this id is of
      // another class, the assignment throws ClassCastException instead of breaking to the
      // missing-id path.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root element is a LinearLayout.
      return new ActivityDramaSearchBinding((LinearLayout) rootView, clearIcon, frameContainer,
          emptyText, searchIcon, searchInput, resultList, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
