/*
 * Binds an inflated list item to typed references for its views, so callers reach each child
 * through a final field instead of repeated lookups. Both inflate overloads build the view tree
 * and hand it to bind, which looks up ten children by id, casts the root to ConstraintLayout and
 * passes everything to the private constructor. If a required child is absent, bind stops at the
 * first gap and throws with that view's resource name, so a returned binding has every field set.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ItemTaskReadWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat tab;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvSkip;

  /**
   * Private, so instances come only from bind, which checks every reference for null before
   * calling it.
   */
  private ItemTaskReadWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView labelText, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayoutCompat tab, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitleText, @NonNull RoundTextView tvConfirm,
      @NonNull RoundTextView tvSkip) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.tab = tab;
    this.title = title;
    this.subtitleText = subtitleText;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReadWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReadWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; addView below does the attaching when asked. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.x8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReadWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, so only a run where every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast without a lookup because this field is the root itself; a root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.c;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.A2;
      LinearLayoutCompat tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.F3;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.G3;
      RoundTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // container is passed twice, as the root and as its own field, so getRoot and container
      // always return the same view.
      return new ItemTaskReadWithdrawBinding(container, titleText, container, amountText,
          arrowImage, labelText, scrollView, tab, title, subtitleText, tvConfirm, tvSkip);
    }
    // id still holds the lookup that failed. For example, if R.id.al is found but R.id.bbd is not,
    // the message names bbd's resource and no later lookup has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
