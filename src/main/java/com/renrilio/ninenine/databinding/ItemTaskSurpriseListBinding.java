/*
 * Binds a surprise-task list item, with a ConstraintLayout root and an embedded RecyclerView, to
 * six typed fields. inflate builds the tree and passes it to bind, which casts the root first and
 * then looks up five children by id in order. The constructor runs only when all five are found;
 * otherwise bind throws with the first missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ItemTaskSurpriseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView arrowImage;

  private ItemTaskSurpriseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView contentList,
      @NonNull AppCompatTextView descText, @NonNull AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentList = contentList;
    this.descText = descText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSurpriseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSurpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSurpriseListBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root of the wrong type throws
    // ClassCastException before any child lookup runs.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;
    // Tracks the id being looked up so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.xym;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.y0l;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xab;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.u3;
      // R.id.u3 must resolve to an image view in this layout; another view class under that id
      // fails the assignment cast.
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // itemLayout serves as both the root and its own field, so getRoot and itemLayout return the
      // same view.
      return new ItemTaskSurpriseListBinding(itemLayout, itemLayout, iconImage, titleText,
          contentList, descText, arrowImage);
    }
    // For example, if R.id.xym and R.id.y0l resolve but R.id.xab does not, id equals R.id.xab here
    // and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
