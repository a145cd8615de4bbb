/*
 * Holds direct references to the views of one inflated layout so callers can reach each child
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind. Both paths end in bind, which looks up
 * seventeen child views by id in a fixed order and passes them to the private constructor. A root
 * that lacks any of those ids makes bind throw instead of returning a partial object, so every
 * public field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class MobViewDialogListFlowBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final FrameLayout fourthLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout thirdLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final RTextView titleText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView firstRowIcon;

  @NonNull
  public final ImageView secondRowIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Its parameters follow the
   * lookup order in bind, not the field order, so a new view must be added at the same position in
   * both this parameter list and the call in bind.
   */
  private MobViewDialogListFlowBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull FrameLayout listLayout,
      @NonNull RTextView titleText, @NonNull FrameLayout contentLayout,
      @NonNull FrameLayout footerLayout, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull FrameLayout badgeLayout,
      @NonNull ConstraintLayout firstRowLayout, @NonNull ImageView firstRowIcon,
      @NonNull ConstraintLayout secondRowLayout, @NonNull ImageView secondRowIcon,
      @NonNull AppCompatImageView arrowImage, @NonNull FrameLayout thirdLayout,
      @NonNull FrameLayout fourthLayout, @NonNull TextView statusText,
      @NonNull FrameLayout bottomLayout) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.firstRowLayout = firstRowLayout;
    this.fourthLayout = fourthLayout;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.secondRowLayout = secondRowLayout;
    this.statusText = statusText;
    this.thirdLayout = thirdLayout;
    this.titleLayout = titleLayout;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.firstRowIcon = firstRowIcon;
    this.secondRowIcon = secondRowIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobViewDialogListFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the inflater build layout
    // params for the root from the parent, while the attach step is left to the line below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobViewDialogListFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so control skips the constructor call and reaches the throw below. Lookups run
    // top to bottom, so only the first missing view is reported. For example, if the title layout
    // is found but the list layout is not, bind stops at the second lookup and the message names
    // the list layout's id.
    missingId: {
      id = R.id.x0f;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.x0g;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.x0q;
      RTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x0r;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.x0s;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.x0t;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.x0u;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.x0v;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.x0w;
      ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.x0x;
      ImageView firstRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRowIcon == null) {
        break missingId;
      }

      id = R.id.x0y;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.x0z;
      ImageView secondRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRowIcon == null) {
        break missingId;
      }

      id = R.id.y0a;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.y0b;
      FrameLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.y0c;
      FrameLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.y0d;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.y0e;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new MobViewDialogListFlowBinding((FrameLayout) rootView, titleLayout, listLayout,
          titleText, contentLayout, footerLayout, countText, iconImage, badgeLayout,
          firstRowLayout, firstRowIcon, secondRowLayout, secondRowIcon, arrowImage, thirdLayout,
          fourthLayout, statusText, bottomLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
