/*
 * Binds the ID-verification dialog layout: a form container, name and ID labels with their edit
 * texts, a code input, a captcha image, a captcha frame and a submit text view. Both inflate
 * overloads end in bind. bind checks nine child IDs in a fixed order, keeps the ID of the first
 * one missing and, only when none is missing, builds the binding through the private constructor.
 * Every field is therefore non-null once a binding exists.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogIdVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout formLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final RFrameLayout captchaLayout;

  @NonNull
  public final TextView submitText;

  private DialogIdVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout formLayout, @NonNull TextView nameLabel, @NonNull EditText nameInput,
      @NonNull TextView idLabel, @NonNull EditText idInput, @NonNull EditText codeInput,
      @NonNull ImageView captchaImage, @NonNull RFrameLayout captchaLayout,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.idLabel = idLabel;
    this.idInput = idInput;
    this.codeInput = codeInput;
    this.captchaImage = captchaImage;
    this.captchaLayout = captchaLayout;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; it is added to parent below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdVerificationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the name and ID fields are present but codeInput is not, the block exits
    // after the sixth lookup with id equal to R.id.jxx, and the captcha and submit views are never
    // searched for.
    missingId: {
      id = R.id.zr;
      RLinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.xyv;
      // EditText is the inferred target type, so a view with this ID of another class throws
      // ClassCastException here rather than falling through to the missing-ID message.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.xyw;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.axs;
      EditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.jxx;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.xak;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.xal;
      RFrameLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout to match
      // getRoot.
      return new DialogIdVerificationBinding((LinearLayout) rootView, formLayout, nameLabel,
          nameInput, idLabel, idInput, codeInput, captchaImage, captchaLayout, submitText);
    }
    // Resolves the ID held at the break into a resource name, so the failure names the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
