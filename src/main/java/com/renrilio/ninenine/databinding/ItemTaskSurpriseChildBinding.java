/*
 * Binds a child item layout of a surprise-task list, rooted in a ConstraintLayout, to eleven typed
 * fields. inflate creates the view tree and hands it to bind. bind resolves nine children by id,
 * uses the root cast as itemLayout, and constructs the binding only when every lookup returns a
 * view. The first missing id stops bind with an exception naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemTaskSurpriseChildBinding implements ViewBinding {
  /**
   * Same view as itemLayout; returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayoutCompat rewardLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final AppCompatTextView dateText;

  private ItemTaskSurpriseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView nextImage, @NonNull ConstraintLayout progressLayout,
      @NonNull LinearLayoutCompat rewardLayout, @NonNull AppCompatTextView descText,
      @NonNull AppCompatImageView tagImage, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.nextImage = nextImage;
    this.progressLayout = progressLayout;
    this.rewardLayout = rewardLayout;
    this.descText = descText;
    this.tagImage = tagImage;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSurpriseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSurpriseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that only addView below adds the root, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.yb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSurpriseChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null one leaves the block.
    missingId: {
      id = R.id.al;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.yk;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it succeeds whenever the root is a
      // ConstraintLayout and needs no null check.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.x0k;
      LinearLayoutCompat rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.zaq;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.s3;
      // R.id.s3 is read as an AppCompatImageView here, while other bindings in this package read
      // it as a text view; this layout must hold an image view under that id or the assignment
      // cast fails.
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // itemLayout fills both the root argument and the itemLayout argument.
      return new ItemTaskSurpriseChildBinding(itemLayout, badgeText, iconImage, itemLayout,
          nameText, nextImage, progressLayout, rewardLayout, descText, tagImage, dateText);
    }
    // Example: if R.id.al and R.id.yk resolve but R.id.bbd does not, id holds R.id.bbd and the
    // message names it; no lookup after it has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
