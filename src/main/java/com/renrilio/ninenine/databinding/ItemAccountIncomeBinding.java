/*
 * Binds an item_account_income row, exposing its title, time and score texts as final fields on a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind resolves the three
 * children in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/** Binds R.layout.item_account_income. */
public final class ItemAccountIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  /**
   * Built only by bind after all three lookups succeed, so the fields are never null.
   */
  private ItemAccountIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached explicitly. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_account_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountIncomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.account_income_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.account_income_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.account_income_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemAccountIncomeBinding((LinearLayout) rootView, titleText, timeText, scoreText);
    }
    // For example, a row lacking account_income_score passes the title and time lookups, and the
    // message names account_income_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
