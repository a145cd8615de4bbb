/*
 * Wraps R.layout.xa. Its ConstraintLayout root is exposed both as `rootView` and as `container`,
 * and one ListenerPeriodView child is found by id. `inflate` creates the tree and delegates to
 * `bind`. `bind` can also be called on a root inflated elsewhere, and it throws if the child is
 * absent.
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

import com.torbebex.reader.widget.listener.ListenerPeriodView;
import com.renrilio.ninenine.R;

public final class ItemListenerPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ListenerPeriodView periodView;

  private ItemListenerPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ListenerPeriodView periodView) {
    this.rootView = rootView;
    this.container = container;
    this.periodView = periodView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params here. Attaching is done separately and needs a non-null
    // `parent`.
    View root = inflater.inflate(R.layout.xa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.u3;
      ListenerPeriodView periodView = ViewBindings.findChildViewById(rootView, id);
      // Only this lookup can fail, so a break always leaves `id` at R.id.u3 for the message below.
      if (periodView == null) {
        break missingId;
      }

      return new ItemListenerPeriodBinding((ConstraintLayout) rootView, container, periodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
