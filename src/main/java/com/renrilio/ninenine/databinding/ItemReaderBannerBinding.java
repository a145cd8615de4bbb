/*
 * Binds the R.layout.xm layout: a ConstraintLayout root whose eighteen child views, a mix of text
 * views, image views, nested ConstraintLayouts and FrameLayouts, are looked up by ID and exposed
 * as public final fields, plus bannerLayout, which is the root itself. inflate uses parent only
 * for layout params, attaches by hand when asked, and always hands the root to bind. bind looks
 * the children up one at a time in a fixed order and fails on the first absent one, so a returned
 * binding never holds a null field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemReaderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final FrameLayout bottomFrame;

  private ItemReaderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout bannerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout actionLayout,
      @NonNull AppCompatTextView actionText, @NonNull FrameLayout actionFrame,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage, @NonNull AppCompatTextView leftText,
      @NonNull AppCompatTextView rightText, @NonNull FrameLayout leftFrame,
      @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView hintText,
      @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bannerLayout = bannerLayout;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.actionFrame = actionFrame;
    this.captionText = captionText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.leftFrame = leftFrame;
    this.bottomText = bottomText;
    this.hintText = hintText;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build matching LayoutParams while false defers attaching; the
    // explicit addView then attaches, and throws NullPointerException if attachToParent is true
    // with no parent.
    View root = inflater.inflate(R.layout.xm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderBannerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each of the eighteen lookups first stores its ID in id, so breaking out
    // leaves id naming the view that was missing, and only the code after the block builds the
    // error.
    missingId: {
      id = R.id.al;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type, so a view with this ID but of another class fails with ClassCastException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast, not found, and only after the first two lookups succeed; if al or yg is
      // missing, the ID error is thrown before the root's type is checked.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The lookups keep the same pattern; their order matters only for which ID the exception
      // reports when several are missing, since the first absent one in this sequence wins.
      id = R.id.bbd;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bbe;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.deh;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.x0d;
      FrameLayout actionFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionFrame == null) {
        break missingId;
      }

      id = R.id.axr;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.axt;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.bxd;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.cxk;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.F2;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.r5;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.u5;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root is cast again for the
      // rootView parameter, giving the same object as bannerLayout.
      return new ItemReaderBannerBinding((ConstraintLayout) rootView, titleText, iconImage,
          bannerLayout, bodyLayout, subtitleText, footerLayout, footerText, actionLayout,
          actionText, actionFrame, captionText, leftImage, rightImage, leftText, rightText,
          leftFrame, bottomText, hintText, bottomFrame);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if every view through x0d is found but axr is absent, id still holds R.id.axr and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
