/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * title, two RelativeLayout panels, a separator and four rows that each pair a value TextView with
 * an up and a down ImageButton. Both inflate methods end in bind, which can also be called
 * directly on a view tree inflated elsewhere. bind resolves each id below the root in a fixed
 * order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the missing id. The view references are final, so a binding points
 * at the same views for its whole life.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class DialogTimePickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout startPanel;

  @NonNull
  public final RelativeLayout endPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView row1Value;

  @NonNull
  public final ImageButton row1UpButton;

  @NonNull
  public final ImageButton row1DownButton;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView row2Value;

  @NonNull
  public final ImageButton row2UpButton;

  @NonNull
  public final ImageButton row2DownButton;

  @NonNull
  public final TextView separatorText;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView row3Value;

  @NonNull
  public final ImageButton row3UpButton;

  @NonNull
  public final ImageButton row3DownButton;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final TextView row4Value;

  @NonNull
  public final ImageButton row4UpButton;

  @NonNull
  public final ImageButton row4DownButton;

  /**
   * Private, so bind is the only way to get an instance, and every NonNull field has passed its
   * null check first. Many parameters share a type (eight ImageButtons, six TextViews), so a
   * swapped argument in bind would still compile and would silently bind the wrong view.
   */
  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout startPanel,
      @NonNull RelativeLayout endPanel, @NonNull TextView titleText, @NonNull LinearLayout row1,
      @NonNull TextView row1Value, @NonNull ImageButton row1UpButton,
      @NonNull ImageButton row1DownButton, @NonNull LinearLayout row2,
      @NonNull TextView row2Value, @NonNull ImageButton row2UpButton,
      @NonNull ImageButton row2DownButton, @NonNull TextView separatorText,
      @NonNull LinearLayout row3, @NonNull TextView row3Value, @NonNull ImageButton row3UpButton,
      @NonNull ImageButton row3DownButton, @NonNull LinearLayout row4,
      @NonNull TextView row4Value, @NonNull ImageButton row4UpButton,
      @NonNull ImageButton row4DownButton) {
    this.rootView = rootView;
    this.startPanel = startPanel;
    this.endPanel = endPanel;
    this.titleText = titleText;
    this.row1 = row1;
    this.row1Value = row1Value;
    this.row1UpButton = row1UpButton;
    this.row1DownButton = row1DownButton;
    this.row2 = row2;
    this.row2Value = row2Value;
    this.row2UpButton = row2UpButton;
    this.row2DownButton = row2DownButton;
    this.separatorText = separatorText;
    this.row3 = row3;
    this.row3Value = row3Value;
    this.row3UpButton = row3UpButton;
    this.row3DownButton = row3DownButton;
    this.row4 = row4;
    this.row4Value = row4Value;
    this.row4UpButton = row4UpButton;
    this.row4DownButton = row4DownButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the result
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // LayoutParams for the root and LayoutInflater returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cy, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the lookups run in field order and each stores its id first, several absent views
    // report only the earliest: if both startPanel and titleText are gone, the message names
    // startPanel's id.
    missingId: {
      id = R.id.yau;
      // The generic result of findChildViewById is cast to the declared type here, so a view with
      // a matching id but another class throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout startPanel = ViewBindings.findChildViewById(rootView, id);
      if (startPanel == null) {
        break missingId;
      }

      id = R.id.yav;
      RelativeLayout endPanel = ViewBindings.findChildViewById(rootView, id);
      if (endPanel == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.J0;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView row1Value = ViewBindings.findChildViewById(rootView, id);
      if (row1Value == null) {
        break missingId;
      }

      id = R.id.L0;
      ImageButton row1UpButton = ViewBindings.findChildViewById(rootView, id);
      if (row1UpButton == null) {
        break missingId;
      }

      id = R.id.M0;
      ImageButton row1DownButton = ViewBindings.findChildViewById(rootView, id);
      if (row1DownButton == null) {
        break missingId;
      }

      id = R.id.N0;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView row2Value = ViewBindings.findChildViewById(rootView, id);
      if (row2Value == null) {
        break missingId;
      }

      id = R.id.P0;
      ImageButton row2UpButton = ViewBindings.findChildViewById(rootView, id);
      if (row2UpButton == null) {
        break missingId;
      }

      id = R.id.Q0;
      ImageButton row2DownButton = ViewBindings.findChildViewById(rootView, id);
      if (row2DownButton == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView row3Value = ViewBindings.findChildViewById(rootView, id);
      if (row3Value == null) {
        break missingId;
      }

      id = R.id.n1;
      ImageButton row3UpButton = ViewBindings.findChildViewById(rootView, id);
      if (row3UpButton == null) {
        break missingId;
      }

      id = R.id.o1;
      ImageButton row3DownButton = ViewBindings.findChildViewById(rootView, id);
      if (row3DownButton == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView row4Value = ViewBindings.findChildViewById(rootView, id);
      if (row4Value == null) {
        break missingId;
      }

      id = R.id.r1;
      ImageButton row4UpButton = ViewBindings.findChildViewById(rootView, id);
      if (row4UpButton == null) {
        break missingId;
      }

      id = R.id.s1;
      ImageButton row4DownButton = ViewBindings.findChildViewById(rootView, id);
      if (row4DownButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast then requires the root itself to
      // be a LinearLayout, and any other root type throws ClassCastException.
      return new DialogTimePickerBinding((LinearLayout) rootView, startPanel, endPanel, titleText,
          row1, row1Value, row1UpButton, row1DownButton, row2, row2Value, row2UpButton,
          row2DownButton, separatorText, row3, row3Value, row3UpButton, row3DownButton, row4,
          row4Value, row4UpButton, row4DownButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
