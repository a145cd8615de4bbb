/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a logo
 * image, a version text, six RelativeLayout rows, an arrow ImageView and a plain View. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each child by
 * resource id in a fixed order and calls the private constructor only after all ten are found, so
 * an instance never exists with a child missing. getRoot returns the cast root for the caller to
 * attach or show.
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

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout menuItemOne;

  @NonNull
  public final RelativeLayout menuItemTwo;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout menuItemThree;

  @NonNull
  public final RelativeLayout menuItemFour;

  @NonNull
  public final RelativeLayout menuItemFive;

  @NonNull
  public final RelativeLayout menuItemSix;

  private FragmentAboutUsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView logoView,
      @NonNull TextView versionText, @NonNull RelativeLayout menuItemOne,
      @NonNull RelativeLayout menuItemTwo, @NonNull ImageView arrowIcon, @NonNull View divider,
      @NonNull RelativeLayout menuItemThree, @NonNull RelativeLayout menuItemFour,
      @NonNull RelativeLayout menuItemFive, @NonNull RelativeLayout menuItemSix) {
    this.rootLayout = rootLayout;
    this.logoView = logoView;
    this.versionText = versionText;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent-derived layout
    // params, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even though the flag is false, so the root's layout params
    // can be built for that parent; the inflater never attaches it, and addView below does that
    // when asked.
    View root = inflater.inflate(R.layout.de, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still holds the one that failed.
      // For example, if logoView is found but the lookup of R.id.bw returns null, the message
      // names R.id.bw's resource.
      id = R.id.bv;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.bw;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.abu;
      RelativeLayout menuItemOne = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOne == null) {
        break missingId;
      }

      id = R.id.den;
      RelativeLayout menuItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwo == null) {
        break missingId;
      }

      id = R.id.xyz;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.axu;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.O5;
      RelativeLayout menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = R.id.G6;
      RelativeLayout menuItemFour = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFour == null) {
        break missingId;
      }

      id = R.id.I6;
      RelativeLayout menuItemFive = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFive == null) {
        break missingId;
      }

      id = R.id.J6;
      RelativeLayout menuItemSix = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSix == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentAboutUsBinding((LinearLayout) rootView, logoView, versionText,
          menuItemOne, menuItemTwo, arrowIcon, divider, menuItemThree, menuItemFour, menuItemFive,
          menuItemSix);
    }
    // This code is reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
