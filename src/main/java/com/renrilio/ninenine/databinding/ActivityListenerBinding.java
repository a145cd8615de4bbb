/*
 * Gives typed, final references to thirty-seven views of one inflated layout: thirty-six are
 * descendants resolved by id, and one is the root itself. Both inflate overloads end in bind,
 * which can also be called on an existing root. bind checks its lookups in a fixed order, throws
 * at the first absent id with that id's resource name, and builds the binding through the private
 * constructor only when every lookup succeeded. After construction the references never change, so
 * a view later replaced in the tree is not reflected here.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.listener.ListenerProgressView;
import com.renrilio.ninenine.R;

/**
 * Holds one public final reference per required view plus the private root; apart from the
 * constructor and getRoot, no code here touches these fields, so callers use the views directly
 * through them.
 */
public final class ActivityListenerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Not a separate child: bind fills it from the root, so it is the same object getRoot returns,
   * and changes made through either reference apply to both.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final ListenerProgressView listenerProgress;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView imageView12;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatImageView imageView14;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AppCompatTextView textView11;

  /**
   * Receives the root twice, as rootView and as layout1. All arguments were already found and cast
   * by bind, and the constructor only stores them.
   */
  private ActivityListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull View divider1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull ConstraintLayout layout1,
      @NonNull AppCompatImageView imageView5, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatImageView imageView6,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layout4,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatImageView imageView8, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
      @NonNull ListenerProgressView listenerProgress, @NonNull RecyclerView recyclerView1,
      @NonNull AppCompatTextView textView6, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView imageView12, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatImageView imageView13, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatImageView imageView14,
      @NonNull AppCompatTextView textView10, @NonNull ConstraintLayout layout5,
      @NonNull View divider2, @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatTextView textView11) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.divider1 = divider1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layout1 = layout1;
    this.imageView5 = imageView5;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView6 = imageView6;
    this.guideline = guideline;
    this.layout4 = layout4;
    this.imageView7 = imageView7;
    this.textView5 = textView5;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.listenerProgress = listenerProgress;
    this.recyclerView1 = recyclerView1;
    this.textView6 = textView6;
    this.scrollView = scrollView;
    this.imageView12 = imageView12;
    this.textView7 = textView7;
    this.imageView13 = imageView13;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.imageView14 = imageView14;
    this.textView10 = textView10;
    this.layout5 = layout5;
    this.divider2 = divider2;
    this.recyclerView2 = recyclerView2;
    this.textView11 = textView11;
  }

  /**
   * Returns the root given to bind, the same instance that layout1 also holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false attach: the root is created detached and without parent-supplied layout
   * params, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's type shape the root's
    // layout params, while leaving attachment to the explicit addView. That addView would fail if
    // the inflater had already attached the view.
    View root = inflater.inflate(R.layout.au, parent, false);
    // Requires a non-null parent whenever attachToParent is true; parent is not checked before
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * The lookups search only beneath rootView. Each found view is cast to its variable's type at
   * assignment, so a view of the wrong class under a required id throws ClassCastException, not
   * the missing-view exception.
   */
  @NonNull
  public static ActivityListenerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every success path returns inside the block; falling out of it means a break, and id then
    // names the lookup that failed.
    missingId: {
      id = R.id.al;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.cj;
      // Plain View is requested, so any widget under this id passes; only its presence matters.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.xb;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.xc;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.xo;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xp;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the order. A missing child among the first seven
      // ids is reported by name. If those seven are found and the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any later id is checked.
      ConstraintLayout layout1 = (ConstraintLayout) rootView;

      id = R.id.z3;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.bbe;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.abv;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.abw;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.abx;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.aby;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // For example, if every view up to imageView6 resolves but this one does not, id is R.id.der
      // at the break and the message ends with that name; the remaining twenty-two ids are never
      // searched.
      id = R.id.der;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.yzo;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.yzp;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.yzr;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.z0f;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.z0g;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.bxb;
      AppCompatImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.bxc;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.bxh;
      ListenerProgressView listenerProgress = ViewBindings.findChildViewById(rootView, id);
      if (listenerProgress == null) {
        break missingId;
      }

      // Two distinct RecyclerViews are required, at this id and at R.id.T5. Each must exist even
      // if it will stay empty, since only presence is checked.
      id = R.id.kxc;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.kxd;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // A missing view is reported only when all earlier lookups passed, so with several absent
      // ids the message names just the first in this order; reordering these blocks changes which
      // id a broken layout reports.
      id = R.id.c;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.l0;
      AppCompatImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.m0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.k3;
      AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.r3;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.P5;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.Q5;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.R5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.S5;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.T5;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // Last lookup in the order, so its id is reported only when all thirty-five lookups before
      // it resolved.
      id = R.id.U5;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups and the root cast succeeded. The root goes in
      // once as itself and once as layout1, the same object.
      return new ActivityListenerBinding((ConstraintLayout) rootView, imageView1, divider1,
          imageView2, textView1, textView2, imageView3, imageView4, layout1, imageView5, layout2,
          layout3, textView3, textView4, imageView6, guideline, layout4, imageView7, textView5,
          imageView8, imageView9, imageView10, imageView11, listenerProgress, recyclerView1,
          textView6, scrollView, imageView12, textView7, imageView13, textView8, textView9,
          imageView14, textView10, layout5, divider2, recyclerView2, textView11);
    }
    // Resolving the id into its full resource name gives a readable message. One throw site covers
    // all thirty-six checks, and no binding object exists when it is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
