/*
 * Binds the game bottom-sheet layout to an icon, two inner linear layouts and a message text view.
 * Both inflate overloads funnel into bind, which checks the four child IDs in order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogGameBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView messageText;

  private DialogGameBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; the root is attached manually below, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still holding that lookup's ID. For
    // example, a layout lacking the second linear layout exits with id equal to R.id.b1s, and the
    // earlier successful icon lookup has no effect on the result.
    missingId: {
      id = R.id.a1n;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.b1r;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.b1s;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as getRoot promises that type; this cast is checked only
      // here, after all four children are found.
      return new DialogGameBottomSheetBinding((LinearLayout) rootView, icon, firstLayout,
          secondLayout, messageText);
    }
    // Runs only after a break, and reports the name of the resource whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
