/*
 * Gives typed access to the views of R.layout.ee under a ConstraintLayout root: two image views, a
 * recycler view and a relative layout. The inflate overloads inflate the layout without attaching
 * it and pass it to bind. bind resolves the four children in order and throws naming the first ID
 * that is missing. Once built, the binding's fields do not change.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class FragmentSimpleMobRoi12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView secondImageView;

  private FragmentSimpleMobRoi12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleMobRoi12Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMobRoi12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. If attachToParent is true, addView attaches the
    // view and the parent must not be null.
    View root = inflater.inflate(R.layout.ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMobRoi12Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child is missing.
    int id;
    missingId: {
      // If R.id.kxh is missing after the first image view is found, id holds kxh at the break and
      // the later two lookups are skipped.
      id = R.id.xyn;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xaq;
      // Here R.id.xaq is read as a RelativeLayout, while the R.layout.ed binding reads the same ID
      // as a LinearLayout. Each binding's type must match the view in its own layout, or the
      // assignment throws ClassCastException.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.X2;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new FragmentSimpleMobRoi12Binding((ConstraintLayout) rootView, firstImageView, recyclerView,
          relativeLayout, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
