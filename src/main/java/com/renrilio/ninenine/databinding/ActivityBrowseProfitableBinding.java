/*
 * Inflates a ConstraintLayout-rooted layout and binds fifteen descendant views into final fields,
 * among them two ViewStubs and two widget classes from other packages. bind looks up every ID in a
 * fixed order and builds the instance only when all are found, so each field is non-null once
 * constructed. Otherwise it throws, naming the first absent ID. Both inflate overloads only decide
 * whether a parent is supplied and attached to, and both end in bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.CustomFrameLayout;
import com.calmeno.profitable.view.BrowseProfitableProgressView;
import com.renrilio.ninenine.R;

public final class ActivityBrowseProfitableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself. Inflating a stub removes it from the hierarchy, so this reference
   * and stub2 never lead to the inflated content.
   */
  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ViewStub stub2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * The layout must declare this exact class, or a subclass of it, at R.id.ey. Otherwise the
   * assignment in bind fails with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final BrowseProfitableProgressView progressView;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final AppCompatImageView image3;

  /**
   * Comes from a package outside this one. Its class must match at R.id.e1 for the same reason as
   * progressView.
   */
  @NonNull
  public final CustomFrameLayout customFrameLayout;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  private ActivityBrowseProfitableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub stub1, @NonNull AppCompatImageView image1, @NonNull AppCompatTextView text1,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ViewStub stub2, @NonNull ConstraintLayout layout3,
      @NonNull AppCompatImageView image2, @NonNull AppCompatTextView text2,
      @NonNull BrowseProfitableProgressView progressView, @NonNull ConstraintLayout layout4,
      @NonNull AppCompatImageView image3, @NonNull CustomFrameLayout customFrameLayout,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4) {
    this.rootView = rootView;
    this.stub1 = stub1;
    this.image1 = image1;
    this.text1 = text1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.stub2 = stub2;
    this.layout3 = layout3;
    this.image2 = image2;
    this.text2 = text2;
    this.progressView = progressView;
    this.layout4 = layout4;
    this.image3 = image3;
    this.customFrameLayout = customFrameLayout;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, and the returned root still
    // has to be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout-param type here. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened when bind runs, so a missing view is reported after the
    // root is attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseProfitableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // If R.id.ev is absent, the six lookups before it succeed, the break fires with id equal to
    // R.id.ev, and R.id.ew through R.id.e3 are never checked.
    missingId: {
      id = R.id.ei;
      // The binding has to be made while the stub is still in place. After the stub is inflated it
      // is gone from the hierarchy, and this lookup would not find it under its own ID.
      ViewStub stub1 = ViewBindings.findChildViewById(rootView, id);
      if (stub1 == null) {
        break missingId;
      }

      id = R.id.en;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.eo;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.ep;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.eq;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.er;
      ViewStub stub2 = ViewBindings.findChildViewById(rootView, id);
      if (stub2 == null) {
        break missingId;
      }

      id = R.id.ev;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ew;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ex;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.ey;
      BrowseProfitableProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ez;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.e0;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.e1;
      CustomFrameLayout customFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFrameLayout == null) {
        break missingId;
      }

      id = R.id.e2;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.e3;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned views. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityBrowseProfitableBinding((ConstraintLayout) rootView, stub1, image1, text1,
          layout1, layout2, stub2, layout3, image2, text2, progressView, layout4, image3,
          customFrameLayout, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent ID, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
