/*
 * Binds the R.layout.eu item, an RLinearLayout root with eleven fields: five text views, two image
 * views, an RTextView, a RecyclerView, a LinearLayout, and rLinearLayout, which is the root
 * itself. The three-argument inflate inflates detached, attaches on request and calls bind. bind
 * resolves each child by id in field order, stopping at the first one not found and throwing with
 * its resource name. It builds the binding, whose fields are then fixed, only when all ten lookups
 * succeed.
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

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemBookCityRecycleviewType2Binding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final RTextView rTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refers to the root view object itself, so it gives the same view as getRoot rather than a
   * child.
   */
  @NonNull
  public final RLinearLayout rLinearLayout;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Private. bind is the only caller shown, and it passes views it has already null-checked.
   */
  private ItemBookCityRecycleviewType2Binding(@NonNull RLinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ImageView firstImageView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull RTextView rTextView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout linearLayout, @NonNull RLinearLayout rLinearLayout,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.rTextView = rTextView;
    this.recyclerView = recyclerView;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.rLinearLayout = rLinearLayout;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCityRecycleviewType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCityRecycleviewType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params only; the attach is a separate, optional step.
    View root = inflater.inflate(R.layout.eu, parent, false);
    // A null parent with this flag set would make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCityRecycleviewType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before every lookup keeps it pointing at the view that just failed when the
      // block is left.
      id = R.id.b5;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.da;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.dc;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.de;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.dp;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.xyh;
      RTextView rTextView = ViewBindings.findChildViewById(rootView, id);
      if (rTextView == null) {
        break missingId;
      }

      // A view found with this id must be a RecyclerView, or the assignment throws
      // ClassCastException.
      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kxt;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.kxu;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast sits after nine lookups, so a root of the wrong class throws
      // ClassCastException only once those nine children were found.
      RLinearLayout rLinearLayout = (RLinearLayout) rootView;

      // Example: if the nine earlier ids all resolve but R.id.C3 is missing, id holds R.id.C3 at
      // the break and the message names it. By then the root cast above has already succeeded.
      id = R.id.C3;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      return new ItemBookCityRecycleviewType2Binding((RLinearLayout) rootView, firstTextView,
          secondTextView, firstImageView, thirdTextView, fourthTextView, rTextView, recyclerView,
          secondImageView, linearLayout, rLinearLayout, fifthTextView);
    }
    // getResourceName gives a package:type/entry string, which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
