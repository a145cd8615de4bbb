/*
 * Gathers a ConstraintLayout root and twenty-three child references from one inflated layout into
 * public final fields. Twenty-two of them are found by id beneath the root. The remaining one,
 * rootLayout, is the root itself. Inflation always goes through bind. bind searches for the
 * children in a fixed sequence and throws a NullPointerException naming the first id that returns
 * null. Each field is set once by the private constructor, so callers read the views but never
 * replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * Each public field is a direct handle to a view in the bound tree. Changes made through a field
 * show in the displayed layout.
 */
public final class ActivityFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat leftButtons;

  @NonNull
  public final LinearLayoutCompat rightButtons;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final LinearLayoutCompat yellowTopRow;

  /**
   * This is the same object as rootView. bind casts the root once and passes it for both
   * parameters, so this field exposes publicly what getRoot() also returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView yellowBorder;

  @NonNull
  public final AppCompatImageView yellowBottom;

  @NonNull
  public final AppCompatTextView bottomText;

  /**
   * Typed as a plain View, so any view class placed at R.id.deg satisfies the lookup without a
   * class check.
   */
  @NonNull
  public final View yellowLine;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvLeftInfo;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvRightInfo;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView rightNote;

  @NonNull
  public final AppCompatTextView bottomText1;

  @NonNull
  public final AppCompatTextView bottomText2;

  @NonNull
  public final AppCompatTextView bottomText3;

  /**
   * The parameter order here must match the argument order in bind. The first and ninth arguments
   * are the same root ConstraintLayout.
   */
  private ActivityFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayoutCompat leftButtons, @NonNull LinearLayoutCompat rightButtons,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView contentText,
      @NonNull LinearLayoutCompat yellowTopRow, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView yellowBorder,
      @NonNull AppCompatImageView yellowBottom, @NonNull AppCompatTextView bottomText,
      @NonNull View yellowLine, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatTextView tvLeftInfo,
      @NonNull AppCompatTextView tvRightTitle, @NonNull AppCompatTextView tvRightInfo,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView rightNote,
      @NonNull AppCompatTextView bottomText1, @NonNull AppCompatTextView bottomText2,
      @NonNull AppCompatTextView bottomText3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.leftButtons = leftButtons;
    this.rightButtons = rightButtons;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.yellowTopRow = yellowTopRow;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.yellowBorder = yellowBorder;
    this.yellowBottom = yellowBottom;
    this.bottomText = bottomText;
    this.yellowLine = yellowLine;
    this.contentLayout = contentLayout;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLeftInfo = tvLeftInfo;
    this.tvRightTitle = tvRightTitle;
    this.tvRightInfo = tvRightInfo;
    this.bottomLayout = bottomLayout;
    this.rightNote = rightNote;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.bottomText3 = bottomText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. If attachToParent is true, it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the view that failed. For example, if
    // the first seven views are found and R.id.zr returns null, the throw below reports R.id.zr.
    // No later ids are searched, so a second missing view goes unreported.
    missingId: {
      id = R.id.b3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ds;
      LinearLayoutCompat leftButtons = ViewBindings.findChildViewById(rootView, id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.dz;
      LinearLayoutCompat rightButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.xr;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.x2;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.zc;
      LinearLayoutCompat yellowTopRow = ViewBindings.findChildViewById(rootView, id);
      if (yellowTopRow == null) {
        break missingId;
      }

      // The root is not searched for, because it is the view being bound and the id lookups only
      // reach views below it. The cast runs before the remaining fifteen lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, even if a later child
      // such as R.id.zr is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.zr;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.z3;
      AppCompatImageView yellowBorder = ViewBindings.findChildViewById(rootView, id);
      if (yellowBorder == null) {
        break missingId;
      }

      id = R.id.cct;
      AppCompatImageView yellowBottom = ViewBindings.findChildViewById(rootView, id);
      if (yellowBottom == null) {
        break missingId;
      }

      id = R.id.bcu;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The lookup returns whatever view has R.id.deg, because the declared type is View.
      id = R.id.deg;
      View yellowLine = ViewBindings.findChildViewById(rootView, id);
      if (yellowLine == null) {
        break missingId;
      }

      // Nested ConstraintLayouts such as this one and bottomLayout are found like any other child.
      // The search goes through them to reach the text views looked up next.
      id = R.id.deu;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.yzn;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView tvLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftInfo == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.ixw;
      AppCompatTextView tvRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInfo == null) {
        break missingId;
      }

      id = R.id.kxb;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.zaq;
      AppCompatTextView rightNote = ViewBindings.findChildViewById(rootView, id);
      if (rightNote == null) {
        break missingId;
      }

      // The three bottom text views are looked up last, so their absence is reported only if every
      // earlier view was found.
      id = R.id.s3;
      AppCompatTextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.k5;
      AppCompatTextView bottomText3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText3 == null) {
        break missingId;
      }

      // rootLayout is passed as both rootView and rootLayout. Every other argument follows the
      // constructor's parameter order exactly.
      return new ActivityFinishBinding(rootLayout, titleText, closeIcon, leftButtons,
          rightButtons, subtitleText, contentText, yellowTopRow, rootLayout, scrollView,
          yellowBorder, yellowBottom, bottomText, yellowLine, contentLayout, tvLeftTitle,
          tvLeftInfo, tvRightTitle, tvRightInfo, bottomLayout, rightNote, bottomText1,
          bottomText2, bottomText3);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
