/*
 * Binds the views of one inflated layout to typed fields, so callers can reach ten required child
 * views without repeated lookups. The inflate overloads build the view tree from R.layout.bd and
 * hand it to bind. bind finds each child by id and stops at the first one that is absent. If all
 * are present it builds the object, whose getRoot returns the RelativeLayout at the top of the
 * tree. Every field is set once in the private constructor and never changes.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ActivityWqRewardVideoTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout secondaryLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityWqRewardVideoTaskBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView label, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout secondaryLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ImageView imageView, @NonNull RelativeLayout footerLayout,
      @NonNull RoundTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.label = label;
    this.contentLayout = contentLayout;
    this.secondaryLayout = secondaryLayout;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWqRewardVideoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent can supply layout parameters, so the root's own width and
    // height attributes from the layout are not applied; use the three-argument form when they
    // should take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWqRewardVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so parent only supplies
    // layout parameters and the returned view is the layout's own root rather than the parent; the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required view is already attached to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityWqRewardVideoTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // the return inside the block runs only when all ten lookups succeed.
    missingId: {
      id = R.id.zz;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so then every lookup here fails.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.bbj;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bbk;
      RelativeLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.bcy;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.det;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x0a;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.x0b;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.g2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.j6;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout; the
      // missing-view check does not cover that case.
      return new ActivityWqRewardVideoTaskBinding((RelativeLayout) rootView, label, contentLayout,
          secondaryLayout, iconImage, imageView, footerLayout, actionButton, titleText,
          subtitleText, containerLayout);
    }
    // Reached only through a break. Example: if the R.id.bcy lookup returns null after the first
    // three succeed, id equals R.id.bcy, its full resource name goes into the message, and the six
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
