/*
 * Gathers typed references to the child views of one settings screen layout, rooted in a
 * RelativeLayout, so callers can reach them without their own lookups. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or from bind on a root they
 * already hold. bind looks up each required child in a fixed order and either constructs the
 * binding with all of them or throws with the first missing id. An instance holds nothing but
 * these final references, set once in the constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.SwitchButton;

/**
 * 设置
 */
public final class ActSettingMoreBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it was given to RelativeLayout, so
   * a root of another type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is non-null for the life of the binding, because the
   * constructor is reached only after bind found every view.
   */
  @NonNull
  public final TextView bookShelf;

  @NonNull
  public final RelativeLayout bookShelfTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView title2;

  @NonNull
  public final RelativeLayout titleFontSize;

  @NonNull
  public final ImageView titleFontSizeValue;

  @NonNull
  public final ImageView titleOrientation;

  @NonNull
  public final LinearLayout titleOrientationValue;

  @NonNull
  public final LinearLayout itemAddDesktopShortcut;

  @NonNull
  public final RelativeLayout addDesktopShortcutDesc;

  /**
   * Declared as SwitchButton, so the view under this id must be that widget or a subclass;
   * findChildViewById returns through a generic type, and a mismatch surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwitchButton addDesktopShortcutTitle;

  @NonNull
  public final RelativeLayout itemGeneralSettings;

  @NonNull
  public final TextView generalSettingsDesc;

  @NonNull
  public final RelativeLayout generalSettingsTitle;

  @NonNull
  public final SwitchButton orientationAutomaticLayout;

  @NonNull
  public final RelativeLayout titleOrientationAuto;

  @NonNull
  public final SwitchButton noBookContentHelper;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final RelativeLayout settingItemLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  /**
   * Typed as plain View, so any widget under this id is accepted.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Private, so instances come only from bind; it stores each reference as given and does no
   * checking of its own, relying on bind having rejected nulls.
   */
  private ActSettingMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookShelf,
      @NonNull RelativeLayout bookShelfTitle, @NonNull RelativeLayout title, @NonNull ImageView title2,
      @NonNull RelativeLayout titleFontSize, @NonNull ImageView titleFontSizeValue,
      @NonNull ImageView titleOrientation, @NonNull LinearLayout titleOrientationValue,
      @NonNull LinearLayout itemAddDesktopShortcut, @NonNull RelativeLayout addDesktopShortcutDesc,
      @NonNull SwitchButton addDesktopShortcutTitle, @NonNull RelativeLayout itemGeneralSettings,
      @NonNull TextView generalSettingsDesc, @NonNull RelativeLayout generalSettingsTitle,
      @NonNull SwitchButton orientationAutomaticLayout, @NonNull RelativeLayout titleOrientationAuto,
      @NonNull SwitchButton noBookContentHelper, @NonNull TextView settingLabel,
      @NonNull RelativeLayout settingItemLayout, @NonNull ScrollView scrollView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.bookShelf = bookShelf;
    this.bookShelfTitle = bookShelfTitle;
    this.title = title;
    this.title2 = title2;
    this.titleFontSize = titleFontSize;
    this.titleFontSizeValue = titleFontSizeValue;
    this.titleOrientation = titleOrientation;
    this.titleOrientationValue = titleOrientationValue;
    this.itemAddDesktopShortcut = itemAddDesktopShortcut;
    this.addDesktopShortcutDesc = addDesktopShortcutDesc;
    this.addDesktopShortcutTitle = addDesktopShortcutTitle;
    this.itemGeneralSettings = itemGeneralSettings;
    this.generalSettingsDesc = generalSettingsDesc;
    this.generalSettingsTitle = generalSettingsTitle;
    this.orientationAutomaticLayout = orientationAutomaticLayout;
    this.titleOrientationAuto = titleOrientationAuto;
    this.noBookContentHelper = noBookContentHelper;
    this.settingLabel = settingLabel;
    this.settingItemLayout = settingItemLayout;
    this.scrollView = scrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and with no parent to build layout params
    // from; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout's root, and bind needs the root; parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.aa, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; the root is
      // added after any existing children.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays there.
    return bind(root);
  }

  @NonNull
  public static ActSettingMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was missing.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error path below, and
    // the success path returns from inside, so code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, on a break, it already holds the id that was
      // not found.
      id = R.id.dt;
      // findChildViewById searches rootView's children for the id and returns null when nothing
      // matches; the null check is what sends a missing view to the error path.
      TextView bookShelf = ViewBindings.findChildViewById(rootView, id);
      if (bookShelf == null) {
        break missingId;
      }

      id = R.id.du;
      RelativeLayout bookShelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfTitle == null) {
        // Example: if the lookup for R.id.dt succeeded but the one for R.id.du returned null, id
        // holds R.id.du here, the block ends, and the exception message carries that id's resource
        // name; the lookups after it are not attempted.
        break missingId;
      }

      id = R.id.dv;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dw;
      ImageView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.dx;
      RelativeLayout titleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (titleFontSize == null) {
        break missingId;
      }

      id = R.id.dy;
      ImageView titleFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (titleFontSizeValue == null) {
        break missingId;
      }

      id = R.id.fh;
      ImageView titleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (titleOrientation == null) {
        break missingId;
      }

      id = R.id.b1g;
      LinearLayout titleOrientationValue = ViewBindings.findChildViewById(rootView, id);
      if (titleOrientationValue == null) {
        break missingId;
      }

      id = R.id.b1u;
      LinearLayout itemAddDesktopShortcut = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDesktopShortcut == null) {
        break missingId;
      }

      id = R.id.cxw;
      RelativeLayout addDesktopShortcutDesc = ViewBindings.findChildViewById(rootView, id);
      if (addDesktopShortcutDesc == null) {
        break missingId;
      }

      id = R.id.cxx;
      SwitchButton addDesktopShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDesktopShortcutTitle == null) {
        break missingId;
      }

      id = R.id.cxy;
      RelativeLayout itemGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemGeneralSettings == null) {
        break missingId;
      }

      id = R.id.cxz;
      TextView generalSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsDesc == null) {
        break missingId;
      }

      id = R.id.ixa;
      RelativeLayout generalSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsTitle == null) {
        break missingId;
      }

      id = R.id.ixb;
      SwitchButton orientationAutomaticLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationAutomaticLayout == null) {
        break missingId;
      }

      id = R.id.ixc;
      RelativeLayout titleOrientationAuto = ViewBindings.findChildViewById(rootView, id);
      if (titleOrientationAuto == null) {
        break missingId;
      }

      id = R.id.ixd;
      SwitchButton noBookContentHelper = ViewBindings.findChildViewById(rootView, id);
      if (noBookContentHelper == null) {
        break missingId;
      }

      id = R.id.ixe;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.yas;
      RelativeLayout settingItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several views are absent the message names
      // only the first missing one, not all of them.
      id = R.id.B1;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.R2;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.T2;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.U2;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.V2;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.I4;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // The divider lookups use the base View type, so they can fail only by the id being absent,
      // never by a type mismatch.
      id = R.id.n5;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.o5;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.p5;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the layout's root
      // is a RelativeLayout.
      return new ActSettingMoreBinding((RelativeLayout) rootView, bookShelf, bookShelfTitle, title,
          title2, titleFontSize, titleFontSizeValue, titleOrientation, titleOrientationValue,
          itemAddDesktopShortcut, addDesktopShortcutDesc, addDesktopShortcutTitle,
          itemGeneralSettings, generalSettingsDesc, generalSettingsTitle,
          orientationAutomaticLayout, titleOrientationAuto, noBookContentHelper, settingLabel,
          settingItemLayout, scrollView, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel, seventhLabel, firstDivider, secondDivider, thirdDivider);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind and inflate
    // get either a binding with every field set or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
