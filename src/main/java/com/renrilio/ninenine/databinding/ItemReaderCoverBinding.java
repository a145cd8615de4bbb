/*
 * Binds the R.layout.xn layout, whose root is a ReaderTouchView holding one image view and four
 * text views. Both inflate overloads end in bind. bind resolves the children by ID in a fixed
 * order and throws a NullPointerException naming the first missing ID. Otherwise it builds a
 * binding whose touchView and rootView are the same object.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

public final class ItemReaderCoverBinding implements ViewBinding {
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ReaderTouchView touchView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView pageText;

  private ItemReaderCoverBinding(@NonNull ReaderTouchView rootView,
      @NonNull AppCompatTextView titleText, @NonNull ReaderTouchView touchView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView authorText,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView pageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.touchView = touchView;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.progressText = progressText;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the view receive layout params suited to
    // that parent; attaching is then done explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.xn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on a break it identifies the absent view; if b3, xym
    // and y0v resolve but bxg does not, the message names bxg's resource.
    missingId: {
      id = R.id.b3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing b3 is reported before the root's type is
      // checked; a root that is not a ReaderTouchView then throws ClassCastException here.
      ReaderTouchView touchView = (ReaderTouchView) rootView;

      id = R.id.xym;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.y0v;
      AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bxg;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.K;
      AppCompatTextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; rootView is cast again for the first
      // argument, giving the same object as touchView.
      return new ItemReaderCoverBinding((ReaderTouchView) rootView, titleText, touchView,
          coverImage, authorText, progressText, pageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
