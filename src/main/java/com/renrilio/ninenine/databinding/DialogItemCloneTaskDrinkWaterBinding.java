/*
 * Binds a layout whose FrameLayout root holds an RLinearLayout card, a JdTextView title, a count
 * text view and an icon image. Both inflate overloads end in bind, which checks the four child IDs
 * in order. It returns a populated binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

import net.ralterio.kit.view.JdTextView;

public final class DialogItemCloneTaskDrinkWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RLinearLayout cardLayout;

  @NonNull
  public final JdTextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  private DialogItemCloneTaskDrinkWaterBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout cardLayout, @NonNull JdTextView titleText,
      @NonNull TextView countText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemCloneTaskDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCloneTaskDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below on request, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCloneTaskDrinkWaterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves behind the ID of the first missing
    // view, for instance R.id.H when the card and title exist but the count text does not.
    missingId: {
      id = R.id.zt;
      RLinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.xax;
      // The view found under this ID must be a JdTextView, or the assignment throws
      // ClassCastException.
      JdTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.V0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, the type getRoot returns.
      return new DialogItemCloneTaskDrinkWaterBinding((FrameLayout) rootView, cardLayout, titleText,
          countText, iconImage);
    }
    // Only reached through a break; the resource name identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
