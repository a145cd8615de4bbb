/*
 * Binds a layout rooted in a ConstraintLayout, exposing a title text, two image buttons, a
 * RecyclerView and two ConstraintLayout fields. The root itself serves as headerLayout, so only
 * the other children are searched for; bind returns a binding with every field set or throws
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Not a separate child: bind assigns the root view here, so headerLayout and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView shareButton, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView bookList, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.headerLayout = headerLayout;
    this.bookList = bookList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; attaching is
    // done by hand below, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path after the labeled block can name
    // it.
    int id;
    missingId: {
      id = R.id.b3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ce;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot be reported missing and
      // needs no id; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as headerLayout.
      return new ActivityAuthorBinding((ConstraintLayout) rootView, titleText, backButton,
          shareButton, headerLayout, bookList, contentLayout);
    }
    // Reached only by a break, with id holding the failed lookup, e.g. R.id.zr when bookList was
    // not found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
