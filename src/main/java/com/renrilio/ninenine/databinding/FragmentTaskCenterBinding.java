/*
 * Gives typed access to the task center layout: a ConstraintLayout root with three guide layouts,
 * three guidelines, text and image views, and a swipe-refresh layout beside a recycler view. The
 * inflate overloads inflate R.layout.ef without attaching it and pass it to bind. bind runs twelve
 * ID lookups in a fixed order and throws naming the first one that fails. The root is stored
 * twice, once for getRoot and once as the constraintLayout field. The first two guide layouts each
 * come with a text view and a guideline; the third comes with only a guideline.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.GuideLayout;
import com.renrilio.ninenine.R;

public final class FragmentTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final GuideLayout firstGuideLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final Guideline firstGuideline;

  /**
   * The same object as the root, not a child found by ID. bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GuideLayout secondGuideLayout;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final GuideLayout thirdGuideLayout;

  @NonNull
  public final Guideline thirdGuideline;

  /**
   * Several parameters share a type: three GuideLayouts, three Guidelines, two image views and two
   * text views. If two of them are swapped in bind's call, the code still compiles but binds the
   * wrong views, so argument order must match field order.
   */
  private FragmentTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull GuideLayout firstGuideLayout,
      @NonNull AppCompatTextView firstTextView, @NonNull Guideline firstGuideline,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull GuideLayout secondGuideLayout, @NonNull AppCompatTextView secondTextView,
      @NonNull Guideline secondGuideline, @NonNull GuideLayout thirdGuideLayout,
      @NonNull Guideline thirdGuideline) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstGuideLayout = firstGuideLayout;
    this.firstTextView = firstTextView;
    this.firstGuideline = firstGuideline;
    this.constraintLayout = constraintLayout;
    this.secondImageView = secondImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.secondGuideLayout = secondGuideLayout;
    this.secondTextView = secondTextView;
    this.secondGuideline = secondGuideline;
    this.thirdGuideLayout = thirdGuideLayout;
    this.thirdGuideline = thirdGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, the addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.ef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child is missing.
    int id;
    missingId: {
      // id always holds the ID being looked up, so after a break it names the failed one. If
      // R.id.yq is null, for instance, the message names yq and the nine later lookups never run.
      id = R.id.yg;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.yp;
      GuideLayout firstGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideLayout == null) {
        break missingId;
      }

      id = R.id.yq;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.yr;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      // This cast comes after only four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining eight IDs are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.dep;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.kxr;
      // The swipe-refresh layout and the recycler view are looked up separately, so each must
      // carry its own ID in the layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xab;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The second group starts here: guide layout, text view, then guideline, in the same order
      // as the first group.
      id = R.id.j2;
      GuideLayout secondGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideLayout == null) {
        break missingId;
      }

      id = R.id.k2;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.l2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // The third group has a guide layout and a guideline but no text view.
      id = R.id.r6;
      GuideLayout thirdGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideLayout == null) {
        break missingId;
      }

      id = R.id.s6;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // rootView is cast again here, so the constraintLayout field and getRoot refer to the same
      // object.
      return new FragmentTaskCenterBinding((ConstraintLayout) rootView, firstImageView, firstGuideLayout,
          firstTextView, firstGuideline, constraintLayout, secondImageView, swipeRefreshLayout, recyclerView,
          secondGuideLayout, secondTextView, secondGuideline, thirdGuideLayout, thirdGuideline);
    }
    // The exception text comes from the resource name of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
