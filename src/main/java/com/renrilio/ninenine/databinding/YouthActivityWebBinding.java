/*
 * Binds the views of layout R.layout.aar, whose root is a RelativeLayout, to typed fields. inflate
 * creates the tree and hands it to bind. bind checks seven children by id in order and builds the
 * binding only after all are found. A failed lookup ends with a NullPointerException naming the
 * missing id, so no binding is returned with a null field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

import net.ralterio.kit.mob.ui.widget.MobWebView;

public final class YouthActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  /**
   * One of two ProgressBar fields, which the code tells apart only by id: this one is bound to
   * R.id.axp, and pageProgress to R.id.i6.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MobWebView webView;

  @NonNull
  public final ProgressBar pageProgress;

  private YouthActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerIcon,
      @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull MobWebView webView,
      @NonNull ProgressBar pageProgress) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webView = webView;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching happens in the next step, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthActivityWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.x8;
      // Each lookup records its id before checking for null. If x8 and a1e are found but axp is
      // missing, the break leaves id as R.id.axp for the message.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.a1e;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.axp;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.yaw;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.n4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h6;
      MobWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.i6;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      // Unlike the lookups above, the root is cast only here. A root that is not a RelativeLayout
      // therefore throws ClassCastException only after all seven children have been found.
      return new YouthActivityWebBinding((RelativeLayout) rootView, headerLayout, headerIcon, loadingProgress,
          contentLayout, titleText, webView, pageProgress);
    }
    // Reached only by a break; it reports the first missing view by resource name, even if later
    // ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
