/*
 * Binds a dialog layout with a ConstraintLayout root to typed references for ten required
 * children: title, close icon, a content container and its text, an icon and label pair, an action
 * container and its text, a link text and a footer text. Both inflate overloads pass the inflated
 * root to bind, so a fresh view and an existing one get the same checks. A returned binding has
 * every field set, and a missing child raises an exception naming its resource.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogReadWithdrawPromptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout the layout is required to have at
   * its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView alipayIcon;

  @NonNull
  public final AppCompatTextView alipayLabel;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private DialogReadWithdrawPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeIcon,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView alipayIcon, @NonNull AppCompatTextView alipayLabel,
      @NonNull ConstraintLayout actionContainer, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView linkText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.alipayIcon = alipayIcon;
    this.alipayLabel = alipayLabel;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; the child fields all point at descendants of this view.
    return rootView;
  }

  @NonNull
  public static DialogReadWithdrawPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadWithdrawPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to generate layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.ct, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadWithdrawPromptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block with id still set to the failing lookup is how the error path
    // learns which child is missing.
    missingId: {
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a separate descendant found by its own ID; it is not the
      // root ConstraintLayout.
      id = R.id.zr;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView alipayLabel = ViewBindings.findChildViewById(rootView, id);
      if (alipayLabel == null) {
        break missingId;
      }

      id = R.id.y0u;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.z0n;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all ten children were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogReadWithdrawPromptBinding((ConstraintLayout) rootView, titleText, closeIcon,
          contentContainer, contentText, alipayIcon, alipayLabel, actionContainer, actionText,
          linkText, footerText);
    }
    // For example, if contentText's view is absent, id still holds R.id.bbd, so the message names
    // that resource rather than any later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
