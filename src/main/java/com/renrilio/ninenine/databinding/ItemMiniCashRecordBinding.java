/*
 * Binds R.layout.xf, whose root is an RLinearLayout, to eight typed children: plain and R-prefixed
 * text views, a LinearLayout and an RConstraintLayout. `inflate` creates the tree and hands it to
 * `bind`. `bind` resolves the children in the order title, info, status, subtitle, desc, content,
 * value, action, and either returns a fully populated binding or throws on the first one missing.
 * The binding holds only final references set once in the private constructor, and `getRoot`
 * returns the same root given to `bind`.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMiniCashRecordBinding implements ViewBinding {
  /**
   * Unlike `contentLayout`, the root has no public field. It is available only through `getRoot`.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RTextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RTextView actionText;

  private ItemMiniCashRecordBinding(@NonNull RLinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull RTextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView descText, @NonNull RConstraintLayout contentLayout, @NonNull TextView valueText,
      @NonNull RTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from `parent` but does not attach. The next step attaches
    // only when asked, and it needs `parent` to be non-null.
    View root = inflater.inflate(R.layout.xf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniCashRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup skip straight to the error path with `id` still
      // set. For example, if `titleText` and `infoLayout` resolve but `statusText` is null, the
      // message names R.id.cdj.
      id = R.id.a2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zs;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.cdj;
      RTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.axz;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.xax;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.yaj;
      // An RConstraintLayout found by id among the root's descendants, not the root itself. A view
      // of another class under this id throws ClassCastException at the assignment.
      RConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This is the final lookup; the constructor runs only once it and all seven earlier ones are
      // non-null.
      id = R.id.v6;
      RTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout only here, after all lookups. A wrongly typed root
      // therefore fails with ClassCastException only when every child exists.
      return new ItemMiniCashRecordBinding((RLinearLayout) rootView, titleText, infoLayout, statusText,
          subtitleText, descText, contentLayout, valueText, actionText);
    }
    // `getResourceName` turns the stored numeric id into a readable name. It throws
    // Resources.NotFoundException instead if `id` is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
