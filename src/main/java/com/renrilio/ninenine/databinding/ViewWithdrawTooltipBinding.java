/*
 * Binds the views of layout R.layout.aaq, whose root is a LinearLayoutCompat holding two groups
 * that each have a layout, a text view and an image view. inflate makes the tree and calls bind,
 * which casts the root and then checks six children by id. The first child that cannot be found
 * aborts binding with a NullPointerException naming its resource, so fields are never null on a
 * returned binding.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewWithdrawTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The root view itself, also kept privately as rootView and returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout firstTipLayout;

  @NonNull
  public final AppCompatTextView firstTipText;

  @NonNull
  public final AppCompatImageView firstTipIcon;

  @NonNull
  public final ConstraintLayout secondTipLayout;

  @NonNull
  public final AppCompatTextView secondTipText;

  @NonNull
  public final AppCompatImageView secondTipIcon;

  private ViewWithdrawTooltipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull ConstraintLayout firstTipLayout,
      @NonNull AppCompatTextView firstTipText, @NonNull AppCompatImageView firstTipIcon,
      @NonNull ConstraintLayout secondTipLayout, @NonNull AppCompatTextView secondTipText,
      @NonNull AppCompatImageView secondTipIcon) {
    this.rootView = rootView;
    this.container = container;
    this.firstTipLayout = firstTipLayout;
    this.firstTipText = firstTipText;
    this.firstTipIcon = firstTipIcon;
    this.secondTipLayout = secondTipLayout;
    this.secondTipText = secondTipText;
    this.secondTipIcon = secondTipIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithdrawTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithdrawTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the caller's control through
    // attachToParent, while parent still shapes the LayoutParams. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aaq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithdrawTooltipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists. In that case no id is reported.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.R3;
      // From here, lookups go R3, S3, T3 for the first group and U3, V3, W3 for the second. A gap
      // stops at the first hit: if S3 and V3 are both missing, only R.id.S3 is named.
      ConstraintLayout firstTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTipLayout == null) {
        break missingId;
      }

      id = R.id.S3;
      AppCompatTextView firstTipText = ViewBindings.findChildViewById(rootView, id);
      if (firstTipText == null) {
        break missingId;
      }

      id = R.id.T3;
      AppCompatImageView firstTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTipIcon == null) {
        break missingId;
      }

      id = R.id.U3;
      ConstraintLayout secondTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTipLayout == null) {
        break missingId;
      }

      id = R.id.V3;
      AppCompatTextView secondTipText = ViewBindings.findChildViewById(rootView, id);
      if (secondTipText == null) {
        break missingId;
      }

      id = R.id.W3;
      AppCompatImageView secondTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTipIcon == null) {
        break missingId;
      }

      // Casting rootView again cannot fail, because the same cast already succeeded at the top of
      // bind.
      return new ViewWithdrawTooltipBinding((LinearLayoutCompat) rootView, container, firstTipLayout,
          firstTipText, firstTipIcon, secondTipLayout, secondTipText, secondTipIcon);
    }
    // The break leaves id at the missing view, and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
