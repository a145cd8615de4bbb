/*
 * Binds an inflated prompt layout with a ConstraintLayout root to typed references for twenty-nine
 * views: twenty-eight required descendants of mixed widget types plus the root itself, kept again
 * as rootContent. bind resolves the descendants one ID at a time in a fixed order, leaves at the
 * first one absent and reports its resource name; only when all are found does one constructor
 * call store them. Both inflate methods end in bind, so any instance has every field set to a view
 * from the same tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewReaderPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayoutCompat optionList;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final LinearLayoutCompat actionList;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView actionSubText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView detailTitle;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView detailLabel;

  @NonNull
  public final AppCompatImageView detailIconStart;

  @NonNull
  public final AppCompatImageView detailIconEnd;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView closeText;

  /**
   * Same object as rootView, not a separate child; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final AppCompatTextView overlayTitle;

  @NonNull
  public final AppCompatTextView overlaySubtitle;

  @NonNull
  public final AppCompatTextView overlayHint;

  @NonNull
  public final FrameLayout overlayBackdrop;

  @NonNull
  public final AppCompatTextView overlayFootnote;

  /**
   * Parameters are positional and many neighbours share a type, such as the runs of
   * AppCompatTextView, so the order here must match the argument order in bind; a swap compiles
   * and silently assigns the wrong view.
   */
  private ViewReaderPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView labelText,
      @NonNull LinearLayoutCompat optionList, @NonNull AppCompatTextView optionText,
      @NonNull LinearLayoutCompat actionList, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView actionSubText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatImageView footerIcon, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout detailLayout, @NonNull AppCompatTextView detailTitle,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView detailLabel,
      @NonNull AppCompatImageView detailIconStart, @NonNull AppCompatImageView detailIconEnd,
      @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView closeText,
      @NonNull ConstraintLayout rootContent, @NonNull FrameLayout overlayFrame,
      @NonNull AppCompatTextView overlayTitle, @NonNull AppCompatTextView overlaySubtitle,
      @NonNull AppCompatTextView overlayHint, @NonNull FrameLayout overlayBackdrop,
      @NonNull AppCompatTextView overlayFootnote) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentFrame = contentFrame;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.optionList = optionList;
    this.optionText = optionText;
    this.actionList = actionList;
    this.actionText = actionText;
    this.actionSubText = actionSubText;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.detailLayout = detailLayout;
    this.detailTitle = detailTitle;
    this.detailText = detailText;
    this.detailLabel = detailLabel;
    this.detailIconStart = detailIconStart;
    this.detailIconEnd = detailIconEnd;
    this.extraText = extraText;
    this.closeText = closeText;
    this.rootContent = rootContent;
    this.overlayFrame = overlayFrame;
    this.overlayTitle = overlayTitle;
    this.overlaySubtitle = overlaySubtitle;
    this.overlayHint = overlayHint;
    this.overlayBackdrop = overlayBackdrop;
    this.overlayFootnote = overlayFootnote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are dropped; adding it later gives it the container's default params
    // unless the caller supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the prompt root itself rather than parent, which bind
    // must receive; the explicit addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.aaa, parent, false);
    if (attachToParent) {
      // Because addView runs before bind, a missing-view failure leaves the root already attached
      // to parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and performs the same checks without inflating
   * anything.
   */
  @NonNull
  public static ViewReaderPromptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookup order follows the field order; when several views are absent, only the earliest in
      // this sequence is reported.
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // R.id.zq names the ViewPager2 in the pager layout too; findChildViewById searches only
      // below this root, so here the same ID must resolve to a FrameLayout.
      id = R.id.zq;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // R.id.zr is likewise shared with the loading layout, where it is also a ConstraintLayout.
      id = R.id.zr;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.z2;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bbh;
      LinearLayoutCompat optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.bbi;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.cdf;
      LinearLayoutCompat actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.cdg;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cdh;
      AppCompatTextView actionSubText = ViewBindings.findChildViewById(rootView, id);
      if (actionSubText == null) {
        break missingId;
      }

      id = R.id.deh;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.x0d;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.x0i;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.axr;
      AppCompatTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.axt;
      AppCompatImageView detailIconStart = ViewBindings.findChildViewById(rootView, id);
      if (detailIconStart == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView detailIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (detailIconEnd == null) {
        break missingId;
      }

      id = R.id.bxd;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // R.id.cxb is used by the loading and mask layouts as well; each binding resolves it only
      // within its own tree.
      id = R.id.cxb;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root of another type passes the first 22 lookups and
      // then throws ClassCastException before the overlay views are checked.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // The six lookups from here on still break to the same handler, so their failures produce
      // the same missing-view message.
      id = R.id.F2;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView overlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (overlaySubtitle == null) {
        break missingId;
      }

      id = R.id.r5;
      AppCompatTextView overlayHint = ViewBindings.findChildViewById(rootView, id);
      if (overlayHint == null) {
        break missingId;
      }

      id = R.id.u5;
      FrameLayout overlayBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackdrop == null) {
        break missingId;
      }

      id = R.id.I5;
      AppCompatTextView overlayFootnote = ViewBindings.findChildViewById(rootView, id);
      if (overlayFootnote == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded when
      // rootContent was assigned.
      return new ViewReaderPromptBinding((ConstraintLayout) rootView, titleText, iconImage,
          contentFrame, bodyLayout, subtitleText, labelText, optionList, optionText, actionList,
          actionText, actionSubText, footerText, footerIcon, footerLayout, detailLayout,
          detailTitle, detailText, detailLabel, detailIconStart, detailIconEnd, extraText, closeText,
          rootContent, overlayFrame, overlayTitle, overlaySubtitle, overlayHint, overlayBackdrop,
          overlayFootnote);
    }
    // id holds the ID of the failed lookup: if only overlayHint is absent, the 25 earlier lookups
    // pass and the message names R.id.r5.
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the name through the root's Resources makes the message show the full resource
    // name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
