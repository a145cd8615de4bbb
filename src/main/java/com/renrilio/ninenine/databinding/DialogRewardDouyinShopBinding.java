/*
 * Binds a dialog layout with a FrameLayout root to ten required children, including a card from
 * the com.ruffian widget library, title and subtitle texts, two price texts, a product image, and
 * detail and action views. Both inflate overloads end in bind, which finds each child by ID and
 * builds the binding only if every lookup succeeds. Otherwise it throws with the resource name of
 * the missing child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogRewardDouyinShopBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A library RLinearLayout, so the view found under its ID must be of that type or a subclass of
   * it.
   */
  @NonNull
  public final RLinearLayout shopCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private DialogRewardDouyinShopBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout shopCard, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout actionLayout, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull ImageView productImage,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView noteText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.shopCard = shopCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.productImage = productImage;
    this.detailLayout = detailLayout;
    this.noteText = noteText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardDouyinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardDouyinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this point; attaching is a separate step.
    View root = inflater.inflate(R.layout.cv, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardDouyinShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id before searching, so a break from this block leaves id at the ID that
    // was not found.
    missingId: {
      id = R.id.zr;
      // findChildViewById is generic, so a view of the wrong type under this ID fails with
      // ClassCastException at this assignment rather than through the missing-view path.
      RLinearLayout shopCard = ViewBindings.findChildViewById(rootView, id);
      if (shopCard == null) {
        break missingId;
      }

      id = R.id.bbb;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xag;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.xah;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.xai;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.xaj;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.xak;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.xal;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.xam;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.xan;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Built only after all ten lookups return views; the cast requires a FrameLayout root.
      return new DialogRewardDouyinShopBinding((FrameLayout) rootView, shopCard, titleText,
          subtitleText, actionLayout, priceText, originalPriceText, productImage, detailLayout,
          noteText, actionText);
    }
    // For example, if priceText's view is missing, id holds R.id.xai when the block exits, and
    // that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
