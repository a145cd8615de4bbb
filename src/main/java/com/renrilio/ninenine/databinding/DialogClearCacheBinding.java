/*
 * Binds a dialog layout with a RelativeLayout root to nine typed fields, including one nested
 * binding built from an included divider view. inflate creates the view tree and passes its root
 * to bind. bind finds each required view by ID in a fixed order, wraps the divider view in
 * DialogDividerBinding, and throws on the first view it cannot find. The private constructor is
 * called only when every lookup succeeds, so callers get either a complete binding or an
 * exception.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * A nested binding over the divider, built in bind from the view found for R.id.b1e, in place of
   * a plain View.
   */
  @NonNull
  public final DialogDividerBinding divider;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is its only caller and passes views it has already checked against null.
   */
  private DialogClearCacheBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button clearButton, @NonNull LinearLayout buttonBar,
      @NonNull DialogDividerBinding divider, @NonNull RelativeLayout contentLayout,
      @NonNull View footerView, @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.buttonBar = buttonBar;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent gives layout params only; addView follows when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.bl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is updated before every lookup, the break for a missing view leaves that view's
    // ID in id for the message below. For example, if fa, fe and zq are found but b1e is not, the
    // message names R.id.b1e.
    missingId: {
      id = R.id.fa;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fe;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.zq;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.b1e;
      // The divider is first found as a plain View and checked for null here, before it is handed
      // to DialogDividerBinding.bind.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // Runs only after the divider view was found, and before any of the remaining lookups.
      DialogDividerBinding divider = DialogDividerBinding.bind(dividerView);

      id = R.id.bxu;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yak;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H4;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.D5;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root type fails here with
      // ClassCastException.
      return new DialogClearCacheBinding((RelativeLayout) rootView, cancelButton, clearButton,
          buttonBar, divider, contentLayout, footerView, progressBar, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
