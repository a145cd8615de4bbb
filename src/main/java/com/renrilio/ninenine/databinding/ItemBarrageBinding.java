/*
 * Binds the R.layout.ep item, whose root is a RoundLinearLayout holding one ImageView and one
 * TextView. inflate creates the view detached and adds it to the parent only on request. bind then
 * looks up the image view before the text view. It returns a binding holding all three views, or
 * throws naming whichever id was missing first.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemBarrageBinding implements ViewBinding {
  /**
   * Declared with the RoundLinearLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final com.calmeno.novel.widget.roundview.RoundLinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemBarrageBinding(
      @NonNull com.calmeno.novel.widget.roundview.RoundLinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public com.calmeno.novel.widget.roundview.RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.ep, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a1g;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if R.id.a1g is found but R.id.o4 is not, id holds R.id.o4 at the break and the
      // exception names it.
      id = R.id.o4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RoundLinearLayout.
      return new ItemBarrageBinding((com.calmeno.novel.widget.roundview.RoundLinearLayout) rootView,
          imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
