/*
 * Holds typed references to the views of the R.layout.xq layout, whose root is a ReaderTouchView,
 * so callers reach child views through final fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child in a
 * fixed order and throws at the first one it does not find, naming that view's resource. If all
 * are found, it passes every view to the private constructor. The instance keeps no other state,
 * and getRoot returns the same view that touchView refers to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

/**
 * Every field is assigned once in the private constructor, and bind is the only code here that
 * calls it, so an instance exists only when every listed child was found.
 */
public final class ItemReaderMediaBinding implements ViewBinding {
  /**
   * Kept private and typed as ReaderTouchView so that getRoot can override with this narrower
   * return type.
   */
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView pageNumber;

  @NonNull
  public final LinearLayoutCompat infoRow;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final ConstraintLayout controlLayout;

  /**
   * Refers to the same object as rootView: bind casts the root itself rather than searching for a
   * child, so the two fields never hold different views.
   */
  @NonNull
  public final ReaderTouchView touchView;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final FrameLayout mediaFrame;

  /**
   * Stores each argument unchanged. Adding a view means changing this parameter list, the field
   * list and the constructor call at the end of bind together, keeping the same order in all
   * three.
   */
  private ItemReaderMediaBinding(@NonNull ReaderTouchView rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView icon, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView pageNumber, @NonNull LinearLayoutCompat infoRow,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView statusText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView progressText,
      @NonNull LinearLayoutCompat actionRow, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatTextView durationText, @NonNull ConstraintLayout controlLayout,
      @NonNull ReaderTouchView touchView, @NonNull FrameLayout overlay,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText,
      @NonNull FrameLayout mediaFrame) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.card = card;
    this.container = container;
    this.subtitle = subtitle;
    this.pageNumber = pageNumber;
    this.infoRow = infoRow;
    this.timeText = timeText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.progressText = progressText;
    this.actionRow = actionRow;
    this.speedText = speedText;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.durationText = durationText;
    this.controlLayout = controlLayout;
    this.touchView = touchView;
    this.overlay = overlay;
    this.hintText = hintText;
    this.errorText = errorText;
    this.mediaFrame = mediaFrame;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to produce
   * layout parameters, and the view is returned unattached.
   */
  @NonNull
  public static ItemReaderMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit it, while the view is added
   * by hand only when attachToParent is true; parent must therefore be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemReaderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. With true it would return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.xq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. The view must be a ReaderTouchView, or the cast for
   * touchView throws ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static ItemReaderMediaBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and the block is left,
      // id names exactly that view; for example, if card is absent, id still holds R.id.zq and
      // none of the later lookups run.
      id = R.id.al;
      // findChildViewById is generic, so the declared variable type decides the cast; a view with
      // this id but of another class throws ClassCastException here instead of leaving the block.
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.b0;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.zq;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.zr;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.z2;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.bbh;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.bbi;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.deh;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.x0c;
      // Declared as plain View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.x0d;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.x0i;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.z0f;
      LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.axr;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.axt;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bxd;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.xab;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      // Uses the root itself rather than a child, so id is left unchanged and no null check is
      // needed; a failure in the next lookup reassigns id first.
      ReaderTouchView touchView = (ReaderTouchView) rootView;

      id = R.id.F2;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.r5;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.u5;
      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaFrame == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so none of the @NonNull fields can end
      // up null.
      return new ItemReaderMediaBinding((ReaderTouchView) rootView, label, icon, card, container,
          subtitle, pageNumber, infoRow, timeText, statusText, contentLayout, divider, bottomLayout,
          progressText, actionRow, speedText, playButton, nextButton, durationText, controlLayout,
          touchView, overlay, hintText, errorText, mediaFrame);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, which follows the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
