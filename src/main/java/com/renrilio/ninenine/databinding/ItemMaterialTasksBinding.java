/*
 * Binds R.layout.xe to typed public fields: a DownloadProgressBar, six text views, an icon and two
 * nested ConstraintLayouts. `inflate` builds the tree and forwards it to `bind`. `bind` runs ten
 * lookups in a fixed order from `progressBar` to `valueText` and returns a binding only if every
 * one succeeds. The two ConstraintLayout fields are children found by id, separate from the root,
 * which is kept privately and returned by `getRoot`.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.DownloadProgressBar;
import com.renrilio.ninenine.R;

public final class ItemMaterialTasksBinding implements ViewBinding {
  /**
   * The root is cast, never looked up, and no public field refers to it. Callers reach it only
   * through `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressBar progressBar;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Found by id, so this is a child ConstraintLayout, not the root, even though the two share a
   * type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView valueText;

  private ItemMaterialTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressBar progressBar, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView descText, @NonNull ConstraintLayout actionLayout, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.actionLayout = actionLayout;
    this.extraText = extraText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot false gives the root its layout params without adding it.
    // Attaching is optional and requires `parent` to be non-null.
    View root = inflater.inflate(R.layout.xe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup stores its id in `id` before searching. A `break` therefore carries the id of
      // the first view not found; e.g. if the first four resolve but the icon does not, the
      // message names R.id.xym.
      id = R.id.al;
      DownloadProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bc;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bbd;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dey;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Like every lookup here, the assigned type is inferred. A view of a different class under
      // this id fails with ClassCastException, not with the missing-view exception.
      id = R.id.x0k;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.xad;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // This is the last of the ten lookups; passing it means no child is missing.
      id = R.id.g5;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a ConstraintLayout therefore fails
      // only after all children have resolved.
      return new ItemMaterialTasksBinding((ConstraintLayout) rootView, progressBar, labelText, titleText,
          subtitleText, iconImage, contentLayout, descText, actionLayout, extraText, valueText);
    }
    // Reached only through a `break`. `getResourceName` converts `id` to its resource name and
    // throws Resources.NotFoundException if `id` is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
