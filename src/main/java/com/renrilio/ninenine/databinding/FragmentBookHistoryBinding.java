/*
 * Binds a layout with a ConstraintLayout root to eight required children: five AppCompatTextViews,
 * a LinearLayoutCompat, a RecyclerView and a nested ConstraintLayout. inflate creates the tree
 * from R.layout.dh and hands it to bind. bind resolves each id in turn and builds the binding only
 * after all eight are found, throwing with the resource name of the first one absent.
 * contentLayout here is a separate child found by id, not the root.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class FragmentBookHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView clearText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  private FragmentBookHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView clearText, @NonNull AppCompatTextView countText,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull RecyclerView historyList,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.clearText = clearText;
    this.countText = countText;
    this.toolbarLayout = toolbarLayout;
    this.historyList = historyList;
    this.dateText = dateText;
    this.timeText = timeText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent, when present, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dh, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The order of these eight lookups decides which id is reported when several are absent,
      // because the first null breaks out. For example, with both R.id.abg and R.id.t missing, the
      // message names R.id.abg.
      id = R.id.yz;
      AppCompatTextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.abg;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.bce;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.dez;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.b1i;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.jxb;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.t;
      // This ConstraintLayout is a child looked up by id, distinct from the root ConstraintLayout
      // passed as rootLayout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.i4;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentBookHistoryBinding((ConstraintLayout) rootView, clearText, countText,
          toolbarLayout, historyList, dateText, timeText, contentLayout, footerText);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
