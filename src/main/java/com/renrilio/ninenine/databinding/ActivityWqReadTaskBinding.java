/*
 * Binds the views of R.layout.bc to typed, final fields, with a FrameLayout as the root. The
 * static inflate methods create the tree and pass its root to bind. bind searches beneath the root
 * for each of 17 ids in a fixed order and builds the object only when every one is found;
 * otherwise it throws a NullPointerException naming the first id not found. The root must be a
 * FrameLayout, since bind casts it to that type at the end.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeno.novel.widget.SuperTextView;
import com.renrilio.ninenine.R;

/**
 * The private constructor sets the fields from views that bind has already checked, so none is
 * null and each stays tied to the tree it was found in.
 */
public final class ActivityWqReadTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Copies each argument into its field. Argument order must follow bind's call, since eight
   * parameters are TextView and a swap would compile but bind the wrong view.
   */
  private ActivityWqReadTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView textView1,
      @NonNull SuperTextView superTextView, @NonNull ImageView imageView1,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView imageView2,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView1,
      @NonNull CardView cardView, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull AppCompatImageView appCompatImageView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.superTextView = superTextView;
    this.imageView1 = imageView1;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
    this.appCompatImageView1 = appCompatImageView1;
    this.cardView = cardView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.recyclerView = recyclerView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.appCompatImageView2 = appCompatImageView2;
  }

  /**
   * Returns the FrameLayout passed at construction, typed so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root element's layout_ attributes produce no layout params, and the view is not
   * attached.
   */
  @NonNull
  public static ActivityWqReadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityWqReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs. The
    // parent, if given, still shapes its layout params before addView attaches it.
    View root = inflater.inflate(R.layout.bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. Otherwise the final cast throws ClassCastException, after
   * every lookup has run.
   */
  @NonNull
  public static ActivityWqReadTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one aborts with its resource name.
    int id;
    // id keeps the last id tried, so a break leaves the failed id for the message. Example: if the
    // views for R.id.an and R.id.b7 exist but R.id.d6 does not, the block exits at the third
    // lookup, and the message ends with id/d6.
    missingId: {
      id = R.id.an;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.b7;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.d6;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // R.id.zq is also looked up in ActivityWithdrawBinding. Each binding searches only beneath
      // its own root, so the shared id does not make the two interfere.
      id = R.id.zq;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.aad;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.dei;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.det;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.x0a;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.x0b;
      AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView1 == null) {
        break missingId;
      }

      id = R.id.z0q;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.z0r;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ixz;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.kxj;
      // The list is returned without an adapter, since this class sets nothing on any view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kxv;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.K3;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.A6;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded, and this is the only path that creates an
      // instance.
      return new ActivityWqReadTaskBinding((FrameLayout) rootView, textView1, superTextView,
          imageView1, constraintLayout, textView2, textView3, imageView2, relativeLayout,
          appCompatImageView1, cardView, textView4, textView5, recyclerView, textView6,
          textView7, textView8, appCompatImageView2);
    }
    // getResourceName gives the package:type/entry name of the failed id, which is easier to read
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
