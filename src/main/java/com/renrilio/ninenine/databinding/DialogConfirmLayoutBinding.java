/*
 * Holds typed references to the views of layout R.layout.bq, whose root is a FrameLayout. inflate
 * builds the tree and passes the root to bind. bind resolves seven required children under it in a
 * fixed order and also stores the root a second time as container. It returns a binding whose
 * final fields never change after construction. The first child not found ends bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.NightShadowView;

public final class DialogConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NightShadowView nightShadowView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View dividerView;

  private DialogConfirmLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout linearLayout,
      @NonNull NightShadowView nightShadowView, @NonNull FrameLayout container,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.linearLayout = linearLayout;
    this.nightShadowView = nightShadowView;
    this.container = container;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding happens below, and only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id first means a break from any check below leaves id at the view just looked up,
      // ready for the message after the block.
      id = R.id.fa;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fe;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.b1o;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.z0j;
      NightShadowView nightShadowView = ViewBindings.findChildViewById(rootView, id);
      if (nightShadowView == null) {
        break missingId;
      }

      // Taken from rootView directly, with no lookup and no null check; the cast throws
      // ClassCastException if the root is not a FrameLayout, before the remaining three lookups
      // run.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.M4;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.N4;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.C5;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogConfirmLayoutBinding((FrameLayout) rootView, firstButton, secondButton,
          linearLayout, nightShadowView, container, firstTextView, secondTextView, dividerView);
    }
    // Reached only through a break, so id names the first of the seven lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
