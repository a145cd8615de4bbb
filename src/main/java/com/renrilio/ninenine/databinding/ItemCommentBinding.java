/*
 * Binds R.layout.fq, a ConstraintLayout row with nine required children: a LinearLayoutCompat, two
 * images, three plain text views, an ExpandedTextView, a bare View and an AppCompatRatingBar;
 * container is the root itself. Inflation goes through the inflate overloads into bind, which
 * resolves the children by id in a fixed order and throws on the first one absent, so a returned
 * binding has every field set. Several ids here carry other types in other bindings, for instance
 * R.id.al is a text view elsewhere but a LinearLayoutCompat here.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.ExpandedTextView;
import com.renrilio.ninenine.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpandedTextView contentText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView replyText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat footerLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView badgeImage,
      @NonNull ConstraintLayout container, @NonNull ExpandedTextView contentText,
      @NonNull AppCompatTextView timeText, @NonNull View divider,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView replyText) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.container = container;
    this.contentText = contentText;
    this.timeText = timeText;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, which decides what the message names: a layout missing both
    // R.id.zr and R.id.h3 reports R.id.zr.
    missingId: {
      id = R.id.al;
      LinearLayoutCompat footerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.a3;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.b3;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ce;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast after four lookups, so a root of another type throws ClassCastException
      // only once R.id.al, R.id.a3, R.id.b3 and R.id.ce were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.zr;
      ExpandedTextView contentText = (ExpandedTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.zy;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.cct;
      // The divider is kept as a plain View with no cast, so any view type under R.id.cct is
      // accepted; only its absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zaq;
      // R.id.zaq is a rating bar here and a text view in the category book binding; the cast only
      // has to match this layout.
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.h3;
      AppCompatTextView replyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, footerLayout, avatarImage,
          nameText, badgeImage, container, contentText, timeText, divider, ratingBar, replyText);
    }
    // At this point id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
