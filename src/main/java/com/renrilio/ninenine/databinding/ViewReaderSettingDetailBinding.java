/*
 * Gathers the panel's controls into final fields that callers read directly instead of searching
 * the view tree. Both inflate overloads end in bind, which looks up each child in the same order
 * the fields are declared. bind then either constructs the holder in one call or throws a
 * NullPointerException naming the first ID it could not find. Every field is final and set only by
 * the private constructor, so an instance is never partly filled.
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

/**
 * Holds the views of R.layout.view_reader_setting_detail, the reader settings detail panel (font size, typeface, background, line spacing, page mode, auto reading); the root doubles as detailRoot.
 */
public final class ViewReaderSettingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat detailRoot;

  /**
   * This is the first child bind searches for, so a layout missing it reports this ID whatever
   * else is absent.
   */
  @NonNull
  public final AppCompatTextView detailTitle;

  @NonNull
  public final AppCompatImageView fontIcon;

  @NonNull
  public final AppCompatTextView fontReduce;

  /**
   * This is the readout for the current size; the binding stores no size value, so callers must
   * write the text after each change made through fontReduce or fontIncrease.
   */
  @NonNull
  public final AppCompatTextView fontSizeText;

  @NonNull
  public final AppCompatTextView fontIncrease;

  /**
   * This is typed as a LinearLayoutCompat container, while its icon and name text are separate
   * fields, so changing the shown typeface name goes through typefaceName rather than this view.
   */
  @NonNull
  public final LinearLayoutCompat typeface;

  @NonNull
  public final AppCompatImageView typefaceIcon;

  @NonNull
  public final AppCompatTextView typefaceName;

  @NonNull
  public final AppCompatImageView backdropIcon;

  @NonNull
  public final AppCompatTextView backdropLabel;

  /**
   * Each of the six backdrop FrameLayouts has a matching selector declared right after it. Code
   * that highlights a choice must pair backdropN with backdropNSelector by position, since nothing
   * in this class links them.
   */
  @NonNull
  public final FrameLayout backdropFirst;

  /**
   * Each selector is typed as plain View, so the layout may use any view class for it; bind checks
   * only that a view with the ID exists.
   */
  @NonNull
  public final View backdropFirstSelector;

  @NonNull
  public final FrameLayout backdropSecond;

  @NonNull
  public final View backdropSecondSelector;

  @NonNull
  public final FrameLayout backdropThird;

  @NonNull
  public final View backdropThirdSelector;

  @NonNull
  public final FrameLayout backdropFourth;

  @NonNull
  public final View backdropFourthSelector;

  @NonNull
  public final FrameLayout backdropFifth;

  @NonNull
  public final View backdropFifthSelector;

  @NonNull
  public final FrameLayout backdropSixth;

  @NonNull
  public final View backdropSixthSelector;

  @NonNull
  public final AppCompatImageView lineSpacingIcon;

  @NonNull
  public final AppCompatTextView spacingLabel;

  /**
   * The four spacing options are ConstraintLayouts, not text views, so any label inside them is
   * not exposed here and must be found through the layout itself if needed.
   */
  @NonNull
  public final ConstraintLayout spacingFirst;

  @NonNull
  public final ConstraintLayout spacingSecond;

  @NonNull
  public final ConstraintLayout spacingThird;

  @NonNull
  public final ConstraintLayout spacingFourth;

  @NonNull
  public final AppCompatImageView animationIcon;

  @NonNull
  public final AppCompatTextView animationLabel;

  /**
   * The five animation options are separate text views with no grouping in this class; keeping a
   * single one selected is up to the code that uses the binding.
   */
  @NonNull
  public final AppCompatTextView animationOverlap;

  @NonNull
  public final AppCompatTextView animationTranslation;

  @NonNull
  public final AppCompatTextView animationList;

  @NonNull
  public final AppCompatTextView animationNone;

  @NonNull
  public final AppCompatTextView animationCurl;

  @NonNull
  public final AppCompatTextView autoReadLabel;

  /**
   * autoReadOff and autoReadOn are independent views, and the binding holds no state about which
   * one is active.
   */
  @NonNull
  public final AppCompatTextView autoReadOff;

  @NonNull
  public final AppCompatTextView autoReadOn;

  @NonNull
  public final AppCompatTextView autoReadSpeedDown;

  /**
   * This readout is paired with autoReadSpeedDown and autoReadSpeedUp by name only; no speed value
   * or range lives in this class.
   */
  @NonNull
  public final AppCompatTextView autoReadSpeed;

  @NonNull
  public final AppCompatTextView autoReadSpeedUp;

  @NonNull
  public final View detailDivider;

  /**
   * This is the last child bind resolves, so its absence is reported only if every other view was
   * found.
   */
  @NonNull
  public final AppCompatTextView moreSettings;

  /**
   * Takes 45 parameters in the exact order bind passes them. Many share a type, so swapping two of
   * the same type would compile and bind the wrong view; any edit must keep both lists aligned.
   */
  private ViewReaderSettingDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat detailRoot, @NonNull AppCompatTextView detailTitle, @NonNull AppCompatImageView fontIcon, @NonNull AppCompatTextView fontReduce, @NonNull AppCompatTextView fontSizeText, @NonNull AppCompatTextView fontIncrease, @NonNull LinearLayoutCompat typeface, @NonNull AppCompatImageView typefaceIcon, @NonNull AppCompatTextView typefaceName, @NonNull AppCompatImageView backdropIcon, @NonNull AppCompatTextView backdropLabel, @NonNull FrameLayout backdropFirst, @NonNull View backdropFirstSelector, @NonNull FrameLayout backdropSecond, @NonNull View backdropSecondSelector, @NonNull FrameLayout backdropThird, @NonNull View backdropThirdSelector, @NonNull FrameLayout backdropFourth, @NonNull View backdropFourthSelector, @NonNull FrameLayout backdropFifth, @NonNull View backdropFifthSelector, @NonNull FrameLayout backdropSixth, @NonNull View backdropSixthSelector, @NonNull AppCompatImageView lineSpacingIcon, @NonNull AppCompatTextView spacingLabel, @NonNull ConstraintLayout spacingFirst, @NonNull ConstraintLayout spacingSecond, @NonNull ConstraintLayout spacingThird, @NonNull ConstraintLayout spacingFourth, @NonNull AppCompatImageView animationIcon, @NonNull AppCompatTextView animationLabel, @NonNull AppCompatTextView animationOverlap, @NonNull AppCompatTextView animationTranslation, @NonNull AppCompatTextView animationList, @NonNull AppCompatTextView animationNone, @NonNull AppCompatTextView animationCurl, @NonNull AppCompatTextView autoReadLabel, @NonNull AppCompatTextView autoReadOff, @NonNull AppCompatTextView autoReadOn, @NonNull AppCompatTextView autoReadSpeedDown, @NonNull AppCompatTextView autoReadSpeed, @NonNull AppCompatTextView autoReadSpeedUp, @NonNull View detailDivider, @NonNull AppCompatTextView moreSettings) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.detailTitle = detailTitle;
    this.fontIcon = fontIcon;
    this.fontReduce = fontReduce;
    this.fontSizeText = fontSizeText;
    this.fontIncrease = fontIncrease;
    this.typeface = typeface;
    this.typefaceIcon = typefaceIcon;
    this.typefaceName = typefaceName;
    this.backdropIcon = backdropIcon;
    this.backdropLabel = backdropLabel;
    this.backdropFirst = backdropFirst;
    this.backdropFirstSelector = backdropFirstSelector;
    this.backdropSecond = backdropSecond;
    this.backdropSecondSelector = backdropSecondSelector;
    this.backdropThird = backdropThird;
    this.backdropThirdSelector = backdropThirdSelector;
    this.backdropFourth = backdropFourth;
    this.backdropFourthSelector = backdropFourthSelector;
    this.backdropFifth = backdropFifth;
    this.backdropFifthSelector = backdropFifthSelector;
    this.backdropSixth = backdropSixth;
    this.backdropSixthSelector = backdropSixthSelector;
    this.lineSpacingIcon = lineSpacingIcon;
    this.spacingLabel = spacingLabel;
    this.spacingFirst = spacingFirst;
    this.spacingSecond = spacingSecond;
    this.spacingThird = spacingThird;
    this.spacingFourth = spacingFourth;
    this.animationIcon = animationIcon;
    this.animationLabel = animationLabel;
    this.animationOverlap = animationOverlap;
    this.animationTranslation = animationTranslation;
    this.animationList = animationList;
    this.animationNone = animationNone;
    this.animationCurl = animationCurl;
    this.autoReadLabel = autoReadLabel;
    this.autoReadOff = autoReadOff;
    this.autoReadOn = autoReadOn;
    this.autoReadSpeedDown = autoReadSpeedDown;
    this.autoReadSpeed = autoReadSpeed;
    this.autoReadSpeedUp = autoReadSpeedUp;
    this.detailDivider = detailDivider;
    this.moreSettings = moreSettings;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not produce LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_reader_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderSettingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 43 lookups first writes its ID to id and then searches, and a null result breaks
    // to the throw with id still set. Only the earliest missing view in this order is reported,
    // even when several are absent. For example, if typefaceName is missing, the seven lookups
    // before it succeed, the break fires there, and the remaining lookups never run.
    missingId: {
      id = R.id.reader_setting_detail_title;
      // A non-null view of another class throws ClassCastException at this assignment, since the
      // generic result is cast to the local's declared type; only absence leads to the
      // NullPointerException path.
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.reader_setting_font_icon;
      AppCompatImageView fontIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontIcon == null) {
        break missingId;
      }

      id = R.id.cdx;
      AppCompatTextView fontReduce = ViewBindings.findChildViewById(rootView, id);
      if (fontReduce == null) {
        break missingId;
      }

      id = R.id.reader_setting_font_size;
      AppCompatTextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      id = R.id.cdw;
      AppCompatTextView fontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (fontIncrease == null) {
        break missingId;
      }

      id = R.id.S4;
      // The typeface row is required like every other child; its absence stops binding before the
      // typeface icon and name are searched.
      LinearLayoutCompat typeface = ViewBindings.findChildViewById(rootView, id);
      if (typeface == null) {
        break missingId;
      }

      id = R.id.reader_setting_typeface_icon;
      AppCompatImageView typefaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (typefaceIcon == null) {
        break missingId;
      }

      id = R.id.reader_setting_typeface_name;
      AppCompatTextView typefaceName = ViewBindings.findChildViewById(rootView, id);
      if (typefaceName == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_icon;
      AppCompatImageView backdropIcon = ViewBindings.findChildViewById(rootView, id);
      if (backdropIcon == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_label;
      AppCompatTextView backdropLabel = ViewBindings.findChildViewById(rootView, id);
      if (backdropLabel == null) {
        break missingId;
      }

      id = R.id.cm;
      // Backdrop frames and their selectors alternate in lookup order, first through sixth,
      // matching the constructor's parameter order.
      FrameLayout backdropFirst = ViewBindings.findChildViewById(rootView, id);
      if (backdropFirst == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_first_selector;
      View backdropFirstSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropFirstSelector == null) {
        break missingId;
      }

      id = R.id.cq;
      FrameLayout backdropSecond = ViewBindings.findChildViewById(rootView, id);
      if (backdropSecond == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_second_selector;
      View backdropSecondSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropSecondSelector == null) {
        break missingId;
      }

      id = R.id.cu;
      FrameLayout backdropThird = ViewBindings.findChildViewById(rootView, id);
      if (backdropThird == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_third_selector;
      View backdropThirdSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropThirdSelector == null) {
        break missingId;
      }

      id = R.id.co;
      FrameLayout backdropFourth = ViewBindings.findChildViewById(rootView, id);
      if (backdropFourth == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_fourth_selector;
      View backdropFourthSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropFourthSelector == null) {
        break missingId;
      }

      id = R.id.ck;
      FrameLayout backdropFifth = ViewBindings.findChildViewById(rootView, id);
      if (backdropFifth == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_fifth_selector;
      View backdropFifthSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropFifthSelector == null) {
        break missingId;
      }

      id = R.id.cs;
      FrameLayout backdropSixth = ViewBindings.findChildViewById(rootView, id);
      if (backdropSixth == null) {
        break missingId;
      }

      id = R.id.reader_setting_backdrop_sixth_selector;
      View backdropSixthSelector = ViewBindings.findChildViewById(rootView, id);
      if (backdropSixthSelector == null) {
        break missingId;
      }

      id = R.id.reader_setting_spacing_icon;
      // The spacing icon and label are resolved before the four spacing layouts and are required
      // like them.
      AppCompatImageView lineSpacingIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingIcon == null) {
        break missingId;
      }

      id = R.id.reader_setting_spacing_label;
      AppCompatTextView spacingLabel = ViewBindings.findChildViewById(rootView, id);
      if (spacingLabel == null) {
        break missingId;
      }

      id = R.id.X;
      // The four spacing lookups expect ConstraintLayout; changing a spacing option's root class
      // in the layout requires changing its field and local type together.
      ConstraintLayout spacingFirst = ViewBindings.findChildViewById(rootView, id);
      if (spacingFirst == null) {
        break missingId;
      }

      id = R.id.h0;
      ConstraintLayout spacingSecond = ViewBindings.findChildViewById(rootView, id);
      if (spacingSecond == null) {
        break missingId;
      }

      id = R.id.j0;
      ConstraintLayout spacingThird = ViewBindings.findChildViewById(rootView, id);
      if (spacingThird == null) {
        break missingId;
      }

      id = R.id.Z;
      ConstraintLayout spacingFourth = ViewBindings.findChildViewById(rootView, id);
      if (spacingFourth == null) {
        break missingId;
      }

      id = R.id.reader_setting_animation_icon;
      AppCompatImageView animationIcon = ViewBindings.findChildViewById(rootView, id);
      if (animationIcon == null) {
        break missingId;
      }

      id = R.id.reader_setting_animation_label;
      AppCompatTextView animationLabel = ViewBindings.findChildViewById(rootView, id);
      if (animationLabel == null) {
        break missingId;
      }

      id = R.id.bm;
      // Animation options are looked up one by one and none is optional. Dropping an option from
      // the layout therefore needs its field, lookup and constructor argument removed together.
      AppCompatTextView animationOverlap = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlap == null) {
        break missingId;
      }

      id = R.id.bn;
      AppCompatTextView animationTranslation = ViewBindings.findChildViewById(rootView, id);
      if (animationTranslation == null) {
        break missingId;
      }

      id = R.id.bk;
      AppCompatTextView animationList = ViewBindings.findChildViewById(rootView, id);
      if (animationList == null) {
        break missingId;
      }

      id = R.id.bl;
      AppCompatTextView animationNone = ViewBindings.findChildViewById(rootView, id);
      if (animationNone == null) {
        break missingId;
      }

      id = R.id.bj;
      AppCompatTextView animationCurl = ViewBindings.findChildViewById(rootView, id);
      if (animationCurl == null) {
        break missingId;
      }

      id = R.id.reader_setting_auto_read_label;
      AppCompatTextView autoReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoReadLabel == null) {
        break missingId;
      }

      id = R.id.b9;
      // The auto read toggles and speed controls follow; each must be present even when auto
      // reading is off, since bind does not consult any setting.
      AppCompatTextView autoReadOff = ViewBindings.findChildViewById(rootView, id);
      if (autoReadOff == null) {
        break missingId;
      }

      id = R.id.ca;
      AppCompatTextView autoReadOn = ViewBindings.findChildViewById(rootView, id);
      if (autoReadOn == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatTextView autoReadSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (autoReadSpeedDown == null) {
        break missingId;
      }

      id = R.id.reader_setting_auto_read_speed;
      // The speed readout sits between the down and up controls in lookup order, matching the
      // constructor's argument order.
      AppCompatTextView autoReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (autoReadSpeed == null) {
        break missingId;
      }

      id = R.id.cd;
      AppCompatTextView autoReadSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (autoReadSpeedUp == null) {
        break missingId;
      }

      id = R.id.reader_setting_detail_divider;
      // The divider is found like any other child, so deleting it from the layout breaks binding
      // even though this class never reads it.
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.reader_setting_more;
      AppCompatTextView moreSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreSettings == null) {
        break missingId;
      }

      // Both root arguments come from the same object. A root of another class throws
      // ClassCastException only here, after all 43 child lookups have succeeded, because
      // findChildViewById does not check the root's class beyond ViewGroup.
      return new ViewReaderSettingDetailBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, detailTitle, fontIcon, fontReduce, fontSizeText, fontIncrease, typeface, typefaceIcon, typefaceName, backdropIcon, backdropLabel, backdropFirst, backdropFirstSelector, backdropSecond, backdropSecondSelector, backdropThird, backdropThirdSelector, backdropFourth, backdropFourthSelector, backdropFifth, backdropFifthSelector, backdropSixth, backdropSixthSelector, lineSpacingIcon, spacingLabel, spacingFirst, spacingSecond, spacingThird, spacingFourth, animationIcon, animationLabel, animationOverlap, animationTranslation, animationList, animationNone, animationCurl, autoReadLabel, autoReadOff, autoReadOn, autoReadSpeedDown, autoReadSpeed, autoReadSpeedUp, detailDivider, moreSettings);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing layout ID exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
