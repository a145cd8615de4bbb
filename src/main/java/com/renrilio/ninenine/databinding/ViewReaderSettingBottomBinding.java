/*
 * Exposes the views of a settings panel layout as typed final fields, so callers need no lookups
 * or casts of their own. inflate builds the view tree and hands it to bind, or a caller passes an
 * already inflated tree straight to bind, as the parent settings binding does for its bottom
 * child. bind looks up twenty-seven children by ID in a fixed order, stops at the first one not
 * found and throws naming it, so on success every field is non-null. The root view itself fills
 * both rootView and fourthLayout.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewReaderSettingBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also published as fourthLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat firstPanel;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatSeekBar firstSeekBar;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final LinearLayoutCompat secondPanel;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat thirdPanel;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatSeekBar secondSeekBar;

  /**
   * This field is not looked up by ID: bind assigns it the cast root, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final LinearLayoutCompat fourthPanel;

  @NonNull
  public final LinearLayoutCompat fifthPanel;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatTextView fifthText;

  /**
   * Typed as plain View, so bind accepts any widget class that carries this ID and checks only
   * that it is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final LinearLayoutCompat sixthPanel;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Many parameters share a
   * type, so the argument order in bind must match this list exactly, because a swap would still
   * compile and silently wire the wrong views.
   */
  private ViewReaderSettingBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat firstPanel, @NonNull ConstraintLayout panelLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatSeekBar firstSeekBar, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatTextView firstText, @NonNull LinearLayoutCompat secondPanel,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatTextView secondText,
      @NonNull ConstraintLayout thirdLayout, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat thirdPanel, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatSeekBar secondSeekBar,
      @NonNull ConstraintLayout fourthLayout, @NonNull LinearLayoutCompat fourthPanel,
      @NonNull LinearLayoutCompat fifthPanel, @NonNull AppCompatImageView fifthImage,
      @NonNull AppCompatTextView fifthText, @NonNull View divider,
      @NonNull AppCompatTextView sixthText, @NonNull LinearLayoutCompat sixthPanel,
      @NonNull AppCompatImageView sixthImage, @NonNull AppCompatTextView seventhText) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.panelLayout = panelLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstSeekBar = firstSeekBar;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondPanel = secondPanel;
    this.fourthImage = fourthImage;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.frameContainer = frameContainer;
    this.thirdPanel = thirdPanel;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.secondSeekBar = secondSeekBar;
    this.fourthLayout = fourthLayout;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.fifthImage = fifthImage;
    this.fifthText = fifthText;
    this.divider = divider;
    this.sixthText = sixthText;
    this.sixthPanel = sixthPanel;
    this.sixthImage = sixthImage;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderSettingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderSettingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated view itself rather than
    // parent, which bind needs as its root. parent still supplies layout params, and addView
    // attaches the view afterwards.
    View root = inflater.inflate(R.layout.aac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderSettingBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Control leaves the
    // block normally only through break, because the success path returns inside it.
    missingId: {
      id = R.id.eb;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // with this ID but another class throws ClassCastException here instead of the missing-view
      // error.
      LinearLayoutCompat firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.ec;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.ed;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.ee;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ef;
      // Like every lookup here, this only locates the widget; bind sets no progress, range or
      // listener on either seek bar.
      AppCompatSeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.eg;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.eh;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.xb;
      LinearLayoutCompat secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.xh;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.xj;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.xq;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.xv;
      // This lookup requires a FrameLayout or subclass; a different container class with this ID
      // fails the implicit cast.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.xw;
      LinearLayoutCompat thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = R.id.xx;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.xy;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.xz;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The lookup order decides which ID the exception reports when several are missing. If this
      // view and any later one are both absent, only this one is named.
      id = R.id.x0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.x1;
      AppCompatSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      // This cast happens only after the eighteen lookups above succeed, and a root that is not a
      // ConstraintLayout then throws ClassCastException.
      ConstraintLayout fourthLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      LinearLayoutCompat fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = R.id.bbe;
      LinearLayoutCompat fifthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fifthPanel == null) {
        break missingId;
      }

      id = R.id.bbf;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.bbg;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.cct;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.b1i;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.y0f;
      LinearLayoutCompat sixthPanel = ViewBindings.findChildViewById(rootView, id);
      if (sixthPanel == null) {
        break missingId;
      }

      id = R.id.y0g;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.y0h;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument while fourthLayout carries the earlier cast,
      // so both fields end up referring to the one root object.
      return new ViewReaderSettingBottomBinding((ConstraintLayout) rootView, firstPanel,
          panelLayout, firstImage, secondImage, firstSeekBar, thirdImage, firstText, secondPanel,
          fourthImage, secondText, thirdLayout, frameContainer, thirdPanel, textOne, textTwo,
          textThree, textFour, secondSeekBar, fourthLayout, fourthPanel, fifthPanel, fifthImage,
          fifthText, divider, sixthText, sixthPanel, sixthImage, seventhText);
    }
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: " followed by that full name. If id has no resource name, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate see this same exception for a layout that lacks a required child, because
    // inflate always ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
