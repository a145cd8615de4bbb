/*
 * Binds a dialog layout with a RelativeLayout root to an image, three text widgets and eight
 * nested item bindings. inflate creates the tree and passes its root to bind. bind looks up each
 * required view by ID in a fixed order and wraps each of the eight item views in its own
 * DialogItemCloneTaskDrinkWaterBinding as soon as it is found. It throws NullPointerException
 * naming the first ID it cannot resolve. The constructor is private and only bind calls it, so a
 * returned instance carries every view and all eight item bindings.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class DialogCloneTaskDrinkWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RTextView, so the view found under O2 must be of that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RTextView confirmButton;

  /**
   * One of eight fields of the same binding type, one per item view; bind builds them from the
   * views found under IDs yzs through yzz, assigned to drinkItem1 through drinkItem8 in that
   * order.
   */
  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem1;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem2;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem3;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem4;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem5;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem6;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem7;

  @NonNull
  public final DialogItemCloneTaskDrinkWaterBinding drinkItem8;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; it only stores what bind passes, in the order the parameters are listed, which
   * differs from the order bind looks the views up.
   */
  private DialogCloneTaskDrinkWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView confirmButton, @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem1,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem2,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem3,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem4,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem5,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem6,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem7,
      @NonNull DialogItemCloneTaskDrinkWaterBinding drinkItem8, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.drinkItem1 = drinkItem1;
    this.drinkItem2 = drinkItem2;
    this.drinkItem3 = drinkItem3;
    this.drinkItem4 = drinkItem4;
    this.drinkItem5 = drinkItem5;
    this.drinkItem6 = drinkItem6;
    this.drinkItem7 = drinkItem7;
    this.drinkItem8 = drinkItem8;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloneTaskDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloneTaskDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloneTaskDrinkWaterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup so that a break leaves the failing ID in it. For example, if yi
    // and yzs through yzv resolve but yzw does not, id equals R.id.yzw and the message names that
    // resource.
    missingId: {
      id = R.id.yi;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.yzs;
      // Each item is looked up as a plain View and null-checked before it is wrapped, so a missing
      // item view is reported by its own ID.
      View drinkItem1 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem1 == null) {
        break missingId;
      }
      // Built immediately after its lookup; if a later view is missing, the item bindings already
      // made are simply dropped when the exception is thrown.
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem1 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem1);

      id = R.id.yzt;
      View drinkItem2 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem2 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem2 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem2);

      id = R.id.yzu;
      View drinkItem3 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem3 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem3 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem3);

      id = R.id.yzv;
      View drinkItem4 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem4 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem4 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem4);

      id = R.id.yzw;
      View drinkItem5 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem5 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem5 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem5);

      id = R.id.yzx;
      View drinkItem6 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem6 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem6 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem6);

      id = R.id.yzy;
      View drinkItem7 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem7 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem7 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem7);

      id = R.id.yzz;
      View drinkItem8 = ViewBindings.findChildViewById(rootView, id);
      if (drinkItem8 == null) {
        break missingId;
      }
      DialogItemCloneTaskDrinkWaterBinding binding_drinkItem8 = DialogItemCloneTaskDrinkWaterBinding.bind(drinkItem8);

      id = R.id.u1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.O2;
      // The generic lookup is cast to the declared type at this assignment, so a view under O2
      // that is not an RTextView fails here with ClassCastException instead of returning null.
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new DialogCloneTaskDrinkWaterBinding((RelativeLayout) rootView, confirmButton,
          binding_drinkItem1, binding_drinkItem2, binding_drinkItem3, binding_drinkItem4,
          binding_drinkItem5, binding_drinkItem6, binding_drinkItem7, binding_drinkItem8, iconImage,
          subtitleText, titleText);
    }
    // Resolves the failing ID to its resource name for the message; getResourceName itself throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
