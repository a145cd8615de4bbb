/*
 * Binds R.layout.xd: a ConstraintLayout root, also exposed as `container`, with an icon and three
 * text views found by id. `inflate` produces the root and `bind` builds the immutable binding from
 * it; `bind` also accepts a root inflated elsewhere. Children are resolved in the order icon,
 * title, desc, extra, and the first one not found aborts with a NullPointerException naming its
 * id.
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

public final class ItemListenerVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView extraText;

  private ItemListenerVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
    this.descText = descText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses `parent` only for layout params. A true `attachToParent` with a null
    // `parent` throws NullPointerException at `addView`.
    View root = inflater.inflate(R.layout.xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns `id` first, so whichever lookup fails leaves its own id for the
      // message after the block. The assignment is inferred from the declared type, so a view of
      // another type under that id throws ClassCastException instead.
      id = R.id.a0;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a wrong root type is reported only after
      // `iconImage` is found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bbd;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // This is the last check; the constructor is reached only when all four lookups succeed.
      id = R.id.u3;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new ItemListenerVoiceBinding((ConstraintLayout) rootView, iconImage, container,
          titleText, descText, extraText);
    }
    // The message is "Missing required view with ID: " followed by the resource name, e.g. the
    // name of R.id.a1s when only `descText` is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
