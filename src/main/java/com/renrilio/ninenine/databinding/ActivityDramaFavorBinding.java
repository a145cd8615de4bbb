/*
 * Wraps an inflated LinearLayout root and six required children as public final fields. The
 * children are two AppCompat widgets, a fragment container, two image views and a text view. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by id
 * in a fixed order and throws as soon as one is absent, so a built instance never holds a null
 * view. The fields are assigned once, and the class keeps no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ActivityDramaFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView favorIcon;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView rightIcon;

  private ActivityDramaFavorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView favorIcon, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView leftIcon, @NonNull AppCompatTextView titleText,
      @NonNull TextView countText, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.favorIcon = favorIcon;
    this.fragmentContainer = fragmentContainer;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.countText = countText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root element's layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens afterwards. That way the root
    // view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaFavorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, which differs from the field order. Only the first missing id is
    // reported, even if several views are absent. For example, if both R.id.a1i and R.id.H4 are
    // missing, the message names only R.id.a1i.
    missingId: {
      id = R.id.zd;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cdp;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.a1f;
      AppCompatImageView favorIcon = ViewBindings.findChildViewById(rootView, id);
      if (favorIcon == null) {
        break missingId;
      }

      id = R.id.a1i;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.a1j;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.H4;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The local views are reordered here to match the constructor's parameter order. The cast
      // requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityDramaFavorBinding((LinearLayout) rootView, favorIcon, fragmentContainer,
          leftIcon, titleText, countText, rightIcon);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
