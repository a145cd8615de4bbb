/*
 * Gives typed, final references to the required views of one inflated layout so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind, or a caller passes an existing root to bind directly. bind resolves twenty-one descendants
 * by id in a fixed order, stops at the first that is absent and throws with that id's resource
 * name. Only when all are found does it build the binding through the private constructor.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.module.home.reward.RewardCenterIconView;
import com.torbebex.reader.widget.CustomFrameLayout;
import com.renrilio.ninenine.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final LinearLayoutCompat layout3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final CustomFrameLayout frameLayout;

  @NonNull
  public final LinearLayoutCompat layout4;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final LinearLayoutCompat layout5;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final LinearLayoutCompat layout6;

  @NonNull
  public final RewardCenterIconView rewardCenterIcon;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final LinearLayoutCompat layout7;

  @NonNull
  public final AppCompatTextView textView7;

  /**
   * Private, so every instance comes from bind, which has already found each argument; the
   * constructor itself only copies references and checks nothing.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView1,
      @NonNull LinearLayoutCompat layout1, @NonNull LinearLayoutCompat layout2,
      @NonNull AppCompatTextView textView2, @NonNull LinearLayoutCompat layout3,
      @NonNull AppCompatTextView textView3, @NonNull CustomFrameLayout frameLayout,
      @NonNull LinearLayoutCompat layout4, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull LinearLayoutCompat layout5,
      @NonNull AppCompatTextView textView5, @NonNull LinearLayoutCompat layout6,
      @NonNull RewardCenterIconView rewardCenterIcon, @NonNull AppCompatTextView textView6,
      @NonNull LinearLayoutCompat layout7, @NonNull AppCompatTextView textView7) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.textView2 = textView2;
    this.layout3 = layout3;
    this.textView3 = textView3;
    this.frameLayout = frameLayout;
    this.layout4 = layout4;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layout5 = layout5;
    this.textView5 = textView5;
    this.layout6 = layout6;
    this.rewardCenterIcon = rewardCenterIcon;
    this.textView6 = textView6;
    this.layout7 = layout7;
    this.textView7 = textView7;
  }

  /**
   * Returns the exact view passed to bind, narrowed from View to FrameLayout by the covariant
   * return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent, so it can build layout params of the parent's type, but it is
    // told not to attach. The addView below is then the only attachment; if both attached, it
    // would fail because the view would already have a parent.
    View root = inflater.inflate(R.layout.at, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // while the root already sits in the parent.
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, never rootView itself. Each found view is cast to
   * its variable's type at assignment, so a view of another type under a required id throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Success returns from inside the block, so the statements after it run only after a break,
    // with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.dn;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.ds;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.dz;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // For example, if textView1, layout1 and layout2 are found but this lookup fails, id is
      // R.id.d0 at the break and that resource's name ends the exception message; views later in
      // the order are never looked up.
      id = R.id.d0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xf;
      LinearLayoutCompat layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.xi;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.zq;
      CustomFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ccy;
      LinearLayoutCompat layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.abh;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.xyo;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.xyp;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.xyq;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.xyr;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.xys;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.x0n;
      LinearLayoutCompat layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.x0o;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.y0w;
      LinearLayoutCompat layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.xaf;
      RewardCenterIconView rewardCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardCenterIcon == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.n6;
      LinearLayoutCompat layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.o6;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast here, so a root that
      // is not a FrameLayout throws ClassCastException only after every child was found.
      return new ActivityHomeBinding((FrameLayout) rootView, textView1, layout1, layout2, textView2,
          layout3, textView3, frameLayout, layout4, textView4, imageView1, imageView2, imageView3,
          imageView4, imageView5, layout5, textView5, layout6, rewardCenterIcon, textView6, layout7,
          textView7);
    }
    // The numeric id is turned into its full resource name so the message points at the entry in
    // the layout; one throw site serves all twenty-one checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
