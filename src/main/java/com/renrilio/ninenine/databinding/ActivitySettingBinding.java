/*
 * Binds the settings layout R.layout.az, rooted in a LinearLayout, to twenty-five typed child
 * fields: header and title parts, four SwitchButton toggles, four row layouts, a LinearLayout, and
 * several option, extra, bottom and footer layouts and texts. inflate creates the tree and passes
 * it to bind. bind looks up each child by id in field order, and the private constructor stores
 * all of them at once. The first child that cannot be found ends bind with a NullPointerException
 * naming its resource, so a built instance has every field non-null, and no state is kept beyond
 * these final references.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is not looked up: bind receives it and casts it, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The four switches come from R.id.e5, e6, e7 and fk; the constructor takes them by position, so
   * swapping two same-typed arguments would compile and silently swap fields.
   */
  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final SwitchButton thirdSwitch;

  @NonNull
  public final SwitchButton fourthSwitch;

  @NonNull
  public final TextView labelText;

  /**
   * Found under R.id.xyz, the same id that ActivitySearchBookBinding uses for its back image; the
   * lookup searches only within this root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final RelativeLayout entryLayout;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView footerText;

  /**
   * Each parameter is assigned to the field of the same name. Many share a type, so arguments
   * passed in the wrong order still compile but bind views to the wrong fields. bind below is the
   * only caller.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout backLayout,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText, @NonNull SwitchButton firstSwitch,
      @NonNull SwitchButton secondSwitch, @NonNull SwitchButton thirdSwitch,
      @NonNull SwitchButton fourthSwitch, @NonNull TextView labelText,
      @NonNull ImageView backImage, @NonNull TextView summaryText,
      @NonNull RelativeLayout optionLayout, @NonNull TextView optionText,
      @NonNull RelativeLayout entryLayout, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout fourthRow, @NonNull LinearLayout rowContainer,
      @NonNull RelativeLayout extraLayout, @NonNull TextView extraText,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backLayout = backLayout;
    this.arrowImage = arrowImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.labelText = labelText;
    this.backImage = backImage;
    this.summaryText = summaryText;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    this.entryLayout = entryLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.rowContainer = rowContainer;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned root is the
    // inflated LinearLayout; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.az, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups follow field order from header to footer, and each assigns id first, so a break
      // leaves id at the failing one. With the header, back and arrow views present but R.id.dk
      // missing, the exception reports R.id.dk and the remaining twenty-one ids are not checked.
      id = R.id.ah;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.di;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.dj;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.dk;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.dl;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e5;
      // SwitchButton comes from a separate widget library; the generic lookup casts the found view
      // to it, so a view of another class under R.id.e5 throws ClassCastException here rather than
      // breaking out.
      SwitchButton firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.e6;
      SwitchButton secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.e7;
      SwitchButton thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.fk;
      SwitchButton fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.yh;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.xyz;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.c1n;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.bxe;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.bxf;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.jxr;
      RelativeLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.yal;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.yam;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.yao;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.yap;
      RelativeLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.yar;
      // This lookup comes after the four rows, but it checks only that some view has R.id.yar, not
      // whether the rows sit inside it.
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.F;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.G;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.D2;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, headerLayout, backLayout,
          arrowImage, titleLayout, titleText, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch,
          labelText, backImage, summaryText, optionLayout, optionText, entryLayout, firstRow,
          secondRow, thirdRow, fourthRow, rowContainer, extraLayout, extraText, bottomLayout,
          bottomText, footerText);
    }
    // getResourceName resolves the failing id into the name used in the message, for example
    // R.id.u4 when only the footer text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
