/*
 * Gives typed, non-null references to the views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach each child without calling findViewById themselves. Both
 * inflate overloads build the tree from R.layout.al and pass its root to bind. bind looks up each
 * child by ID in a fixed order and hands them, with the root, to the private constructor. Binding
 * either yields a fully populated object or throws on the first missing ID, so every public field
 * is set once an instance exists. The object holds nothing but these final references and never
 * changes them.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.ChapterExpandTextView;
import com.torbebex.reader.widget.ExpandedTextView;
import com.renrilio.ninenine.R;

/**
 * Instances can only be created through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class ActivityCoverBinding implements ViewBinding {
  /**
   * This is the same object that bind stores in rootLayout, so getRoot() and rootLayout are
   * interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout1;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Flow is a ConstraintLayout helper rather than a visible child, but it has its own ID and is
   * required here like any other view.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayoutCompat linearLayout3;

  @NonNull
  public final ChapterExpandTextView chapterExpandTextView;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Unlike the other fields, this is not looked up by ID. bind fills it with the root view itself,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ExpandedTextView expandedTextView;

  /**
   * A Guideline is a View subclass, so bind looks it up by ID like the other children even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  /**
   * Only the view reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  private ActivityCoverBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat linearLayout1,
      @NonNull LinearLayoutCompat linearLayout2, @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2, @NonNull Flow flow,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayoutCompat linearLayout3, @NonNull ChapterExpandTextView chapterExpandTextView,
      @NonNull AppCompatTextView textView4, @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView3,
      @NonNull ExpandedTextView expandedTextView, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout5,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatTextView textView7,
      @NonNull ConstraintLayout constraintLayout6, @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout7,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.flow = flow;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout3 = linearLayout3;
    this.chapterExpandTextView = chapterExpandTextView;
    this.textView4 = textView4;
    this.constraintLayout4 = constraintLayout4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.rootLayout = rootLayout;
    this.imageView3 = imageView3;
    this.expandedTextView = expandedTextView;
    this.guideline = guideline;
    this.constraintLayout5 = constraintLayout5;
    this.imageView4 = imageView4;
    this.textView7 = textView7;
    this.constraintLayout6 = constraintLayout6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.imageView5 = imageView5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.recyclerView = recyclerView;
    this.constraintLayout7 = constraintLayout7;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.nestedScrollView = nestedScrollView;
    this.constraintLayout8 = constraintLayout8;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that was passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. The parent is still
    // used to build the root's layout params. An attaching inflate would return the parent instead
    // of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.al, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any required ID. By then the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCoverBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of the block, which
    // skips the constructor and reaches the throw. So the first missing view stops the search, and
    // later IDs are never checked.
    missingId: {
      id = R.id.aq;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its result
      // is cast to the declared type on assignment. A view of the wrong class under this ID
      // therefore raises ClassCastException, not the missing-view message.
      LinearLayoutCompat linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ar;
      LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.av;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.b3;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.b4;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.cj;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.d2;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.xb;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.xe;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.xg;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.xo;
      LinearLayoutCompat linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.xr;
      // A custom view class is found the same way: the lookup matches only the ID, and the type
      // check happens at assignment.
      ChapterExpandTextView chapterExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (chapterExpandTextView == null) {
        break missingId;
      }

      id = R.id.xx;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.x3;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.x4;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.x5;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here, after the earlier lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.z3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.bbd;
      ExpandedTextView expandedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedTextView == null) {
        break missingId;
      }

      id = R.id.der;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.yzq;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.yzr;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.b1i;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.b1j;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.b1k;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.b1l;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.b1m;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.b1n;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.y0v;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The lookups from here on run in the same pattern. A null still ends the block with id left
      // at the failing ID.
      id = R.id.xac;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zaq;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.zav;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.zax;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.c;
      // This field holds only the scroll container's reference. The views it wraps are bound
      // through their own IDs in the same search from rootView.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.S0;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.W0;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.X0;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.j5;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.C6;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. The root is cast to
      // ConstraintLayout again, giving the same object as rootLayout.
      return new ActivityCoverBinding((ConstraintLayout) rootView, linearLayout1, linearLayout2, textView1,
          textView2, textView3, imageView1, imageView2, constraintLayout1, constraintLayout2, flow,
          constraintLayout3, linearLayout3, chapterExpandTextView, textView4, constraintLayout4, textView5,
          textView6, rootLayout, imageView3, expandedTextView, guideline, constraintLayout5, imageView4,
          textView7, constraintLayout6, textView8, textView9, imageView5, textView10, textView11, textView12,
          recyclerView, constraintLayout7, textView13, textView14, nestedScrollView, constraintLayout8,
          textView15, textView16, textView17, textView18, textView19);
    }
    // This is reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its full resource name. For example, if the first two lookups
    // succeed and the third fails, id is R.id.av and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
