/*
 * Binds the night scroller layout in the same way as the day variant, inflating children directly
 * into a required parent and exposing that parent as the root. The one thumb image is found by id,
 * and a missing thumb produces a NullPointerException naming its resource.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewRecyclerScrollerNightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView thumb;

  private ViewRecyclerScrollerNightBinding(@NonNull View rootView,
      @NonNull AppCompatImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerScrollerNightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard rejects a null parent with the message "parent" before inflation, since the views
    // need a container to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches the children to parent, so parent is bound as the root and the returned
    // view is not used.
    inflater.inflate(R.layout.aai, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecyclerScrollerNightBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing one is reported.
    int id;
    // A missing thumb skips the constructor and ends at the throw that follows the block.
    missingId: {
      id = R.id.W2;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ViewRecyclerScrollerNightBinding(rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
