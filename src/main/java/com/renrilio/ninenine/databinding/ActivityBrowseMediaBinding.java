/*
 * Inflates a ConstraintLayout-rooted layout and exposes typed references to the root and to eleven
 * views found by ID, so callers avoid repeated findViewById calls. Instances come only from bind,
 * which either finds every required view or throws, so no field is null on a built object. layout2
 * is not looked up. It is the root itself, so layout2, rootView and getRoot() all return the same
 * object. The two inflate overloads differ only in whether a parent supplies layout params and
 * receives the root.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityBrowseMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatImageView image2;

  /**
   * Same object as rootView. bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, but it is still required here. A
   * layout without it makes bind throw like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final AppCompatTextView text4;

  private ActivityBrowseMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull AppCompatImageView image1,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatImageView image2, @NonNull ConstraintLayout layout2,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layout3, @NonNull AppCompatTextView text3,
      @NonNull ConstraintLayout layout4, @NonNull AppCompatTextView text4) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.image1 = image1;
    this.text1 = text1;
    this.text2 = text2;
    this.image2 = image2;
    this.layout2 = layout2;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.layout3 = layout3;
    this.text3 = text3;
    this.layout4 = layout4;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_* attributes are dropped and attaching the view is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back here and done separately below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseMediaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Lookup order decides which view is reported. If both R.id.as and R.id.cxb are absent, the
    // break happens at R.id.as, only that name appears in the message, and R.id.cxb is never
    // checked.
    missingId: {
      id = R.id.al;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.am;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.as;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.ay;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.yk;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // The root is reused as layout2 without a lookup, so this step cannot break the block. The
      // cast fails only on a non-ConstraintLayout root, and the cast in the return statement needs
      // that same root type anyway.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.zr;
      // The type argument is inferred from the variable. A view with this ID but an unrelated
      // class throws ClassCastException on assignment instead of taking the missing-view path.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.der;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.a1r;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.x0c;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The constructor is reached only after all eleven lookups have succeeded. rootView is
      // passed both as the root and again as layout2.
      return new ActivityBrowseMediaBinding((ConstraintLayout) rootView, layout1, image1, text1,
          text2, image2, layout2, frameLayout, guideline, layout3, text3, layout4, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // missing view as the same exception type every time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
