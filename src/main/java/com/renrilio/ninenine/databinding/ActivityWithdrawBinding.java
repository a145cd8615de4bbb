/*
 * Binds the views of one inflated layout (R.layout.bb) to typed, final fields, so callers can
 * reach each widget without their own findViewById calls. Instances come only from the static
 * factories: inflate builds the view tree and hands its root to bind, or bind is called directly
 * on a tree that already exists. bind searches beneath the root for each listed id in a fixed
 * order and builds the object only when all of them are found. The first id that is not found
 * stops the search and raises a NullPointerException naming that id. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.BarlowTextView;
import com.torbebex.reader.widget.GuideLayout;
import com.calmeno.novel.widget.CustomClockPacketProgressBar;
import com.calmeno.novel.widget.roundview.RoundConstraintLayout;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import net.ralterio.kit.view.FakeBoldTextView;

/**
 * Holds one reference per required view. The private constructor sets the fields once and nothing
 * changes them, so a binding stays tied to the view tree it was created from. Each new tree needs
 * its own inflate or bind call.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which returns it with
   * its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child view that bind found under one id. None can be null once
   * construction finishes, because bind aborts before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final BarlowTextView barlowTextView1;

  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final BarlowTextView barlowTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RTextView rTextView;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView1;

  @NonNull
  public final CustomClockPacketProgressBar clockPacketProgressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView2;

  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The list is bound as found. This class sets no adapter or layout manager on it, so the owner
   * must set them before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  /**
   * A Guideline is a View in the layout, so it is found and held like any visible widget, although
   * it only serves as a positioning aid for ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final GuideLayout guideLayout1;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  /**
   * Bound without any refresh listener, so the class holding this binding must attach the
   * pull-to-refresh callback.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final BarlowTextView barlowTextView3;

  @NonNull
  public final RConstraintLayout rConstraintLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView11;

  @NonNull
  public final AppCompatTextView appCompatTextView12;

  @NonNull
  public final AppCompatTextView appCompatTextView13;

  @NonNull
  public final GuideLayout guideLayout2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor does no checks of its own and copies each argument into the field of the same
   * name. Argument order must match bind's call exactly: many parameters share a type (thirteen
   * are AppCompatTextView), so a swap would still compile but would bind the wrong views.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull BarlowTextView barlowTextView1,
      @NonNull AppCompatTextView appCompatTextView1, @NonNull BarlowTextView barlowTextView2,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull RTextView rTextView,
      @NonNull RoundConstraintLayout roundConstraintLayout,
      @NonNull FakeBoldTextView fakeBoldTextView1,
      @NonNull CustomClockPacketProgressBar clockPacketProgressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull FakeBoldTextView fakeBoldTextView2,
      @NonNull AppCompatImageView appCompatImageView1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull AppCompatTextView appCompatTextView3,
      @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull Guideline guideline1,
      @NonNull GuideLayout guideLayout1, @NonNull AppCompatImageView appCompatImageView4,
      @NonNull LinearLayoutCompat linearLayoutCompat3,
      @NonNull AppCompatTextView appCompatTextView5,
      @NonNull AppCompatTextView appCompatTextView6,
      @NonNull AppCompatTextView appCompatTextView7,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView appCompatTextView8, @NonNull BarlowTextView barlowTextView3,
      @NonNull RConstraintLayout rConstraintLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat4,
      @NonNull AppCompatTextView appCompatTextView9,
      @NonNull AppCompatTextView appCompatTextView10,
      @NonNull AppCompatTextView appCompatTextView11,
      @NonNull AppCompatTextView appCompatTextView12,
      @NonNull AppCompatTextView appCompatTextView13, @NonNull GuideLayout guideLayout2,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout) {
    // These are plain field stores. Nothing here touches the views, so creating a binding has no
    // visible effect on the UI.
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.barlowTextView1 = barlowTextView1;
    this.appCompatTextView1 = appCompatTextView1;
    this.barlowTextView2 = barlowTextView2;
    this.appCompatTextView2 = appCompatTextView2;
    this.rTextView = rTextView;
    this.roundConstraintLayout = roundConstraintLayout;
    this.fakeBoldTextView1 = fakeBoldTextView1;
    this.clockPacketProgressBar = clockPacketProgressBar;
    this.relativeLayout = relativeLayout;
    this.fakeBoldTextView2 = fakeBoldTextView2;
    this.appCompatImageView1 = appCompatImageView1;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView = recyclerView;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.appCompatImageView2 = appCompatImageView2;
    this.constraintLayout3 = constraintLayout3;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatImageView3 = appCompatImageView3;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.guideline1 = guideline1;
    this.guideLayout1 = guideLayout1;
    this.appCompatImageView4 = appCompatImageView4;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.appCompatTextView8 = appCompatTextView8;
    this.barlowTextView3 = barlowTextView3;
    this.rConstraintLayout = rConstraintLayout;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.appCompatTextView9 = appCompatTextView9;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView12 = appCompatTextView12;
    this.appCompatTextView13 = appCompatTextView13;
    this.guideLayout2 = guideLayout2;
    this.frameLayout = frameLayout;
    this.guideline2 = guideline2;
    this.appCompatImageView5 = appCompatImageView5;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the same ConstraintLayout instance on every call. The return type narrows
   * ViewBinding's View, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The layout_ attributes on the layout's root element produce no layout
   * params, and the view is not attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.bb and returns its binding. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root. With attachToRoot true, inflate would
    // return parent instead, and bind could not use that.
    View root = inflater.inflate(R.layout.bb, parent, false);
    // Attaching after inflation keeps root as the view handed to bind, and the layout params built
    // from parent go with it into addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind surfaces here too: a layout lacking any required id makes inflate throw
    // rather than return a partial binding.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at the end throws ClassCastException,
   * and that happens only after every lookup has already run.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one aborts with its resource name.
    int id;
    // The labeled block gives all lookups one shared exit. A break skips construction and falls
    // through to the throw below, with id still holding the id that failed. Example: if every view
    // up to R.id.f8 is found but R.id.f9 is not, id equals R.id.f9 at the break, and the message
    // ends with id/f9.
    missingId: {
      // id is assigned before each lookup, never after, so its value at any break is always the id
      // just searched for.
      id = R.id.al;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here instead of giving null.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order. When several views are missing, only the earliest one in
      // this order is reported, and the later ones are never searched.
      id = R.id.bc;
      BarlowTextView barlowTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (barlowTextView1 == null) {
        break missingId;
      }

      id = R.id.be;
      AppCompatTextView appCompatTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView1 == null) {
        break missingId;
      }

      id = R.id.cy;
      BarlowTextView barlowTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (barlowTextView2 == null) {
        break missingId;
      }

      id = R.id.cz;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.f5;
      RTextView rTextView = ViewBindings.findChildViewById(rootView, id);
      if (rTextView == null) {
        break missingId;
      }

      id = R.id.f6;
      RoundConstraintLayout roundConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundConstraintLayout == null) {
        break missingId;
      }

      id = R.id.f7;
      FakeBoldTextView fakeBoldTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fakeBoldTextView1 == null) {
        break missingId;
      }

      id = R.id.f8;
      CustomClockPacketProgressBar clockPacketProgressBar =
          ViewBindings.findChildViewById(rootView, id);
      if (clockPacketProgressBar == null) {
        break missingId;
      }

      id = R.id.f9;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.xa;
      FakeBoldTextView fakeBoldTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeBoldTextView2 == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView1 == null) {
        break missingId;
      }

      id = R.id.zq;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.bcu;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bcv;
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.yzh;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.a1v;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.x0k;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.y0i;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.y0z;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.z0a;
      GuideLayout guideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.z0b;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.ixp;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.ixq;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.ixr;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.kxe;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      // Every lookup is a fresh search from rootView, and bind repeats the whole set each time it
      // is called, so keeping the returned binding avoids doing the searches again.
      id = R.id.kxr;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.zag;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.M;
      BarlowTextView barlowTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (barlowTextView3 == null) {
        break missingId;
      }

      id = R.id.N;
      RConstraintLayout rConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rConstraintLayout == null) {
        break missingId;
      }

      id = R.id.O;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.P;
      AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = R.id.Q;
      AppCompatTextView appCompatTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView10 == null) {
        break missingId;
      }

      id = R.id.Q2;
      AppCompatTextView appCompatTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView11 == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView appCompatTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView12 == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView appCompatTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView13 == null) {
        break missingId;
      }

      id = R.id.L3;
      GuideLayout guideLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout2 == null) {
        break missingId;
      }

      id = R.id.M3;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.N3;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.O3;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      // The plain TextView and LinearLayout at the end are required like all the others. A missing
      // one still throws, even when all 42 earlier views were found.
      id = R.id.q6;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.u6;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned a view. rootView is cast here and not earlier,
      // so a wrong root type is reported only after every child was found.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, constraintLayout1,
          barlowTextView1, appCompatTextView1, barlowTextView2, appCompatTextView2, rTextView,
          roundConstraintLayout, fakeBoldTextView1, clockPacketProgressBar, relativeLayout,
          fakeBoldTextView2, appCompatImageView1, constraintLayout2, recyclerView,
          linearLayoutCompat1, appCompatImageView2, constraintLayout3, appCompatTextView3,
          appCompatTextView4, appCompatImageView3, linearLayoutCompat2, guideline1, guideLayout1,
          appCompatImageView4, linearLayoutCompat3, appCompatTextView5, appCompatTextView6,
          appCompatTextView7, swipeRefreshLayout, appCompatTextView8, barlowTextView3,
          rConstraintLayout, linearLayoutCompat4, appCompatTextView9, appCompatTextView10,
          appCompatTextView11, appCompatTextView12, appCompatTextView13, guideLayout2,
          frameLayout, guideline2, appCompatImageView5, textView, linearLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers never receive a partly
    // filled binding, and inflate passes the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
