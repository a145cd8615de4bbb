/*
 * Binds the card-header layout R.layout.x3 to typed fields: the root ConstraintLayout, an
 * RLinearLayout found by R.id.yax and an image found by R.id.yay. Both inflate overloads load the
 * layout and then defer to bind, which does the lookups and throws naming the first missing child.
 * istLilRed is the root itself, so only two children are actually searched for.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemTaskDailyCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout istLilRed;

  @NonNull
  public final RLinearLayout istLilRedInner;

  @NonNull
  public final AppCompatImageView istLilRedTvMoney;

  private ItemTaskDailyCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout istLilRed, @NonNull RLinearLayout istLilRedInner,
      @NonNull AppCompatImageView istLilRedTvMoney) {
    this.rootView = rootView;
    this.istLilRed = istLilRed;
    this.istLilRedInner = istLilRedInner;
    this.istLilRedTvMoney = istLilRedTvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDailyCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDailyCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call. When attachToParent is true the view is added by
    // hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDailyCardHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as istLilRed, so this cast also enforces the precondition that the
      // layout's root is a ConstraintLayout.
      ConstraintLayout istLilRed = (ConstraintLayout) rootView;

      id = R.id.yax;
      RLinearLayout istLilRedInner = ViewBindings.findChildViewById(rootView, id);
      if (istLilRedInner == null) {
        break missingId;
      }

      id = R.id.yay;
      AppCompatImageView istLilRedTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (istLilRedTvMoney == null) {
        break missingId;
      }

      return new ItemTaskDailyCardHeaderBinding((ConstraintLayout) rootView, istLilRed,
          istLilRedInner, istLilRedTvMoney);
    }
    // Reached only through a break, with id set to whichever of R.id.yax or R.id.yay was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
