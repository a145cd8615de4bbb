/*
 * Holds typed references to a task-item layout whose root is a ConstraintLayout holding seven
 * child views: text views, round text views, an image view and a bold text view. inflate builds
 * the view tree and passes its root to bind. bind checks the children one at a time in a fixed
 * order, so a layout missing several of them reports only the first in that order. The content
 * field is the root itself. Every public field is final and set once, so a binding always reflects
 * the tree it was built from.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

import net.ralterio.kit.view.FakeBoldTextView;
import net.ralterio.kit.view.JdTextView;

public final class ItemWqReadTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final RoundTextView badge;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final JdTextView descriptionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  private ItemWqReadTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actionButton, @NonNull FakeBoldTextView boldTitle,
      @NonNull RoundTextView badge, @NonNull ConstraintLayout content,
      @NonNull JdTextView descriptionText, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.boldTitle = boldTitle;
    this.badge = badge;
    this.content = content;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWqReadTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWqReadTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root for that
    // parent, while the call still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.ym, parent, false);
    // A null parent combined with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWqReadTaskLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // content needs no lookup because it is the root; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any child is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // findChildViewById returns null when no view with the ID is found, which is the case the
      // null check catches.
      id = R.id.y0r;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bxt;
      // The result is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of breaking out to the missing-view
      // message.
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.kxp;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.xaw;
      FakeBoldTextView boldTitle = ViewBindings.findChildViewById(rootView, id);
      if (boldTitle == null) {
        break missingId;
      }

      id = R.id.yad;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.zaz;
      JdTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all seven children were found.
      id = R.id.Y0;
      RoundTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the lookups, so keep the
      // argument order in line with the constructor's parameters when editing.
      return new ItemWqReadTaskLayoutBinding((ConstraintLayout) rootView, actionButton, boldTitle,
          badge, content, descriptionText, icon, subtitle, titleText);
    }
    // id holds the ID that failed, because each step assigns id before its lookup and the block is
    // left right after a failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
