/*
 * Binds layout R.layout.a4. Its ConstraintLayout root is exposed both through getRoot and as the
 * field layout, together with six required children: two image views, three text views and a
 * nested ConstraintLayout. bind resolves the children by id in a fixed order and throws on the
 * first one absent. It then passes them to the private constructor, whose parameter order differs
 * from the lookup order. Ids R.id.cg, R.id.zn, R.id.bbd, R.id.deu and R.id.u3 also appear in other
 * bindings in this package, but each lookup searches only the root it is given.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityTeenModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * Parameter order is imageView, layout, secondLayout, secondImageView, secondTextView, textView,
   * thirdTextView; it matches neither the order of the lookups in bind nor the field declarations.
   */
  private ActivityTeenModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout secondLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.secondLayout = secondLayout;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cg, cj, zn, then bbd, deu, u3; the id of the first null lookup is the one
    // reported.
    missingId: {
      id = R.id.cg;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.zn;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast between lookups. If it is not a ConstraintLayout, ClassCastException is
      // thrown before bbd, deu and u3 are checked, so a later missing view goes unreported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Several arguments share a type (two ConstraintLayouts, two image views, three text views),
      // so a swap would still compile; keep each argument matched to its parameter name.
      return new ActivityTeenModeBinding((ConstraintLayout) rootView, imageView, layout, secondLayout,
          secondImageView, secondTextView, textView, thirdTextView);
    }
    // For example, if R.id.deu is not found, id still holds it, and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
