/*
 * Binds the views of the R.layout.xs layout, rooted at a ReaderTouchView, to final fields. Each
 * inflate overload hands the inflated root to bind. bind finds each required child in a set order
 * and throws a NullPointerException naming the first missing one. Otherwise it builds the instance
 * through the private constructor, with touchView and rootView holding the same root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

public final class ItemReaderSplashBinding implements ViewBinding {
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final LinearLayoutCompat infoRow;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final ReaderTouchView touchView;

  private ItemReaderSplashBinding(@NonNull ReaderTouchView rootView,
      @NonNull AppCompatImageView logo, @NonNull CardView card,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitle,
      @NonNull LinearLayoutCompat infoRow, @NonNull AppCompatImageView iconImage,
      @NonNull ReaderTouchView touchView) {
    this.rootView = rootView;
    this.logo = logo;
    this.card = card;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.infoRow = infoRow;
    this.iconImage = iconImage;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root rather than parent, which bind
    // needs; attaching is then done by addView.
    View root = inflater.inflate(R.layout.xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSplashBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.b0;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.zq;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.z2;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This layout uses R.id.x0i for subtitle and R.id.z2 for titleText. The field names and
      // types here are set by this binding alone and do not follow other bindings that use the
      // same ids.
      id = R.id.x0i;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.z0f;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another class throws ClassCastException
      // only once every child was found.
      ReaderTouchView touchView = (ReaderTouchView) rootView;

      return new ItemReaderSplashBinding((ReaderTouchView) rootView, logo, card, titleText,
          subtitle, infoRow, iconImage, touchView);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
