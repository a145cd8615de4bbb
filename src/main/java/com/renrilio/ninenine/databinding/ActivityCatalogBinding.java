/*
 * Inflates a ConstraintLayout-rooted layout that contains a RecyclerView and a
 * RecyclerFastScroller, and binds them with twelve other descendants into final fields for direct
 * access. bind resolves fourteen IDs in a fixed order, takes layout1 straight from the root, and
 * only then constructs the object, so every field is non-null. The first absent ID ends binding
 * with a NullPointerException that names it. Both inflate overloads pass their result to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.widget.RecyclerFastScroller;
import com.renrilio.ninenine.R;

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Declared as a plain View, so a view of any class at this ID satisfies the lookup, and only its
   * absence fails. The same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  /**
   * This class only stores the reference. Nothing in it connects fastScroller to recyclerView.
   */
  @NonNull
  public final RecyclerFastScroller fastScroller;

  @NonNull
  public final AppCompatTextView text6;

  private ActivityCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatImageView image1, @NonNull View view1, @NonNull ConstraintLayout layout1,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text3, @NonNull View view2,
      @NonNull ConstraintLayout layout2, @NonNull AppCompatImageView image2,
      @NonNull ConstraintLayout layout3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull RecyclerFastScroller fastScroller,
      @NonNull AppCompatTextView text6) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.image1 = image1;
    this.view1 = view1;
    this.layout1 = layout1;
    this.recyclerView = recyclerView;
    this.text3 = text3;
    this.view2 = view2;
    this.layout2 = layout2;
    this.image2 = image2;
    this.layout3 = layout3;
    this.text4 = text4;
    this.text5 = text5;
    this.fastScroller = fastScroller;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: root layout_* attributes are dropped and the caller must add the view to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params of the parent's type without adding the view. A true
    // attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // If both R.id.d2 and R.id.e are absent, for example, the block breaks at R.id.d2, and R.id.e
    // is never looked up or mentioned in the message.
    missingId: {
      id = R.id.aq;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.au;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // layout1 is the root itself, with no lookup, so it is the same object that getRoot()
      // returns, and this step cannot break the block.
      ConstraintLayout layout1 = (ConstraintLayout) rootView;

      id = R.id.zr;
      // Here R.id.zr must be a RecyclerView, and bind must receive the root of this binding's own
      // layout. A view of another class at this ID fails the assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zy;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.cct;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.deu;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.yzn;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.axf;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.e;
      // The widget class comes from another package. It must match at R.id.e, or the assignment
      // throws instead of breaking to the missing-view path.
      RecyclerFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups have succeeded. The cast requires a ConstraintLayout
      // root, and rootView is passed again as layout1.
      return new ActivityCatalogBinding((ConstraintLayout) rootView, text1, text2, image1, view1,
          layout1, recyclerView, text3, view2, layout2, image2, layout3, text4, text5, fastScroller,
          text6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the last ID assigned before the break, which is always the first one
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
