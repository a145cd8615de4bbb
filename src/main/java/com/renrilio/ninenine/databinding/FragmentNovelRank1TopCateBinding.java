/*
 * Binds a layout whose root is a StateLayout. inflate builds the tree and delegates to bind, which
 * looks up six child views by ID in order. The first missing one ends binding with a
 * NullPointerException naming its ID. The root itself is never looked up; it is returned by
 * getRoot and also stored as topCateSl.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class FragmentNovelRank1TopCateBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * This view is found under the ID top_cate_banner rather than banner, so a binding error for
   * this field names top_cate_banner.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView declareTxt;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RLinearLayout loginBtn;

  @NonNull
  public final RLinearLayout registerBtn;

  @NonNull
  public final TextView registerTxt;

  /**
   * Same object as rootView; both refer to the root StateLayout.
   */
  @NonNull
  public final StateLayout topCateSl;

  /**
   * loginBtn and registerBtn share a type, as do declareTxt and registerTxt. A swap in bind's call
   * would compile silently, so the argument order there must match this list.
   */
  private FragmentNovelRank1TopCateBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout banner, @NonNull TextView declareTxt,
      @NonNull LinearLayout linearLayout2, @NonNull RLinearLayout loginBtn,
      @NonNull RLinearLayout registerBtn, @NonNull TextView registerTxt,
      @NonNull StateLayout topCateSl) {
    this.rootView = rootView;
    this.banner = banner;
    this.declareTxt = declareTxt;
    this.linearLayout2 = linearLayout2;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.registerTxt = registerTxt;
    this.topCateSl = topCateSl;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelRank1TopCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelRank1TopCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root StateLayout, not parent. parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_novel_rank_1_top_cate, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelRank1TopCateBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each miss breaks out of this block with id holding the ID that failed.
    missingId: {
      // findChildViewById searches rootView's children and not rootView itself. That is why the
      // root StateLayout is taken by a cast below rather than by an ID lookup.
      id = R.id.top_cate_banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.declare_txt;
      TextView declareTxt = ViewBindings.findChildViewById(rootView, id);
      if (declareTxt == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RLinearLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.register_btn;
      RLinearLayout registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_txt;
      TextView registerTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerTxt == null) {
        break missingId;
      }

      // The root view itself is also exposed as the state layout.
      StateLayout topCateSl = (StateLayout) rootView;

      // Both casts run only after all six lookups pass, so a missing child is always reported
      // first. A root that is not a StateLayout then throws ClassCastException.
      return new FragmentNovelRank1TopCateBinding((StateLayout) rootView, banner, declareTxt,
          linearLayout2, loginBtn, registerBtn, registerTxt, topCateSl);
    }
    // getResourceName gives the package:type/entry form. For example, a missing login_btn produces
    // a message ending in id/login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
