/*
 * Inflates one layout resource and keeps typed references to its LinearLayout root and six
 * descendant views, so callers can use fields instead of repeated view lookups. Both inflate
 * overloads end in bind. bind resolves every view before the private constructor runs, so a built
 * instance never has a null field. A layout that lacks any required ID makes bind throw instead of
 * returning a partial binding.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityBookHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatTextView text2;

  private ActivityBookHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatTextView text1,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
    this.fragmentContainer = fragmentContainer;
    this.image2 = image2;
    this.image3 = image3;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the layout_* attributes on the XML root are not
    // applied, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that match the
    // parent's type while holding back the add. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the root may already be attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBookHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // If R.id.bca is absent, for example, id still holds R.id.bca when the break leaves the block,
    // so the message names that view. R.id.xya and the IDs after it are then never looked up.
    missingId: {
      id = R.id.cg;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.bca;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.xya;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.y0l;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.f;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type raises
      // ClassCastException here, not the missing-view error.
      return new ActivityBookHistoryBinding((LinearLayout) rootView, image1, text1,
          fragmentContainer, image2, image3, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message shows a readable
    // resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
