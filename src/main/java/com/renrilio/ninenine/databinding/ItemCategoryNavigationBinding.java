/*
 * Binds R.layout.fn, a ConstraintLayout root with one required RTextView child at R.id.u3, exposed
 * as labelText; container is the root itself. Both inflate overloads end in bind, which throws
 * rather than return a binding with a missing child.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class ItemCategoryNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RTextView labelText;

  private ItemCategoryNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RTextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNavigationBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type throws ClassCastException even
    // when R.id.u3 is also missing.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.u3;
      // R.id.u3 is an RTextView in this layout while other bindings cast the same id to
      // AppCompatTextView; the cast only has to match the view under this root.
      RTextView labelText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCategoryNavigationBinding((ConstraintLayout) rootView, container, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
