/*
 * Gives typed access to the R.layout.fv tree: a LinearLayout root with a label, a cover
 * FrameLayout, a cover image, a RoundTextView tag, a mark image, an info text and a name text.
 * inflate builds the tree and passes the root to bind. bind looks up the seven children in order,
 * then either returns a filled instance or throws with the first missing id. No other state is
 * kept.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

public final class ItemDramaGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * Declared as RoundTextView rather than a platform widget, so the layout must use that class for
   * the assignment's cast in bind to succeed.
   */
  @NonNull
  public final RoundTextView tagText;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  /**
   * Five parameters are plain TextView or ImageView, so swapping arguments here would compile; the
   * order must match the call in bind.
   */
  private ItemDramaGridBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull FrameLayout coverLayout, @NonNull ImageView coverImage,
      @NonNull RoundTextView tagText, @NonNull ImageView markImage, @NonNull TextView infoText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.coverLayout = coverLayout;
    this.coverImage = coverImage;
    this.tagText = tagText;
    this.markImage = markImage;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fv, parent, false);
    // When attachToParent is true, addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup exits here with id set to that view's id. The return inside the block
    // means the code after it runs only on failure.
    missingId: {
      id = R.id.al;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.z4;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      // For example, if the label and cover layout are found but R.id.z5 is not, the break leaves
      // id at R.id.z5, and the tag, mark, info and name views are never looked up.
      id = R.id.z5;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.abj;
      RoundTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemDramaGridBinding((LinearLayout) rootView, labelText, coverLayout, coverImage,
          tagText, markImage, infoText, nameText);
    }
    // getResourceName supplies the resource name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
