/*
 * Inflates layout R.layout.zv, or binds an existing root, and gives typed fields for fourteen
 * required views: text, image and ticker views, several nested layouts and a Guideline. inflate
 * hands its root to bind. bind checks each id in a fixed order and stops at the first one missing;
 * only when all fourteen are found does it build the binding. No other state is kept, and getRoot
 * hands back the top ConstraintLayout.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;

import net.ralterio.kit.view.FakeBoldTextView;

public final class ViewFloatUserTaskWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat tabBar;

  @NonNull
  public final FakeBoldTextView boldLabel;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final TickerView scoreTicker;

  @NonNull
  public final AppCompatTextView rewardText;

  /**
   * The fifteen parameters come in bind's lookup order, which differs from the field declaration
   * order; the constructor only stores them.
   */
  private ViewFloatUserTaskWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout panelLayout,
      @NonNull LinearLayoutCompat tabBar, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatTextView rewardText, @NonNull LinearLayout listLayout,
      @NonNull TickerView scoreTicker, @NonNull FakeBoldTextView boldLabel,
      @NonNull FrameLayout frameContainer, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.panelLayout = panelLayout;
    this.tabBar = tabBar;
    this.badgeIcon = badgeIcon;
    this.rewardText = rewardText;
    this.listLayout = listLayout;
    this.scoreTicker = scoreTicker;
    this.boldLabel = boldLabel;
    this.frameContainer = frameContainer;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatUserTaskWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatUserTaskWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is then added by hand, so the value passed
    // to bind is the layout's top view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.zv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatUserTaskWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step writes id before searching, so a break carries the failing id to the throw. For
    // example, if the first nine views are found and R.id.der is absent, the message names der.
    missingId: {
      id = R.id.al;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cw;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.fu;
      // The target type LinearLayoutCompat sets the generic result, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view error.
      LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.fv;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.fw;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.x9;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.ya;
      TickerView scoreTicker = ViewBindings.findChildViewById(rootView, id);
      if (scoreTicker == null) {
        break missingId;
      }

      id = R.id.yb;
      FakeBoldTextView boldLabel = ViewBindings.findChildViewById(rootView, id);
      if (boldLabel == null) {
        break missingId;
      }

      // R.id.zr is an id resource; it is distinct from any layout resource of the same name,
      // because the two live in different R classes.
      id = R.id.zr;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.der;
      // The Guideline goes through the same child search as the visible views, so the layout must
      // contain one with this id, or bind throws even though a Guideline draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout; the cast fails with ClassCastException only after
      // all fourteen lookups have passed.
      return new ViewFloatUserTaskWindowBinding((ConstraintLayout) rootView, titleText,
          panelLayout, tabBar, badgeIcon, rewardText, listLayout, scoreTicker, boldLabel,
          frameContainer, guideline, iconImage, firstText, secondText, thirdText);
    }
    // Only reached by break; getResourceName expands the failing int id to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
