/*
 * Gives typed, non-null references to the views of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads build the tree from R.layout.am and pass its root to bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when all
 * of them are found. Otherwise it throws, naming the first ID that is missing. Once built, the
 * object holds only final references.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.ui.widget.SwitchButton;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  /**
   * SwitchButton is a library widget class. Here it is treated like any other view: found by ID
   * and cast on assignment.
   */
  @NonNull
  public final SwitchButton switchButton2;

  @NonNull
  public final SwitchButton switchButton3;

  @NonNull
  public final SwitchButton switchButton4;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final TextView textView3;

  /**
   * bind is the only caller, and it has already checked every argument for null. Values are stored
   * in declaration order without change.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull RelativeLayout relativeLayout, @NonNull SwitchButton switchButton1, @NonNull AppCompatButton button1,
      @NonNull TextView textView2, @NonNull AppCompatEditText editText, @NonNull ImageView imageView,
      @NonNull SwitchButton switchButton2, @NonNull SwitchButton switchButton3, @NonNull SwitchButton switchButton4,
      @NonNull AppCompatButton button2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.relativeLayout = relativeLayout;
    this.switchButton1 = switchButton1;
    this.button1 = button1;
    this.textView2 = textView2;
    this.editText = editText;
    this.imageView = imageView;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
    this.switchButton4 = switchButton4;
    this.button2 = button2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. That way bind receives the inflated
    // root and not the parent an attaching inflate would return. parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.am, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks to the throw. So only the
    // first missing view is reported, and the remaining IDs are not checked.
    missingId: {
      id = R.id.dh;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.di;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.e5;
      // If the view under this ID is not a SwitchButton, the assignment throws ClassCastException
      // rather than taking the missing-ID path.
      SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.yd;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.ccv;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ccw;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.yza;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.y0y;
      SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.cxj;
      SwitchButton switchButton3 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton3 == null) {
        break missingId;
      }

      id = R.id.J;
      SwitchButton switchButton4 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton4 == null) {
        break missingId;
      }

      id = R.id.G2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, this cast throws ClassCastException. That can only
      // happen after every child lookup has succeeded.
      return new ActivityDebugBinding((LinearLayout) rootView, textView1, relativeLayout, switchButton1, button1,
          textView2, editText, imageView, switchButton2, switchButton3, switchButton4, button2, textView3);
    }
    // id still holds the ID whose lookup failed. For example, if every lookup succeeds up to
    // R.id.J, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
