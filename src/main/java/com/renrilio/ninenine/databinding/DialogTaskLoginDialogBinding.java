/*
 * Binds a login dialog layout with a ConstraintLayout root to eight required children: several
 * images, a library RRelativeLayout used as a button container with its text, a hint text and a
 * library RLinearLayout footer. Both inflate overloads pass the inflated root to bind, which finds
 * each child by ID in a fixed order. The binding is created only when all eight are present;
 * otherwise bind throws with the first missing child's resource name.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogTaskLoginDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView wechatIcon;

  /**
   * Must be an RRelativeLayout from the com.ruffian library; a view of another type under this ID
   * throws ClassCastException during bind.
   */
  @NonNull
  public final RRelativeLayout loginButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RLinearLayout footerLayout;

  /**
   * Private, so instances come only from bind once all eight children are found.
   */
  private DialogTaskLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView closeIcon, @NonNull ImageView wechatIcon,
      @NonNull RRelativeLayout loginButton, @NonNull TextView loginText, @NonNull ImageView qrImage,
      @NonNull TextView hintText, @NonNull RLinearLayout footerLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.wechatIcon = wechatIcon;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.qrImage = qrImage;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately.
    View root = inflater.inflate(R.layout.cx, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskLoginDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block keeps id at the failed lookup's ID for the error message.
    missingId: {
      id = R.id.bbo;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bbp;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.bbr;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.bbs;
      RRelativeLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.bbt;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.c1l;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.c1m;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.r4;
      RLinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogTaskLoginDialogBinding((ConstraintLayout) rootView, avatarImage, closeIcon,
          wechatIcon, loginButton, loginText, qrImage, hintText, footerLayout);
    }
    // For example, if both qrImage and hintText are missing, the qrImage lookup fails first, so
    // only R.id.c1l's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
